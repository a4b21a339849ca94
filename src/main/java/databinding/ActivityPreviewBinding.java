/*
 * Binding for a preview layout with no variables. mapBindings fills a three-slot array, with the
 * root at 0, the included title layout at 1 and the image at 2, and the constructor takes the two
 * from it. The rebinding methods do nothing, since there are no expressions.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.StatusBarBinding;

import com.selledex.hypereraser.R;

/**
 * Binding of activity_preview: the included title bar and the preview image.
 */
public class ActivityPreviewBinding extends ViewDataBinding {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include under slot 0 lands in slot 1, which is why bindings[1] holds a binding rather
    // than a view.
    sIncludes.setIncludes(0, new String[] {"layout_common_title"}, new int[] {1},
        new int[] {R.layout.layout_common_title});
    sViewsWithIds.put(R.id.ivPreview, 2);
  }

  public final StatusBarBinding titleBar;

  public final ImageView ivPreview;

  public ActivityPreviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleBar = (StatusBarBinding) bindings[1];
    this.ivPreview = (ImageView) bindings[2];
    // setRootTag links the root view to this binding so it can be found from the view.
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
