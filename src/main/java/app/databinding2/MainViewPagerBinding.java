/*
 * Holds typed references to a paged main screen: the ViewPager, the bottom layout, a divider view
 * and a LinearLayout root. The constructor stores each of them once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MainViewPagerBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final LinearLayout rootLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View dividerView;

  public final ViewPager viewPager;

  public MainViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, LinearLayout bottomLayout, LinearLayout rootLayout,
      View dividerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }
}
