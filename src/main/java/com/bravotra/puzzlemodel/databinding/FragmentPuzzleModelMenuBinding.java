/*
 * Declares the bottom menu's binding: it holds the border, edit and background tabs and the click
 * listener. inflate and bind produce it from the menu layout, and a subclass supplies
 * setClickListener.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;

/**
 * Binding for R.layout.fragment_puzzle_model_menu. The three tabs take the click listener.
 */
public abstract class FragmentPuzzleModelMenuBinding extends ViewDataBinding {
  public final android.widget.TextView tabMenuBorder;

  public final android.widget.TextView tabMenuEdit;

  public final android.widget.TextView tabMenuBg;

  /**
   * Read by executeBindings; writing it directly skips the rebind that setClickListener triggers.
   */
  public View.OnClickListener mClickListener;

  /**
   * The tab parameters come in the order background, border, edit.
   */
  public FragmentPuzzleModelMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tabMenuBg, android.widget.TextView tabMenuBorder, android.widget.TextView tabMenuEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabMenuBg = tabMenuBg;
    this.tabMenuBorder = tabMenuBorder;
    this.tabMenuEdit = tabMenuEdit;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static FragmentPuzzleModelMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentPuzzleModelMenuBinding>inflateInternal(inflater, R.layout.fragment_puzzle_model_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPuzzleModelMenuBinding bind(View view) {
    return (FragmentPuzzleModelMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_puzzle_model_menu);
  }
}
