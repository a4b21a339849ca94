/*
 * Declares the views of R.layout.activity_cutter_man and its one variable, a click listener, and
 * leaves the setter to ActivityCutterManBindingImpl. The Impl's constructor finds the views and
 * passes them in. inflate and bind are the two ways to get an instance, both using the default
 * binding component.
 */
package com.bravotra.cutterman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravotra.cutterman.R;

/**
 * Binding for R.layout.activity_cutter_man. The four grid choices and the two fit buttons take the click listener.
 */
public abstract class ActivityCutterManBinding extends ViewDataBinding {
  public final android.widget.RelativeLayout relayoutCutterManItem9;

  public final android.widget.RelativeLayout relayoutCutterManItem6;

  public final android.widget.RelativeLayout relayoutCutterManItem4;

  public final android.widget.RelativeLayout relayoutCutterManItem3;

  public final android.widget.ImageView imgCutterManVertical;

  public final android.widget.ImageView imgCutterManHorizontal;

  public final com.bravotra.cutterman.view.CutterManImageView imageCutterMan;

  public final android.widget.ImageView imgCutterManItem9;

  public final android.widget.ImageView imgCutterManItem6;

  public final android.widget.ImageView imgCutterManItem4;

  public final android.widget.ImageView imgCutterManItem3;

  /**
   * Holds the listener last given to setClickListener; it is null until the first call, and that
   * null is what getClickListener returns before then.
   */
  public View.OnClickListener mClickListener;

  /**
   * The view parameters come in alphabetical order of their names, not in the order the fields are
   * declared, so the Impl must pass its binding slots in this same order; _localFieldCount is the
   * number of observable fields the binding watches.
   */
  public ActivityCutterManBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.bravotra.cutterman.view.CutterManImageView imageCutterMan, android.widget.ImageView imgCutterManHorizontal, android.widget.ImageView imgCutterManItem3, android.widget.ImageView imgCutterManItem4, android.widget.ImageView imgCutterManItem6, android.widget.ImageView imgCutterManItem9, android.widget.ImageView imgCutterManVertical, android.widget.RelativeLayout relayoutCutterManItem3, android.widget.RelativeLayout relayoutCutterManItem4, android.widget.RelativeLayout relayoutCutterManItem6, android.widget.RelativeLayout relayoutCutterManItem9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCutterMan = imageCutterMan;
    this.imgCutterManHorizontal = imgCutterManHorizontal;
    this.imgCutterManItem3 = imgCutterManItem3;
    this.imgCutterManItem4 = imgCutterManItem4;
    this.imgCutterManItem6 = imgCutterManItem6;
    this.imgCutterManItem9 = imgCutterManItem9;
    this.imgCutterManVertical = imgCutterManVertical;
    this.relayoutCutterManItem3 = relayoutCutterManItem3;
    this.relayoutCutterManItem4 = relayoutCutterManItem4;
    this.relayoutCutterManItem6 = relayoutCutterManItem6;
    this.relayoutCutterManItem9 = relayoutCutterManItem9;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static ActivityCutterManBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates a new copy of the layout and creates its binding, which checks the root's tag
    // through the mapper.
    return ViewDataBinding.<ActivityCutterManBinding>inflateInternal(inflater, R.layout.activity_cutter_man, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCutterManBinding bind(View view) {
    // The layout id is passed explicitly, so the view's root must carry this layout's tag or the
    // mapper throws.
    return (ActivityCutterManBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cutter_man);
  }
}
