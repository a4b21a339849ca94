/*
 * Implements the web-page binding with a seven-slot view array from mapBindings. Slot 0 is the
 * root LinearLayout, slots 1 to 5 are the clickable views located by tag and slot 6 is the edit
 * field located by id. setClickListener stores the listener and sets dirty bit 0x1, while
 * invalidateAll sets 0x2. executeBindings consumes both bits and passes the current listener to
 * onNotQuickClick for the next button and each of the four text views. setVariable accepts only
 * the clickListener id.
 */
package com.bravotra.puzzlemodel.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzlemodel.R;

public class ActivityWebPagePuzzleBindingImpl extends ActivityWebPagePuzzleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // edit_web is the only view looked up by id. Slot 6 is the last of the 7 slots.
        sViewsWithIds.put(R.id.edit_web, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWebPagePuzzleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebPagePuzzleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root and the five clickable views had tags for the lookup, and all of those tags are
        // cleared afterwards.
        this.btnNextPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCom.setTag(null);
        this.txtHttp.setTag(null);
        this.txtHttps.setTag(null);
        this.txtWww.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. The mask 0x3 in executeBindings
                // still covers this bit.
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
        // Any other id gives false, meaning the variable does not belong to this layout.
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
            // ORing keeps a pending 0x2, so invalidateAll followed by this call leaves the flags
            // at 0x3.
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
            // Reading and clearing in one locked block ensures that a listener set during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Either bit triggers a full reapply. With the flags at 0x2 from construction, all five
        // views get the current listener, which is null if none was set. editWeb is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bravotra.puzzcommon.util.OnClickKt.onNotQuickClick(this.btnNextPhoto, clickListener);
            com.bravotra.puzzcommon.util.OnClickKt.onNotQuickClick(this.txtCom, clickListener);
            com.bravotra.puzzcommon.util.OnClickKt.onNotQuickClick(this.txtHttp, clickListener);
            com.bravotra.puzzcommon.util.OnClickKt.onNotQuickClick(this.txtHttps, clickListener);
            com.bravotra.puzzcommon.util.OnClickKt.onNotQuickClick(this.txtWww, clickListener);
        }
    }
}
