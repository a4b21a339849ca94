/*
 * Typed view access for the puzzlecommon_item_media_checked_layout layout. It has the same eight
 * view fields and constructor signature as ItemMediaCheckedLayoutPuzzleBinding but is tied to a
 * different layout id. The short inflate and bind overloads supply DataBindingUtil's default
 * component and forward to the component overloads. Those call ViewDataBinding.inflateInternal or
 * bind with R.layout.puzzlecommon_item_media_checked_layout, and the library chooses the concrete
 * subclass for that id. There are no binding variables, so callers set the views' content directly
 * through the fields.
 */
package com.bravotra.puzzcommon.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.R;

public abstract class PuzzlecommonItemMediaCheckedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttomLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final TextView itemDuration;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final ImageView partDelete;

  @NonNull
  public final RelativeLayout previewFrame;

  @NonNull
  public final TextView tvMediaNum;

  /**
   * Subclasses must pass the resolved views in this exact order. Several parameters share a type
   * (three ImageViews, two TextViews, two RelativeLayouts), so a swapped argument would still
   * compile but fill the wrong field.
   */
  public PuzzlecommonItemMediaCheckedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttomLayout, ImageView cover, FrameLayout flDrag,
      TextView itemDuration, ImageView ivItemType, ImageView partDelete,
      RelativeLayout previewFrame, TextView tvMediaNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttomLayout = buttomLayout;
    this.cover = cover;
    this.flDrag = flDrag;
    this.itemDuration = itemDuration;
    this.ivItemType = ivItemType;
    this.partDelete = partDelete;
    this.previewFrame = previewFrame;
    this.tvMediaNum = tvMediaNum;
  }

  @NonNull
  public static PuzzlecommonItemMediaCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PuzzlecommonItemMediaCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PuzzlecommonItemMediaCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated hierarchy is added to root or
    // only uses it for layout params.
    return ViewDataBinding.<PuzzlecommonItemMediaCheckedLayoutBinding>inflateInternal(inflater, R.layout.puzzlecommon_item_media_checked_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PuzzlecommonItemMediaCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<PuzzlecommonItemMediaCheckedLayoutBinding>inflateInternal(inflater, R.layout.puzzlecommon_item_media_checked_layout, null, false, component);
  }

  public static PuzzlecommonItemMediaCheckedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PuzzlecommonItemMediaCheckedLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding registered for puzzlecommon_item_media_checked_layout,
    // which is why the result can be cast to this type. A view inflated from
    // item_media_checked_layout_puzzle is tied to the other binding class.
    return (PuzzlecommonItemMediaCheckedLayoutBinding)bind(component, view, R.layout.puzzlecommon_item_media_checked_layout);
  }
}
