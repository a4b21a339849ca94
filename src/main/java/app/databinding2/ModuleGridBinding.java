/*
 * Holds typed references to a grid of four module images and a title text. Each is stored once in
 * a final field when a subclass passes the resolved views to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleGridBinding extends ViewDataBinding {
  public final ImageView module1Image;

  /**
   * Modules 2 and 3 are ImageFilterView while modules 1 and 4 are ImageView, so code that styles
   * them must use the matching type.
   */
  public final ImageFilterView module2Image;

  public final ImageFilterView module3Image;

  public final ImageView module4Image;

  public final TextView titleText;

  public ModuleGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView module1Image, ImageFilterView module2Image, ImageFilterView module3Image,
      ImageView module4Image, LinearLayout moduleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.module1Image = module1Image;
    this.module2Image = module2Image;
    this.module3Image = module3Image;
    this.module4Image = module4Image;
    this.titleText = titleText;
  }
}
