/*
 * Concrete binding for fragment_puzz_photo, with six view slots and two dirty bits. Bit 0x1 marks
 * a changed click listener and bit 0x2 marks a full invalidation. setClickListener and
 * invalidateAll set their bits under the lock and request a rebind. executeBindings takes a
 * snapshot of the flags, clears them, and passes the current listener to OnClickKt.onNotQuickClick
 * for btnNextPhoto when either bit was set. No other views are touched by bindings.
 */
package com.bravotra.puzzcommon.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.BR;
import com.bravotra.puzzcommon.R;

public class FragmentPuzzPhotoBindingImpl extends FragmentPuzzPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are listed here. Slot 1 holds btnNextPhoto, and the constructor casts it
        // from bindings[1]; slot 0 holds the root.
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.rlAlbumBottomBar, 3);
        sViewsWithIds.put(R.id.import_info_text, 4);
        sViewsWithIds.put(R.id.rvCheckedMedia, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPuzzPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root ConstraintLayout at index 0, the button at index 1 and the
        // four id-mapped views at indexes 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPuzzPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The button's tag and the root's tag are cleared before setRootTag records this binding
        // on the root.
        this.btnNextPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending clickListener bit with 0x2, but the 0x3 mask
                // in executeBindings still applies the listener.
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
        // Only BR.clickListener is accepted. A value that is not a View.OnClickListener fails the
        // cast, and any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The listener is stored before the bit is set, so the rebind it triggers reads the new
        // value. Property observers are then notified through BR.clickListener.
        this.mClickListener = ClickListener;
        synchronized(this) {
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
            // The flags are copied and cleared in one locked step. A setClickListener that arrives
            // during the pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // For example, after only setClickListener the flags are 0x1, and after construction they
        // are 0x2. Either one ANDed with 0x3 is nonzero, so the current listener, which may be
        // null, is passed for btnNextPhoto.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bravotra.puzzcommon.util.OnClickKt.onNotQuickClick(this.btnNextPhoto, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
