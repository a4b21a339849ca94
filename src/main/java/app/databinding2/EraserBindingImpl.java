/*
 * Builds the erase screen binding from an inflated view tree and runs a rebind cycle that has
 * nothing to bind. The two-argument constructor maps the tree into a nine-slot array using the id
 * table. The three-argument constructor casts the slots into the superclass fields, keeps slot 0
 * as the root layout and registers itself on the root. mDirtyFlags is the only shared state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.selledex.hypereraser.R;
import com.selledex.hypereraser.widget.CommonTitleView;
import com.selledex.hypereraser.widget.ErasePenImageDetailView;
import com.selledex.hypereraser.widget.ErasePenView;
import com.selledex.hypereraser.widget.EraseWhitePenView;

public class EraserBindingImpl extends EraserBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and slot 0 is reserved for
        // the root, so the ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleEraser, 1);
        sViewsWithIds.put(R.id.rlContent, 2);
        sViewsWithIds.put(R.id.eraseWhitePenView, 3);
        sViewsWithIds.put(R.id.erasePenView, 4);
        sViewsWithIds.put(R.id.ivDetail, 5);
        sViewsWithIds.put(R.id.ivOrigin, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
        sViewsWithIds.put(R.id.tvSave, 8);
    }
    // views
    public final ConstraintLayout rootLayout;

    public EraserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 is the root slot plus the eight ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public EraserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, slot 4
        // (erasePenView) goes first and slot 1 (titleEraser) becomes titleBar.
        super(bindingComponent, root, 0
            , (ErasePenView) bindings[4]
            , (EraseWhitePenView) bindings[3]
            , (ErasePenImageDetailView) bindings[5]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (CommonTitleView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Slot 0 holds the root view, so the cast requires the layout's root to be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
