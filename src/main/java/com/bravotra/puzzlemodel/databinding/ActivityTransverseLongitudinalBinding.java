/*
 * Exposes the views of the activity_transverse_longitudinal layout together with one bindable
 * variable, a View.OnClickListener held in mClickListener. The views are a color picker, content
 * area, photo list, menu, bottom album bar, fragment container and two image buttons. Callers
 * inflate or bind through the static overloads, which add DataBindingUtil.getDefaultComponent()
 * when no component is given, and then call setClickListener. The subclass records the change and
 * applies the listener during its next binding pass. getClickListener returns the stored field, so
 * it reflects the last value set even before that pass runs.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.puzzlemodel.R;
import com.bravotra.puzzlemodel.view.ColorPicker;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityTransverseLongitudinalBinding extends ViewDataBinding {
  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final FrameLayout fragmentAlbumContainer;

  @NonNull
  public final ImageView imgPuzzleCancel;

  @NonNull
  public final ImageView imgPuzzleOk;

  @NonNull
  public final LinearLayout llAlbumBottom;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final RelativeLayout relayoutMenu;

  /**
   * Stays null until setClickListener runs. Write it only through that setter, so that the change
   * also flags a rebind.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The listener is not a constructor argument. It starts null and is supplied later through
   * setClickListener.
   */
  public ActivityTransverseLongitudinalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorPicker colorPicker, RelativeLayout flContent,
      FrameLayout fragmentAlbumContainer, ImageView imgPuzzleCancel, ImageView imgPuzzleOk,
      LinearLayout llAlbumBottom, RecyclerView recyclerPhoto, RelativeLayout relayoutMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.flContent = flContent;
    this.fragmentAlbumContainer = fragmentAlbumContainer;
    this.imgPuzzleCancel = imgPuzzleCancel;
    this.imgPuzzleOk = imgPuzzleOk;
    this.llAlbumBottom = llAlbumBottom;
    this.recyclerPhoto = recyclerPhoto;
    this.relayoutMenu = relayoutMenu;
  }

  /**
   * The subclass implements this and must also mark the binding dirty and request a rebind.
   * Assigning mClickListener directly skips both steps.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityTransverseLongitudinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransverseLongitudinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransverseLongitudinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransverseLongitudinalBinding>inflateInternal(inflater, R.layout.activity_transverse_longitudinal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTransverseLongitudinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransverseLongitudinalBinding>inflateInternal(inflater, R.layout.activity_transverse_longitudinal, null, false, component);
  }

  public static ActivityTransverseLongitudinalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransverseLongitudinalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_transverse_longitudinal.
    return (ActivityTransverseLongitudinalBinding)bind(component, view, R.layout.activity_transverse_longitudinal);
  }
}
