/*
 * Concrete binding for dialog_hv_puzzle that maps nine view slots once and keeps one click
 * listener attached to the cancel image, the OK image and the two buttons. The constructor fills
 * the parent's fields from the slot array, clears the tags on the clickable slots and the root
 * slot, registers the root and calls invalidateAll. setClickListener and setVariable set bit 0x1,
 * and invalidateAll sets 0x2. executeBindings reads and clears these flags under the lock and,
 * when either bit is set, passes mClickListener to OnClickKt.onNotQuickClick for each clickable
 * view.
 */
package com.bravotra.puzzlemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.util.OnClickKt;
import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzlemodel.R;

import androidx.databinding.DataBindingComponent;

public class DialogHvPuzzleBindingImpl extends DialogHvPuzzleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by id: layout1, img_dialog_hv_view, part_image and result_image.
        // Slots 0 to 4 are not listed here.
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.img_dialog_hv_view, 6);
        sViewsWithIds.put(R.id.part_image, 7);
        sViewsWithIds.put(R.id.result_image, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public DialogHvPuzzleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped: slot 0 is the root ConstraintLayout, slots 1 to 4 are the
        // clickable views, and slots 5 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogHvPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ. showImageBtn is slot 3 and resultImageBtn is slot 4,
        // so swapping those two casts would quietly exchange the fields, since both are Buttons.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bravotra.puzzlemodel.view.CropImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.bravotra.puzzlemodel.view.PartImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags on slots 0 to 4, which are the views not listed in the id table.
        this.imgDialogHvCancel.setTag(null);
        this.imgDialogHvOk.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.resultImageBtn.setTag(null);
        this.showImageBtn.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass attaches the current listener, even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pending 0x1 is overwritten, but 0x2 lies within the 0x3 mask, so the listener
                // is still reattached.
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
        // Returns true only for BR.clickListener, and other ids are ignored. A value of the wrong
        // type for that id causes a ClassCastException.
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
            // Example: 0x2 | 0x1 = 0x3, and a single pass then handles both the initial bind and
            // the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so a setter that runs mid-pass sets
        // its bit again and is handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Every one of the four views receives the same listener instance, including null if none
        // was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
                    OnClickKt.onNotQuickClick(this.imgDialogHvCancel, clickListener);
                    OnClickKt.onNotQuickClick(this.imgDialogHvOk, clickListener);
                    OnClickKt.onNotQuickClick(this.resultImageBtn, clickListener);
                    OnClickKt.onNotQuickClick(this.showImageBtn, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
