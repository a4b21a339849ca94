/*
 * Wires the transverse-longitudinal layout. mapBindings builds a nine-slot view array; the parent
 * receives slots 1 to 8 and slot 0 is kept as the root LinearLayout. Two dirty bits coordinate the
 * work: setClickListener sets 0x1 and invalidateAll sets 0x2. requestRebind leads to
 * executeBindings, which takes and clears the bits under the lock. If either bit is set, it passes
 * the current listener to onNotQuickClick for the cancel and OK images. setVariable routes the
 * clickListener id to setClickListener and returns false for any other id.
 */
package com.bravotra.puzzlemodel.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzlemodel.R;

public class ActivityTransverseLongitudinalBindingImpl extends ActivityTransverseLongitudinalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are absent here because the two image buttons are found by their tags
        // rather than by id. Every slot number must stay below 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.recycler_photo, 4);
        sViewsWithIds.put(R.id.color_picker, 5);
        sViewsWithIds.put(R.id.relayout_menu, 6);
        sViewsWithIds.put(R.id.ll_album_bottom, 7);
        sViewsWithIds.put(R.id.fragment_album_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTransverseLongitudinalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTransverseLongitudinalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bravotra.puzzlemodel.view.ColorPicker) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // The two image buttons carried tags for the lookup, and those tags are cleared once the
        // buttons are found.
        this.imgPuzzleCancel.setTag(null);
        this.imgPuzzleOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, so a pending 0x1 is replaced by
                // 0x2. The pass still reapplies the listener, because its mask 0x3 covers both
                // bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id gives false, which tells the caller that the variable does not belong to
        // this layout.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORing keeps an earlier invalidateAll bit. For example, invalidateAll followed by
            // setClickListener leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // This notifies any observers registered for the clickListener property. The rebind of the
        // views here is requested separately on the next line.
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
            // Reading and clearing the flags in one locked block matters when a setter runs during
            // this pass. Its bit then survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both images receive the same listener even if the field
        // changes mid-pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        // For example, after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so a null
        // listener goes to both images. After setClickListener the flags are 0x1, and the new
        // listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bravotra.puzzcommon.util.OnClickKt.onNotQuickClick(this.imgPuzzleCancel, clickListener);
            com.bravotra.puzzcommon.util.OnClickKt.onNotQuickClick(this.imgPuzzleOk, clickListener);
        }
    }
}
