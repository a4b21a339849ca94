/*
 * Resolves the title bar and WebView from an inflated tree into TitleWebBinding and keeps the
 * RelativeLayout root. mapBindings builds a three-slot array: slot 0 is the root, slot 1 the title
 * and slot 2 the web view. The second constructor casts the slots, and the dirty-flag methods then
 * run a rebind cycle under the object's lock that has nothing to bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.selledex.hypereraser.R;
import com.selledex.hypereraser.widget.CommonTitleView;

public class TitleWebBindingImpl extends TitleWebBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleWebView, 1);
        sViewsWithIds.put(R.id.wvWeb, 2);
    }
    // views
    public final RelativeLayout rootLayout;

    public TitleWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 3 is the root slot plus the two ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TitleWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleView) bindings[1]
            , (WebView) bindings[2]
            );
        // The cast throws ClassCastException unless the layout's root view is a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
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
        // Returns true for any id even though nothing is stored, since this class has no variables
        // to set.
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
