/*
 * Binds the preview screen layout to MainTitleBinding. A five-entry id table lets mapBindings fill
 * slots 1 to 5 of a six-slot array, with slot 0 holding the root RelativeLayout kept here. The
 * constructor casts each slot to its view type, including an ImageFilterView and a
 * CommonTitleView. It passes them on in the superclass parameter order and marks the binding dirty
 * so the first rebind is scheduled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selledex.hypereraser.R;

public class PreviewBinding extends MainTitleBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleImage, 1);
        sViewsWithIds.put(R.id.rlPreview, 2);
        sViewsWithIds.put(R.id.ivShow, 3);
        sViewsWithIds.put(R.id.llBottom, 4);
        sViewsWithIds.put(R.id.tvSave, 5);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public PreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is ivShow (3), llBottom (4), rlPreview (2), titleImage (1), tvSave (5); a
        // wrong index either throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.selledex.hypereraser.widget.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 =  (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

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
        // With no bound expressions, a rebind only resets the flags to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
