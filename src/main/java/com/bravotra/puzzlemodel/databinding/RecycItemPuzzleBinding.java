/*
 * Declares the binding for one photo row. It holds the background layout, the photo view, the two
 * sliding handles and the drag frame, and it can either inflate the row layout or wrap a view
 * already inflated from it.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;

/**
 * Binding for R.layout.recyc_item_puzzle. One photo of the stitched list; the adapter sets its clicks.
 */
public abstract class RecycItemPuzzleBinding extends ViewDataBinding {
  public final android.widget.RelativeLayout relayoutBg;

  public final com.bravotra.puzzlemodel.view.PartImageView imgItemPhoto;

  public final android.widget.ImageView imgItemSlidingVer;

  public final android.widget.ImageView imgItemSlidingHor;

  public final android.widget.FrameLayout flDrag;

  /**
   * The parameters run drag frame, photo, horizontal handle, vertical handle, background, which is
   * not the order the fields are declared in.
   */
  public RecycItemPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flDrag, com.bravotra.puzzlemodel.view.PartImageView imgItemPhoto, android.widget.ImageView imgItemSlidingHor, android.widget.ImageView imgItemSlidingVer, android.widget.RelativeLayout relayoutBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDrag = flDrag;
    this.imgItemPhoto = imgItemPhoto;
    this.imgItemSlidingHor = imgItemSlidingHor;
    this.imgItemSlidingVer = imgItemSlidingVer;
    this.relayoutBg = relayoutBg;
  }

  public static RecycItemPuzzleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false returns the row unattached, the form a RecyclerView adapter needs for a
    // new view holder.
    return ViewDataBinding.<RecycItemPuzzleBinding>inflateInternal(inflater, R.layout.recyc_item_puzzle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RecycItemPuzzleBinding bind(View view) {
    // Wraps an existing row view and casts the result to this type.
    return (RecycItemPuzzleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recyc_item_puzzle);
  }
}
