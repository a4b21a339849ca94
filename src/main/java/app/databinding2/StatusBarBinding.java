/*
 * Holds typed references to a back button, a title text and a plain status bar view, each stored
 * once in a final field by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBarBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final TextView titleText;

  /**
   * Typed as plain View, so only View methods such as layout params apply without a cast.
   */
  public final View statusBarView;

  public StatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.statusBarView = statusBarView;
  }
}
