/*
 * Concrete binding whose layout root is itself the RecyclerView, so mapBindings is asked for one
 * slot and no ID table is needed. It has no variables. A one-bit dirty flag, set by invalidateAll
 * during construction and cleared by executeBindings, is what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class ListBindingImpl extends RecyclerBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    
    /**
     * Starts at -1, with all bits set, so the binding already counts as pending before
     * invalidateAll narrows the flag to 1.
     */
    public long mDirtyFlags = -1;


    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public ListBindingImpl(DataBindingComponent bindingComponent, View root, Object objects[]) {
        super(bindingComponent, root, 0, (RecyclerView) objects[0]);
        
		// The root and the recyclerView field are the same view, so the root's tag is cleared
		// through that field before setRootTag.
		recyclerView.setTag(null);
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
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }
}
