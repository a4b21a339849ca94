/*
 * Typed view access for the item_media_checked_layout_puzzle layout. It holds eight final view
 * fields: a cover image, a media number text, a type icon, a duration text, a drag frame, a delete
 * icon, the bottom layout and the preview frame. The short inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the component overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_media_checked_layout_puzzle, so the
 * library picks the concrete subclass. The class declares no variables, so callers fill these
 * views directly.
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

public abstract class ItemMediaCheckedLayoutPuzzleBinding extends ViewDataBinding {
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
   * The order of the parameters fixes which resolved view lands in which field. Subclasses must
   * pass the views in exactly this order, because several share a type (three ImageViews, two
   * TextViews, two RelativeLayouts) and a swap would still compile.
   */
  public ItemMediaCheckedLayoutPuzzleBinding(Object _bindingComponent, View _root,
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
  public static ItemMediaCheckedLayoutPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMediaCheckedLayoutPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaCheckedLayoutPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated hierarchy is added to root or
    // only uses it for layout params.
    return ViewDataBinding.<ItemMediaCheckedLayoutPuzzleBinding>inflateInternal(inflater, R.layout.item_media_checked_layout_puzzle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMediaCheckedLayoutPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<ItemMediaCheckedLayoutPuzzleBinding>inflateInternal(inflater, R.layout.item_media_checked_layout_puzzle, null, false, component);
  }

  public static ItemMediaCheckedLayoutPuzzleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaCheckedLayoutPuzzleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding registered for this layout id, which is why the result can
    // be cast to this type.
    return (ItemMediaCheckedLayoutPuzzleBinding)bind(component, view, R.layout.item_media_checked_layout_puzzle);
  }
}
