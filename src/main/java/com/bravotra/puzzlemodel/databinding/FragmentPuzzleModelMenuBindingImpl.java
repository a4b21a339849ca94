/*
 * Binds the menu layout's three tabs to one click listener. setClickListener and setVariable store
 * the listener and set dirty bit 0x1, while invalidateAll sets 0x2; both request a rebind.
 * executeBindings takes and zeroes the flags under the lock and passes the listener to each tab
 * through onNotQuickClick, so a second tap within 500 ms is ignored.
 */
package com.bravotra.puzzlemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.util.OnClickKt;
import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzlemodel.R;

public class FragmentPuzzleModelMenuBindingImpl extends FragmentPuzzleModelMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentPuzzleModelMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root LinearLayout at 0 and the border, edit and background tabs at 1, 2 and
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPuzzleModelMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the background parameter, and slots 1 and 2 to border and edit.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabMenuBg.setTag(null);
        this.tabMenuBorder.setTag(null);
        // The tabs' tags are cleared after they are mapped.
        this.tabMenuEdit.setTag(null);
        setRootTag(root);
        // The first pass applies whatever listener is held, which is null until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is handled; the cast throws for anything that is not an
        // OnClickListener.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The field is written outside the lock; only the dirty bit is set inside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a set made during the pass starts another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 masks the listener bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                    // Every pass replaces the tabs' wrappers, so their 500 ms windows restart;
                    // null removes the listeners.
                    OnClickKt.onNotQuickClick(this.tabMenuBorder, clickListener);
                    OnClickKt.onNotQuickClick(this.tabMenuEdit, clickListener);
                    OnClickKt.onNotQuickClick(this.tabMenuBg, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
