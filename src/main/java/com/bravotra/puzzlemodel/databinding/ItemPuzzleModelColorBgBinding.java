/*
 * Declares the binding for one colour swatch. It holds the content frame and the colour view, and
 * it can either inflate the swatch layout or wrap a view already inflated from it.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;

/**
 * Binding for R.layout.item_puzzle_model_color_bg. One colour swatch; the adapter sets its clicks.
 */
public abstract class ItemPuzzleModelColorBgBinding extends ViewDataBinding {
  public final android.widget.FrameLayout flContent;

  public final android.view.View puzzleColor;

  /**
   * The frame comes first and the colour view second; the subclass passes slots 1 and 2 in that
   * order.
   */
  public ItemPuzzleModelColorBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent, android.view.View puzzleColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.puzzleColor = puzzleColor;
  }

  public static ItemPuzzleModelColorBgBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default binding component is used, and attachToRoot decides whether the swatch is added
    // to root.
    return ViewDataBinding.<ItemPuzzleModelColorBgBinding>inflateInternal(inflater, R.layout.item_puzzle_model_color_bg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPuzzleModelColorBgBinding bind(View view) {
    // Wraps an existing swatch view without inflating again.
    return (ItemPuzzleModelColorBgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_puzzle_model_color_bg);
  }
}
