/*
 * Declares the two RecyclerViews of R.layout.activity_cutter_preview. The layout has no variables,
 * so there is no setter. ActivityCutterPreviewBindingImpl supplies the views through the
 * constructor, and inflate or bind create instances with the default binding component.
 */
package com.bravotra.cutterman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravotra.cutterman.R;

/**
 * Binding for R.layout.activity_cutter_preview. The numbered pieces and the grid preview.
 */
public abstract class ActivityCutterPreviewBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerItem;

  public final androidx.recyclerview.widget.RecyclerView recyclerShow;

  /**
   * The parameters run recyclerItem, then recyclerShow; the Impl passes slots 1 and 2 in that
   * order.
   */
  public ActivityCutterPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerItem, androidx.recyclerview.widget.RecyclerView recyclerShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItem = recyclerItem;
    this.recyclerShow = recyclerShow;
  }

  public static ActivityCutterPreviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCutterPreviewBinding>inflateInternal(inflater, R.layout.activity_cutter_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCutterPreviewBinding bind(View view) {
    return (ActivityCutterPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cutter_preview);
  }
}
