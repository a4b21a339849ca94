/*
 * Concrete binding for activity_web_screenshots that finds its views once and keeps the click
 * listener attached through a dirty-flag cycle. The constructor maps the layout into a five-slot
 * array, passes the slots to the parent's fields, tags the root and calls invalidateAll.
 * setClickListener and setVariable set bit 0x1, and invalidateAll sets 0x2; each then requests a
 * rebind. In executeBindings, the flags are read and cleared under the object lock, and if either
 * bit was set, mClickListener goes to OnClickKt.onNotQuickClick for the return image and the
 * right-hand title.
 */
package com.bravotra.puzzlemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.util.OnClickKt;
import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzlemodel.R;

import androidx.databinding.DataBindingComponent;

public class ActivityWebScreenshotsBindingImpl extends ActivityWebScreenshotsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots: txt_top_title goes to slot 3 and web_screenshots to slot
        // 4. Slots 0, 1 and 2 are not located through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_top_title, 3);
        sViewsWithIds.put(R.id.web_screenshots, 4);
    }
    // views
    private final android.widget.LinearLayout boundView0;

    public ActivityWebScreenshotsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebScreenshotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.bravotra.puzzlemodel.view.PuzzleWebView) bindings[4]
            );
        // Clears the tags on slots 0, 1 and 2, which were found without an id entry. setRootTag
        // then stores the binding on the root so it can be looked up from that view.
        this.imageReturn.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.txtTopTitleRight.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass runs and attaches
        // whatever listener is set at that point, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so a pending 0x1 is dropped. No
                // work is lost, because 0x2 falls inside the same 0x3 mask.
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
        // Only the click-listener id is accepted; any other id returns false and is ignored. A
        // value for that id that is not an OnClickListener throws ClassCastException.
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
            // Example: flags 0x0 become 0x1. The next executeBindings computes 0x1 & 0x3 = 1 and
            // reattaches the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a setter that runs during this pass
        // sets its bit again and requests a new pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either bit 0x1 (listener changed) or bit 0x2 (full invalidate) leads here. A null
        // listener is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                    OnClickKt.onNotQuickClick(this.imageReturn, clickListener);
                    OnClickKt.onNotQuickClick(this.txtTopTitleRight, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
