/*
 * Holds the views of the activity_web_page_puzzle layout and one bindable View.OnClickListener.
 * The views are a URL edit field, four text shortcuts and a next button. The static inflate and
 * bind overloads fill in DataBindingUtil.getDefaultComponent() when no component is passed. The
 * caller then sets the listener through setClickListener, and the subclass applies it to the
 * clickable views on its next binding pass.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityWebPagePuzzleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextPhoto;

  @NonNull
  public final EditText editWeb;

  @NonNull
  public final TextView txtCom;

  @NonNull
  public final TextView txtHttp;

  @NonNull
  public final TextView txtHttps;

  @NonNull
  public final TextView txtWww;

  /**
   * One listener is shared by every clickable view of the layout. Change it only through
   * setClickListener, so that a rebind is scheduled.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * editWeb is stored for direct access only. It is the one view that never receives the listener.
   */
  public ActivityWebPagePuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextPhoto, EditText editWeb, TextView txtCom, TextView txtHttp, TextView txtHttps,
      TextView txtWww) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextPhoto = btnNextPhoto;
    this.editWeb = editWeb;
    this.txtCom = txtCom;
    this.txtHttp = txtHttp;
    this.txtHttps = txtHttps;
    this.txtWww = txtWww;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored value, possibly null, whether or not a binding pass has applied it yet.
    return mClickListener;
  }

  @NonNull
  public static ActivityWebPagePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebPagePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebPagePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPagePuzzleBinding>inflateInternal(inflater, R.layout.activity_web_page_puzzle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebPagePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPagePuzzleBinding>inflateInternal(inflater, R.layout.activity_web_page_puzzle, null, false, component);
  }

  public static ActivityWebPagePuzzleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebPagePuzzleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_web_page_puzzle.
    return (ActivityWebPagePuzzleBinding)bind(component, view, R.layout.activity_web_page_puzzle);
  }
}
