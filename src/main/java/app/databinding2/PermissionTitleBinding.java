/*
 * Holds typed references to the permission screen's title bar, manager layout and third text. They
 * are kept in final fields, set once when a subclass supplies the resolved views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selledex.hypereraser.widget.CommonTitleView;

public abstract class PermissionTitleBinding extends ViewDataBinding {
  public final CommonTitleView titleBar;

  public final RelativeLayout managerLayout;

  public final TextView thirdText;

  public PermissionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, CommonTitleView titleBar, RelativeLayout managerLayout,
      TextView firstText, TextView secondText, TextView thirdText) {
    // ViewDataBinding must be constructed before the fields are assigned, because Java requires
    // the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.managerLayout = managerLayout;
    this.thirdText = thirdText;
  }
}
