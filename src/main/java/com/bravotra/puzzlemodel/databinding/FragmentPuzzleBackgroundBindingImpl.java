/*
 * Concrete binding for fragment_puzzle_background that maps five view slots once and keeps one
 * click listener attached to the close, OK and color-picker images. There is no separate root
 * field here: slot 0, the root LinearLayout, is passed to the parent as llChangeColorBottom. The
 * constructor clears the tags on slots 0 to 3, registers the root and calls invalidateAll. The
 * setters set bit 0x1 and invalidateAll sets 0x2. executeBindings clears both bits under the lock
 * and passes mClickListener to OnClickKt.onNotQuickClick when either was set.
 */
package com.bravotra.puzzlemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.util.OnClickKt;
import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzlemodel.R;

import androidx.databinding.DataBindingComponent;

public class FragmentPuzzleBackgroundBindingImpl extends FragmentPuzzleBackgroundBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only recycler_color_content is found by id, in slot 4. Slots 0 to 3 are located some
        // other way.
        sViewsWithIds.put(R.id.recycler_color_content, 4);
    }

    public FragmentPuzzleBackgroundBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root LinearLayout, 1 to 3 are the clickable images and 4 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPuzzleBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing slot 0 as llChangeColorBottom exposes the root through that field instead of
        // through a private field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Tags are cleared only on slots 0 to 3, the ones not in the id table. setRootTag then
        // attaches the binding to the root.
        this.imgBackgroundClose.setTag(null);
        this.imgBackgroundOk.setTag(null);
        this.ivColorPicker.setTag(null);
        this.llChangeColorBottom.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass runs, replacing the all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 is dropped. The 0x3 check still
                // covers the same work.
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
        // Accepts only the click-listener id and returns false for any other. A non-listener value
        // for that id throws ClassCastException.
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
            // Example: with flags at 0x0, this gives 0x1, and the next pass sees 0x1 & 0x3 = 1 and
            // rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever forces a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset are atomic under the lock, so a set that runs during this pass is
        // handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Only the three images get the listener; the LinearLayout and the RecyclerView are left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                    OnClickKt.onNotQuickClick(this.imgBackgroundClose, clickListener);
                    OnClickKt.onNotQuickClick(this.imgBackgroundOk, clickListener);
                    OnClickKt.onNotQuickClick(this.ivColorPicker, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
