/*
 * Resolves the module grid's views from an inflated tree, feeds them to the superclass, and keeps
 * a rebind cycle that only does bookkeeping. The two-argument constructor collects the views into
 * a seven-slot array, and the three-argument one casts the slots in parameter order.
 * invalidateAll, hasPendingBindings and executeBindings share the single mDirtyFlags field under
 * the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.selledex.hypereraser.R;

public class ModuleGridBindingImpl extends ModuleGridBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivModule1, 2);
        sViewsWithIds.put(R.id.llModule, 3);
        sViewsWithIds.put(R.id.ivModule2, 4);
        sViewsWithIds.put(R.id.ivModule3, 5);
        sViewsWithIds.put(R.id.ivModule4, 6);
    }
    // views
    public final ConstraintLayout rootLayout;

    public ModuleGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ModuleGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the parameter list. For example, slot 2
        // (ivModule1) becomes module1Image, and slot 1 (tvTitle) goes last as titleText.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageFilterView) bindings[4]
            , (ImageFilterView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
