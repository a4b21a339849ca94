/*
 * Binds the border panel layout. The views are looked up once in the constructor, and the only
 * variable, a click listener, is pushed onto the close and OK icons and the three border tabs
 * through onNotQuickClick. setClickListener stores the listener and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. requestRebind schedules executeBindings, which takes and clears the
 * flags under the object's lock and re-applies the listener when either bit is set. The seek bar
 * is only held, never bound.
 */
package com.bravotra.puzzlemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.util.OnClickKt;
import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzlemodel.R;

public class FragmentPuzzleModelBorderBindingImpl extends FragmentPuzzleModelBorderBinding {

    /**
     * No included layouts; the seek bar is mapped by its id into slot 6 because it carries no
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_border, 6);
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentPuzzleModelBorderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: slot 0 is the root LinearLayout, slots 1 to 5 are
        // the tagged views, and slot 6 is the seek bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPuzzleModelBorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags of the mapped views are cleared after lookup; the seek bar, found by id, is left as
        // it is.
        this.mboundView0.setTag(null);
        this.imgBorderClose.setTag(null);
        this.imgBorderOk.setTag(null);
        this.tabBorderInside.setTag(null);
        this.tabBorderOutside.setTag(null);
        this.tabBorderRound.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view in place; with no listener set yet, that
        // pass clears their click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value becomes 0x2; a later
                // setClickListener before the pass gives 0x2 | 0x1 = 0x3.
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
            // A variable that is not an OnClickListener throws ClassCastException here; null is
            // accepted and later clears the listeners.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is not stored and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only the flag update is locked; the field itself is written before the lock.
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
            // The flags are taken and zeroed in one locked step, so a setClickListener during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 covers both the listener bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                    // Each call installs a new throttling wrapper whose last-click time starts at
                    // 0, so every rebind restarts the 500 ms window.
                    OnClickKt.onNotQuickClick(this.imgBorderClose, clickListener);
                    OnClickKt.onNotQuickClick(this.imgBorderOk, clickListener);
                    OnClickKt.onNotQuickClick(this.tabBorderInside, clickListener);
                    OnClickKt.onNotQuickClick(this.tabBorderOutside, clickListener);
                    OnClickKt.onNotQuickClick(this.tabBorderRound, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
