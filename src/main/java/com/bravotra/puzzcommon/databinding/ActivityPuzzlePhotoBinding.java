/*
 * Typed view access for the activity_puzzle_photo layout: it holds the layout's
 * FragmentContainerView and offers static factories that either inflate the layout or wrap a view
 * that is already inflated. The short inflate and bind overloads supply DataBindingUtil's default
 * component and forward to the overloads that take a component. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_puzzle_photo, so the data binding
 * library decides which concrete subclass is built.
 */
package com.bravotra.puzzcommon.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bravotra.puzzcommon.R;

public abstract class ActivityPuzzlePhotoBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Subclasses pass in the view they resolved for fragment_container, and the final field is set
   * once here.
   */
  public ActivityPuzzlePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityPuzzlePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPuzzlePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzlePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated hierarchy is added to root or
    // only uses it for layout params.
    return ViewDataBinding.<ActivityPuzzlePhotoBinding>inflateInternal(inflater, R.layout.activity_puzzle_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzlePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout params from a
    // parent.
    return ViewDataBinding.<ActivityPuzzlePhotoBinding>inflateInternal(inflater, R.layout.activity_puzzle_photo, null, false, component);
  }

  public static ActivityPuzzlePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzlePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding registered for this layout id, which is why the result can
    // be cast to this type.
    return (ActivityPuzzlePhotoBinding)bind(component, view, R.layout.activity_puzzle_photo);
  }
}
