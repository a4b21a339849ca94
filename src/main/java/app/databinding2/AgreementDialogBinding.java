/*
 * Binds the agreement dialog's layout. mapBindings fills a four-slot array from the id table:
 * slots 1 to 3 hold the tvTitle, tvDeny and tvAgree text views, and slot 0 holds the root
 * LinearLayout. The constructor passes the three text views to TextTripleBinding and then marks
 * the binding dirty; with nothing bound, executeBindings just resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selledex.hypereraser.R;

public class AgreementDialogBinding extends TextTripleBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDeny, 2);
        sViewsWithIds.put(R.id.tvAgree, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public AgreementDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AgreementDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order reverses the slots: tvAgree (3), tvDeny (2), then tvTitle (1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 =  (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // invalidateAll sets the dirty flag to 1 and requests a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
