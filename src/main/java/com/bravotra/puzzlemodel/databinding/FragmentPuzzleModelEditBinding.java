/*
 * Declares the edit panel's binding: it holds the close and OK icons and the replace, delete and
 * add tabs, plus the click listener. inflate creates the layout with its binding, and bind wraps a
 * view already inflated from it. The concrete subclass supplies setClickListener.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;

/**
 * Binding for R.layout.fragment_puzzle_model_edit. Close, OK and the replace, delete and add tabs all take the click listener.
 */
public abstract class FragmentPuzzleModelEditBinding extends ViewDataBinding {
  public final android.widget.ImageView imgBorderClose;

  public final android.widget.ImageView imgBorderOk;

  public final android.widget.TextView tabEditReplace;

  public final android.widget.TextView tabEditDelete;

  public final android.widget.TextView tabEditAdd;

  /**
   * The subclass's setClickListener writes this, and executeBindings reads it; assigning it
   * directly schedules no rebind.
   */
  public View.OnClickListener mClickListener;

  /**
   * The parameters come in the order add, delete, replace, not the order of the fields, so
   * positional callers must match it.
   */
  public FragmentPuzzleModelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBorderClose, android.widget.ImageView imgBorderOk, android.widget.TextView tabEditAdd, android.widget.TextView tabEditDelete, android.widget.TextView tabEditReplace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBorderClose = imgBorderClose;
    this.imgBorderOk = imgBorderOk;
    this.tabEditAdd = tabEditAdd;
    this.tabEditDelete = tabEditDelete;
    this.tabEditReplace = tabEditReplace;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static FragmentPuzzleModelEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which applies to the whole app.
    return ViewDataBinding.<FragmentPuzzleModelEditBinding>inflateInternal(inflater, R.layout.fragment_puzzle_model_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPuzzleModelEditBinding bind(View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (FragmentPuzzleModelEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_puzzle_model_edit);
  }
}
