/*
 * Abstract view holder on top of ViewDataBinding that keeps one LinearLayout, one RelativeLayout
 * and three TextViews, handed in by a subclass constructor, as final public fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout linearLayout;

    public final android.widget.RelativeLayout relativeLayout;

    public final android.widget.TextView textFirst;

    public final android.widget.TextView textSecond;

    public final android.widget.TextView textThird;

    public BaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout linearLayout
        , android.widget.RelativeLayout relativeLayout
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
    ) {
        // Java requires the superclass to be initialized first; localFieldCount is passed through
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
