/*
 * Pairs a title bar with a WebView, both stored once in final fields from views a subclass
 * resolves.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.selledex.hypereraser.widget.CommonTitleView;

public abstract class TitleWebBinding extends ViewDataBinding {
  public final CommonTitleView titleBar;

  public final WebView webView;

  public TitleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView titleBar, WebView webView) {
    // Passes the root and count on to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
