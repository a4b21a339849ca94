/*
 * Abstract data-binding class for the activity_web_screenshots layout. It holds final references
 * to four views of that layout and a click-listener variable that a subclass pushes into those
 * views. The inflate overloads build the view tree through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view that is already inflated; all of them are keyed on
 * R.layout.activity_web_screenshots. The shorter overloads supply the default component and then
 * call the deprecated ones.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;
import com.bravotra.puzzlemodel.view.PuzzleWebView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityWebScreenshotsBinding extends ViewDataBinding {
  public final ImageView imageReturn;

  public final TextView txtTopTitle;

  public final TextView txtTopTitleRight;

  public final PuzzleWebView webScreenshots;

  /**
   * Holds the listener most recently given to setClickListener, and getClickListener returns it.
   * It is null until a listener is set.
   */
  public View.OnClickListener mClickListener;

  /**
   * Receives views that the subclass has already located. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  public ActivityWebScreenshotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageReturn, TextView txtTopTitle, TextView txtTopTitleRight,
      PuzzleWebView webScreenshots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageReturn = imageReturn;
    this.txtTopTitle = txtTopTitle;
    this.txtTopTitleRight = txtTopTitleRight;
    this.webScreenshots = webScreenshots;
  }

  /**
   * An implementation stores the listener in mClickListener and marks it dirty, so that the next
   * binding pass reattaches it to the clickable views.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static ActivityWebScreenshotsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The public overloads pass the component returned by DataBindingUtil.getDefaultComponent(). The deprecated
    // overloads take the component from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches the result, so layout params from a container are
   * not applied.
   */
  public static ActivityWebScreenshotsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebScreenshotsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityWebScreenshotsBinding>inflateInternal(inflater, R.layout.activity_web_screenshots, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityWebScreenshotsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityWebScreenshotsBinding>inflateInternal(inflater, R.layout.activity_web_screenshots, null, false, component);
  }

  /**
   * The view must come from activity_web_screenshots, because the base bind resolves the binding
   * by that layout id.
   */
  public static ActivityWebScreenshotsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebScreenshotsBinding bind(View view, Object component) {
    return (ActivityWebScreenshotsBinding)bind(component, view, R.layout.activity_web_screenshots);
  }
}
