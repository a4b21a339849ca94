/*
 * Typed view access for the fragment_puzz_photo layout: it holds the next-photo button, the
 * fragment container, the import info text, the bottom bar and the checked-media RecyclerView. It
 * also holds a click listener variable, and the subclass applies that listener to the button. The
 * short inflate and bind overloads supply DataBindingUtil's default component and forward to the
 * component overloads, which use R.layout.fragment_puzz_photo through inflateInternal or bind.
 * getClickListener returns whatever value the last setClickListener stored.
 */
package com.bravotra.puzzcommon.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.puzzcommon.R;

public abstract class FragmentPuzzPhotoBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setClickListener and read by getClickListener and by
   * executeBindings. It is null until a listener is set.
   */
  public View.OnClickListener mClickListener;

  @NonNull
  public final TextView btnNextPhoto;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView importInfoText;

  @NonNull
  public final LinearLayout rlAlbumBottomBar;

  @NonNull
  public final RecyclerView rvCheckedMedia;

  /**
   * Subclasses resolve each view from the layout and pass it in. The fields are final, so they are
   * assigned only here.
   */
  public FragmentPuzzPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNextPhoto, FragmentContainerView fragmentContainer, TextView importInfoText,
      LinearLayout rlAlbumBottomBar, RecyclerView rvCheckedMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextPhoto = btnNextPhoto;
    this.fragmentContainer = fragmentContainer;
    this.importInfoText = importInfoText;
    this.rlAlbumBottomBar = rlAlbumBottomBar;
    this.rvCheckedMedia = rvCheckedMedia;
  }

  /**
   * Implementations store the listener and schedule a rebind so the button picks up the new value.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentPuzzPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPuzzPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPuzzPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated hierarchy is added to root.
    return ViewDataBinding.<FragmentPuzzPhotoBinding>inflateInternal(inflater, R.layout.fragment_puzz_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPuzzPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, like calling the three-argument form with a
    // null root and false.
    return ViewDataBinding.<FragmentPuzzPhotoBinding>inflateInternal(inflater, R.layout.fragment_puzz_photo, null, false, component);
  }

  public static FragmentPuzzPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuzzPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding registered for this layout id, which is why the cast to
    // this type holds.
    return (FragmentPuzzPhotoBinding)bind(component, view, R.layout.fragment_puzz_photo);
  }
}
