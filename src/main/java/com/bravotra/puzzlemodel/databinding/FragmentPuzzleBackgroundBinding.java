/*
 * Abstract data-binding class for the fragment_puzzle_background layout. It holds final references
 * to close, OK and color-picker images, a LinearLayout and a RecyclerView, plus a click-listener
 * variable that a subclass applies to the three images. The inflate overloads create the tree with
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view; all are keyed on
 * R.layout.fragment_puzzle_background. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.puzzlemodel.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentPuzzleBackgroundBinding extends ViewDataBinding {
  public final ImageView imgBackgroundClose;

  public final ImageView imgBackgroundOk;

  public final ImageView ivColorPicker;

  /**
   * In the implementing class this LinearLayout is mapping slot 0, the root of the layout.
   */
  public final LinearLayout llChangeColorBottom;

  public final RecyclerView recyclerColorContent;

  /**
   * The last listener passed to setClickListener; getClickListener returns it. It is null until
   * one is set.
   */
  public View.OnClickListener mClickListener;

  /**
   * The parameters are assigned in order to the public fields, and the subclass casts each mapped
   * slot to match.
   */
  public FragmentPuzzleBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBackgroundClose, ImageView imgBackgroundOk,
      ImageView ivColorPicker, LinearLayout llChangeColorBottom,
      RecyclerView recyclerColorContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackgroundClose = imgBackgroundClose;
    this.imgBackgroundOk = imgBackgroundOk;
    this.ivColorPicker = ivColorPicker;
    this.llChangeColorBottom = llChangeColorBottom;
    this.recyclerColorContent = recyclerColorContent;
  }

  /**
   * An implementation records the listener and flags it dirty, so the next pass reattaches it to
   * the three images.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static FragmentPuzzleBackgroundBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the component from DataBindingUtil.getDefaultComponent(); the deprecated overload accepts one from the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the inflated tree stands alone.
   */
  public static FragmentPuzzleBackgroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuzzleBackgroundBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPuzzleBackgroundBinding>inflateInternal(inflater, R.layout.fragment_puzzle_background, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPuzzleBackgroundBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentPuzzleBackgroundBinding>inflateInternal(inflater, R.layout.fragment_puzzle_background, null, false, component);
  }

  /**
   * The base bind resolves the binding by the fragment_puzzle_background layout id, so the view
   * must come from that layout.
   */
  public static FragmentPuzzleBackgroundBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuzzleBackgroundBinding bind(View view,
      Object component) {
    return (FragmentPuzzleBackgroundBinding)bind(component, view, R.layout.fragment_puzzle_background);
  }
}
