/*
 * Holds typed references to a title screen's leading image, title bar and title text, each
 * assigned once from the views a subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.selledex.hypereraser.widget.CommonTitleView;

public abstract class MainTitleBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout's ImageFilterView, so callers can use its filter and rounding
   * setters without a cast.
   */
  public final ImageFilterView leadingImage;

  public final CommonTitleView titleBar;

  public final TextView titleText;

  public MainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView leadingImage, LinearLayout centerLayout, RelativeLayout hereDescriptionLayout,
      CommonTitleView titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingImage = leadingImage;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }
}
