/*
 * Resolves the user, policy and permission layouts from an inflated tree into
 * RelativeLayoutTripleBinding and keeps the LinearLayout root. The id table assigns slots 1 to 3,
 * and the constructor passes them to the superclass in reverse order. The dirty-flag methods run a
 * rebind cycle with nothing to bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.selledex.hypereraser.R;

public class UserPolicyPermissionBindingImpl extends RelativeLayoutTripleBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlUser, 1);
        sViewsWithIds.put(R.id.rlPolicy, 2);
        sViewsWithIds.put(R.id.rlPermission, 3);
    }
    // views
    public final LinearLayout rootLayout;

    public UserPolicyPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserPolicyPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In reverse order, slot 3 (rlPermission) becomes permissionLayout, slot 2 becomes
        // policyLayout, and slot 1 (rlUser) becomes userLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its initial -1 to 1 and requests a rebind, so hasPendingBindings
        // is true until executeBindings runs.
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
            // Only zero versus non-zero matters, so any set bit counts as pending.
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
