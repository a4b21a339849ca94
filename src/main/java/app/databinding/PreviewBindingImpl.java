/*
 * Concrete binding for a FrameLayout root that holds a camera PreviewView and a rectangle view,
 * with no bindable variables. The static table maps the two child IDs to slots 1 and 2 of the
 * array that mapBindings fills, and slot 0 is the root. A dirty flag, set by invalidateAll and
 * cleared by executeBindings, drives hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.res2.R;

public class PreviewBindingImpl extends PreviewBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    
    public long mDirtyFlags;
    
    public final FrameLayout mboundView0;
	static {
		SparseIntArray sparseintarray;
        
        sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
		sViewsWithIds.put(R.id.previewView, 1);
		// Slot 2 is resolved and cast to View, but the parent constructor does not keep it, so no
		// field exposes it.
		sViewsWithIds.put(R.id.viewRect, 2);
	}


    public PreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for three slots: the root plus the two children with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public PreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object objects[]) {
        super(bindingComponent, root, 0, (PreviewView) objects[1], (View) objects[2]);
        
        // A value of -1 marks every bit dirty until invalidateAll below sets the single bit that
        // is used.
        mDirtyFlags = -1L;
        mboundView0 = (FrameLayout) objects[0];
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        
        return variableSet;
    }
    
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
