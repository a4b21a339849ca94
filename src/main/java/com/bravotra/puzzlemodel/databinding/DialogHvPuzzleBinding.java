/*
 * Abstract data-binding class for the dialog_hv_puzzle layout. It holds final references to eight
 * views and a click-listener variable that a subclass applies to the clickable ones. The views are
 * two image views, two buttons, a CropImageView, a PartImageView, a result ImageView and a
 * RelativeLayout. The inflate overloads create the tree with ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing view; all are keyed on R.layout.dialog_hv_puzzle. The
 * overloads without a component forward the default component to the deprecated ones.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;
import com.bravotra.puzzlemodel.view.CropImageView;
import com.bravotra.puzzlemodel.view.PartImageView;

import androidx.databinding.DataBindingUtil;

public abstract class DialogHvPuzzleBinding extends ViewDataBinding {
  public final ImageView imgDialogHvCancel;

  public final ImageView imgDialogHvOk;

  public final CropImageView imgDialogHvView;

  public final RelativeLayout layout1;

  public final PartImageView partImage;

  public final ImageView resultImage;

  public final Button resultImageBtn;

  public final Button showImageBtn;

  /**
   * The listener most recently set through setClickListener; getClickListener returns it. It is
   * null until one is set.
   */
  public View.OnClickListener mClickListener;

  /**
   * The parameter order here fixes which mapped slot becomes which field. The subclass passes the
   * views in this order, not in slot order.
   */
  public DialogHvPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDialogHvCancel, ImageView imgDialogHvOk, CropImageView imgDialogHvView,
      RelativeLayout layout1, PartImageView partImage, ImageView resultImage, Button resultImageBtn,
      Button showImageBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDialogHvCancel = imgDialogHvCancel;
    this.imgDialogHvOk = imgDialogHvOk;
    this.imgDialogHvView = imgDialogHvView;
    this.layout1 = layout1;
    this.partImage = partImage;
    this.resultImage = resultImage;
    this.resultImageBtn = resultImageBtn;
    this.showImageBtn = showImageBtn;
  }

  /**
   * An implementation stores the listener, marks it dirty and requests a rebind, so that the four
   * clickable views receive it on the next pass.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static DialogHvPuzzleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(); the deprecated overload below lets the caller pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and does not attach, so no container layout params are applied.
   */
  public static DialogHvPuzzleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHvPuzzleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogHvPuzzleBinding>inflateInternal(inflater, R.layout.dialog_hv_puzzle, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogHvPuzzleBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogHvPuzzleBinding>inflateInternal(inflater, R.layout.dialog_hv_puzzle, null, false, component);
  }

  /**
   * Only valid for a view inflated from dialog_hv_puzzle, because the base bind looks up the
   * binding by that layout id.
   */
  public static DialogHvPuzzleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHvPuzzleBinding bind(View view, Object component) {
    return (DialogHvPuzzleBinding)bind(component, view, R.layout.dialog_hv_puzzle);
  }
}
