/*
 * Implements ActivityCutterManBinding: the constructor finds the layout's twelve views in one
 * pass, and the binding then keeps a click listener and passes it to six of those views. Changes
 * are recorded as dirty bits under a lock and applied later in executeBindings, with bit 0 for the
 * listener and bit 1 for a full invalidation. The constructor ends with invalidateAll, so a first
 * bind pass runs even if no listener is ever set.
 */
package com.bravotra.cutterman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.util.OnClickKt;
import com.bravotra.puzzcommon.BR;
import com.bravotra.cutterman.R;

public class ActivityCutterManBindingImpl extends ActivityCutterManBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the five views without expressions are found by id; slots 1 to 6, which take the
        // listener, are not listed here and are found by mapBindings through their view tags.
        sViewsWithIds.put(R.id.image_cutter_man, 7);
        sViewsWithIds.put(R.id.img_cutter_man_item_9, 8);
        sViewsWithIds.put(R.id.img_cutter_man_item_6, 9);
        sViewsWithIds.put(R.id.img_cutter_man_item_4, 10);
        sViewsWithIds.put(R.id.img_cutter_man_item_3, 11);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivityCutterManBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 12 slots: the root at 0, the six listener views at 1 to 6 and the five id
        // views at 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCutterManBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bravotra.cutterman.view.CutterManImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate these views are cleared here, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.imgCutterManHorizontal.setTag(null);
        this.imgCutterManVertical.setTag(null);
        this.relayoutCutterManItem3.setTag(null);
        this.relayoutCutterManItem4.setTag(null);
        this.relayoutCutterManItem6.setTag(null);
        this.relayoutCutterManItem9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests 0x3, so this bit alone is
                // enough to apply the listener again.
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
        // Returns true only for this id, so callers can tell the variable was taken; the cast
        // throws ClassCastException for a value of another type.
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
            // Bit 0 records the listener change; the flags are ORed, so a pending invalidate-all
            // bit is kept.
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
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either bit sends the current listener, null if none has been set, to all six views at
        // once, because there is no flag for a single view.
        if ((dirtyFlags & 0x3L) != 0) {
                    OnClickKt.onNotQuickClick(this.relayoutCutterManItem9, clickListener);
                    OnClickKt.onNotQuickClick(this.relayoutCutterManItem6, clickListener);
                    OnClickKt.onNotQuickClick(this.relayoutCutterManItem4, clickListener);
                    OnClickKt.onNotQuickClick(this.relayoutCutterManItem3, clickListener);
                    OnClickKt.onNotQuickClick(this.imgCutterManVertical, clickListener);
                    OnClickKt.onNotQuickClick(this.imgCutterManHorizontal, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
