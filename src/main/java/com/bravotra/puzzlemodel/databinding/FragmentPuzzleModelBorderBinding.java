/*
 * Abstract data-binding class for the fragment_puzzle_model_border layout. It holds final
 * references to close and OK images, a SeekBar and three RadioButtons, plus a click-listener
 * variable. The inflate overloads create the view tree with ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing view; all are keyed on
 * R.layout.fragment_puzzle_model_border. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentPuzzleModelBorderBinding extends ViewDataBinding {
  public final ImageView imgBorderClose;

  public final ImageView imgBorderOk;

  /**
   * Exposed as a field so that callers can attach their own change listener and read its progress;
   * this class binds nothing to it.
   */
  public final SeekBar seekBorder;

  /**
   * The three RadioButtons are plain fields, and nothing here links their checked states.
   */
  public final RadioButton tabBorderInside;

  public final RadioButton tabBorderOutside;

  public final RadioButton tabBorderRound;

  /**
   * The listener most recently given to setClickListener, which getClickListener returns. It is
   * null until a setter stores one.
   */
  public View.OnClickListener mClickListener;

  /**
   * Assigns the views to the public fields in parameter order. A subclass must cast its mapped
   * views in this same order.
   */
  public FragmentPuzzleModelBorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBorderClose, ImageView imgBorderOk, SeekBar seekBorder,
      RadioButton tabBorderInside, RadioButton tabBorderOutside, RadioButton tabBorderRound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBorderClose = imgBorderClose;
    this.imgBorderOk = imgBorderOk;
    this.seekBorder = seekBorder;
    this.tabBorderInside = tabBorderInside;
    this.tabBorderOutside = tabBorderOutside;
    this.tabBorderRound = tabBorderRound;
  }

  /**
   * An implementing class stores the listener in mClickListener and is responsible for attaching
   * it to the views.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static FragmentPuzzleModelBorderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(); the deprecated overload lets the caller choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params are applied.
   */
  public static FragmentPuzzleModelBorderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuzzleModelBorderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPuzzleModelBorderBinding>inflateInternal(inflater, R.layout.fragment_puzzle_model_border, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPuzzleModelBorderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentPuzzleModelBorderBinding>inflateInternal(inflater, R.layout.fragment_puzzle_model_border, null, false, component);
  }

  /**
   * The view must be inflated from fragment_puzzle_model_border, because the base bind looks up
   * the binding by that layout id.
   */
  public static FragmentPuzzleModelBorderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type, so a binding of another type for that layout would throw
   * ClassCastException.
   */
  @Deprecated
  public static FragmentPuzzleModelBorderBinding bind(View view,
      Object component) {
    return (FragmentPuzzleModelBorderBinding)bind(component, view, R.layout.fragment_puzzle_model_border);
  }
}
