/*
 * Declares the image view and text view of R.layout.recycler_cutter_man_item, which has no
 * variables. RecyclerCutterManItemBindingImpl passes the views in. inflate creates a new copy of
 * the layout, and bind wraps a view that has already been inflated.
 */
package com.bravotra.cutterman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravotra.cutterman.R;

/**
 * Binding for R.layout.recycler_cutter_man_item. One numbered piece.
 */
public abstract class RecyclerCutterManItemBinding extends ViewDataBinding {
  public final android.widget.ImageView imgItem;

  public final android.widget.TextView txtItem;

  /**
   * imgItem comes before txtItem, and the Impl passes slots 1 and then 2 to match.
   */
  public RecyclerCutterManItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgItem, android.widget.TextView txtItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
    this.txtItem = txtItem;
  }

  public static RecyclerCutterManItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RecyclerCutterManItemBinding>inflateInternal(inflater, R.layout.recycler_cutter_man_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerCutterManItemBinding bind(View view) {
    return (RecyclerCutterManItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_cutter_man_item);
  }
}
