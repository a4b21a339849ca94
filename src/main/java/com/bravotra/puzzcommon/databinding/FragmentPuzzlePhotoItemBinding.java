/*
 * Typed view access for the fragment_puzzle_photo_item layout, exposing its RecyclerView as a
 * final field. The short inflate and bind overloads supply DataBindingUtil's default component and
 * forward to the component overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_puzzle_photo_item, and the library picks the concrete subclass.
 */
package com.bravotra.puzzcommon.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.puzzcommon.R;

public abstract class FragmentPuzzlePhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass in the RecyclerView they resolved for recycler_view, and it is assigned once
   * here.
   */
  public FragmentPuzzlePhotoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPuzzlePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPuzzlePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPuzzlePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated hierarchy is added to root or
    // only uses it for layout params.
    return ViewDataBinding.<FragmentPuzzlePhotoItemBinding>inflateInternal(inflater, R.layout.fragment_puzzle_photo_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPuzzlePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // parent.
    return ViewDataBinding.<FragmentPuzzlePhotoItemBinding>inflateInternal(inflater, R.layout.fragment_puzzle_photo_item, null, false, component);
  }

  public static FragmentPuzzlePhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuzzlePhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding registered for this layout id, which is why the cast to
    // this type holds.
    return (FragmentPuzzlePhotoItemBinding)bind(component, view, R.layout.fragment_puzzle_photo_item);
  }
}
