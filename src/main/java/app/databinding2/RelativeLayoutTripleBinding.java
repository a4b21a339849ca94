/*
 * Holds three RelativeLayout references for the permission, policy and user layouts, each assigned
 * once from the views a subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutTripleBinding extends ViewDataBinding {
  public final RelativeLayout permissionLayout;

  public final RelativeLayout policyLayout;

  public final RelativeLayout userLayout;

  /**
   * The three parameters share one type, so swapped arguments still compile but bind the wrong
   * layouts.
   */
  public RelativeLayoutTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout permissionLayout, RelativeLayout policyLayout,
      RelativeLayout userLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionLayout = permissionLayout;
    this.policyLayout = policyLayout;
    this.userLayout = userLayout;
  }
}
