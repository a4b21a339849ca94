/*
 * Holds typed references to the erase screen's views: the two pen views, the detail and origin
 * images, the content layout, the title bar and the save text. A subclass resolves these views and
 * passes them to the constructor, which assigns each listed view once to a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selledex.hypereraser.widget.CommonTitleView;
import com.selledex.hypereraser.widget.ErasePenImageDetailView;
import com.selledex.hypereraser.widget.ErasePenView;
import com.selledex.hypereraser.widget.EraseWhitePenView;

public abstract class EraserBinding extends ViewDataBinding {
  public final ErasePenImageDetailView detailImageView;

  public final ImageView originImageView;

  public final ErasePenView erasePenView;

  public final EraseWhitePenView eraseWhitePenView;

  public final RelativeLayout contentLayout;

  public final CommonTitleView titleBar;

  public final TextView saveText;

  public EraserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErasePenView erasePenView, EraseWhitePenView eraseWhitePenView,
      ErasePenImageDetailView detailImageView, ImageView originImageView,
      RelativeLayout contentLayout, CommonTitleView titleBar, TextView saveText, TextView tipsText) {
    // The component, root and local field count go to ViewDataBinding first, because Java requires
    // the super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailImageView = detailImageView;
    this.originImageView = originImageView;
    this.erasePenView = erasePenView;
    this.eraseWhitePenView = eraseWhitePenView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.saveText = saveText;
  }
}
