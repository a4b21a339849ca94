/*
 * Holds the single DragScaleView of the activity_save_bitmap layout and offers the usual inflate
 * and bind entry points. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding. The view field is final and is set once by a subclass constructor.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;
import com.bravotra.puzzlemodel.view.DragScaleView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivitySaveBitmapBinding extends ViewDataBinding {
  @NonNull
  public final DragScaleView imgSave;

  /**
   * _localFieldCount is forwarded unchanged. imgSave must be the view the subclass found for
   * img_save.
   */
  public ActivitySaveBitmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragScaleView imgSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSave = imgSave;
  }

  @NonNull
  public static ActivitySaveBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent() when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySaveBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, which leaves placing the root view to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaveBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveBitmapBinding>inflateInternal(inflater, R.layout.activity_save_bitmap, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySaveBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveBitmapBinding>inflateInternal(inflater, R.layout.activity_save_bitmap, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_save_bitmap. The default component is
   * filled in.
   */
  public static ActivitySaveBitmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveBitmapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_save_bitmap, since the lookup is keyed
    // on that layout id.
    return (ActivitySaveBitmapBinding)bind(component, view, R.layout.activity_save_bitmap);
  }
}
