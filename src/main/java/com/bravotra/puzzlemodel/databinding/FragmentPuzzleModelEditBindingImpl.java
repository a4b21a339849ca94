/*
 * Binds the edit panel layout. All five clickable views are found through their binding tags,
 * since no id is mapped. The listener flows from setClickListener or setVariable into the field,
 * sets dirty bit 0x1 and triggers requestRebind. executeBindings then clears the flags and hands
 * the listener to each view through onNotQuickClick, so taps closer than 500 ms apart are dropped.
 */
package com.bravotra.puzzlemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.util.OnClickKt;
import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzlemodel.R;

public class FragmentPuzzleModelEditBindingImpl extends FragmentPuzzleModelEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty: every bound view in this layout carries a binding tag, so none needs lookup
        // by id.
        sViewsWithIds = new SparseIntArray();
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentPuzzleModelEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root LinearLayout at 0 and the close, OK, replace, delete and add views at
        // 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPuzzleModelEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4 and 3 go to the add, delete and replace parameters, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgBorderClose.setTag(null);
        this.imgBorderOk.setTag(null);
        this.tabEditAdd.setTag(null);
        this.tabEditDelete.setTag(null);
        // Clears each mapped view's tag once the lookup is done.
        this.tabEditReplace.setTag(null);
        setRootTag(root);
        // The first pass then runs with a null listener, which removes any click listener on the
        // five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the 0x2 bit alone, replacing the initial all-ones value.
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
        if (BR.clickListener == variableId) {
            // A value that is not an OnClickListener fails the cast with ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Each set schedules a pass, even when the same listener is set again.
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
            // Reading and zeroing together under the lock keeps a concurrent set from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either bit, 0x1 or 0x2, leads to re-applying the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                    // Each call wraps the listener afresh with its last-click time at 0; a null
                    // listener clears the view's listener.
                    OnClickKt.onNotQuickClick(this.imgBorderClose, clickListener);
                    OnClickKt.onNotQuickClick(this.imgBorderOk, clickListener);
                    OnClickKt.onNotQuickClick(this.tabEditReplace, clickListener);
                    OnClickKt.onNotQuickClick(this.tabEditDelete, clickListener);
                    OnClickKt.onNotQuickClick(this.tabEditAdd, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
