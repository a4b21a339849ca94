/*
 * Abstract binding that exposes a camera PreviewView as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewBinding extends ViewDataBinding {

    public final PreviewView previewView;

    /**
     * The second view argument is accepted but not stored in any field.
     */
    public PreviewBinding(Object bindingComponent, View v, int bindingFlags, PreviewView previewView, View view2) {
        super(bindingComponent, v, bindingFlags);
        this.previewView = previewView;
    }
}
