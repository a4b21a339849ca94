/*
 * Exposes the single ImageView of the recycler_cutter_man_show layout and offers static ways to
 * get a binding for that layout, either by inflating it or by attaching to a view that is already
 * inflated. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id, and each bind overload ends in ViewDataBinding.bind. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.bravotra.cutterman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class RecyclerCutterManShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItem;

  public RecyclerCutterManShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
  }

  @NonNull
  public static RecyclerCutterManShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerCutterManShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerCutterManShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the mapper returning a RecyclerCutterManShowBinding subclass for this
    // layout id; any other type would throw ClassCastException here.
    return (RecyclerCutterManShowBinding) ViewDataBinding.inflateInternal(inflater, com.bravotra.cutterman.R.layout.recycler_cutter_man_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerCutterManShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecyclerCutterManShowBinding) ViewDataBinding.inflateInternal(inflater, com.bravotra.cutterman.R.layout.recycler_cutter_man_show, null, false, component);
  }

  @NonNull
  public static RecyclerCutterManShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerCutterManShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id, so the view must be the root of this layout.
    return (RecyclerCutterManShowBinding)bind(component, view, com.bravotra.cutterman.R.layout.recycler_cutter_man_show);
  }
}
