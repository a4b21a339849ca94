/*
 * Concrete binding for a layout rooted at a LinearLayout that holds an image, a text and a web
 * view, with no bindable variables. The static table maps each child view ID to a slot in the
 * array that mapBindings fills, and slot 0 holds the root. A single dirty bit tracks whether a
 * rebind is pending: the constructor and invalidateAll set it, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.bravotra.baselib.R;

import com.bravotra.baselib.view.MyWebView;

public class ContentBindingImpl extends ContentBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    
    public long mDirtyFlags;
    
    public final LinearLayout mboundView0;
	static {
		SparseIntArray sparseintarray;
        
        sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
		// Slots 1 to 3 must match the casts in the three-argument constructor, because slot 0 is
		// reserved for the root view.
		sViewsWithIds.put(R.id.imageView, 1);
		sViewsWithIds.put(R.id.textView, 2);
		sViewsWithIds.put(R.id.webView, 3);
	}


    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: the root plus the three children with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object objects[]) {
        super(bindingComponent, root, 0, (ImageView) objects[1], (TextView) objects[2], (MyWebView) objects[3]);
        
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) objects[0];
		// The root's tag is cleared before setRootTag attaches this binding to the root.
		mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
	}


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; while it is nonzero, hasPendingBindings returns true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variableId and stores nothing, since this binding has no
        // variable fields.
        boolean variableSet = true;
        
        return variableSet;
    }
    
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so change callbacks never mark the binding dirty.
        return false;
    }

}
