/*
 * Holds direct references to the seven views of the activity_pic_size_modify layout: the title
 * bar, return image, title text, photo image, width and height edit fields and modify button. It
 * also offers static entry points that either inflate that layout or bind a view that was already
 * inflated from it. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take a
 * component, which call into ViewDataBinding. The fields are final and are set once, through the
 * constructor, by a subclass that has looked the views up.
 */
package com.bravotra.puzzlemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityPicSizeModifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnToModify;

  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatEditText etWidth;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final AppCompatImageView imgItemPhoto;

  @NonNull
  public final ConstraintLayout layoutTopTitle;

  @NonNull
  public final TextView txtTopTitle;

  /**
   * Stores each view exactly as given. The subclass passes them already cast from its lookup
   * array, so this parameter order must match the order the subclass uses. _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  public ActivityPicSizeModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnToModify, AppCompatEditText etHeight, AppCompatEditText etWidth,
      ImageView imageReturn, AppCompatImageView imgItemPhoto, ConstraintLayout layoutTopTitle,
      TextView txtTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToModify = btnToModify;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.imageReturn = imageReturn;
    this.imgItemPhoto = imgItemPhoto;
    this.layoutTopTitle = layoutTopTitle;
    this.txtTopTitle = txtTopTitle;
  }

  @NonNull
  public static ActivityPicSizeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent(). To supply a different one, call the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPicSizeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicSizeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPicSizeModifyBinding>inflateInternal(inflater, R.layout.activity_pic_size_modify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPicSizeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPicSizeModifyBinding>inflateInternal(inflater, R.layout.activity_pic_size_modify, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere from the same layout. The default component is filled
   * in.
   */
  public static ActivityPicSizeModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicSizeModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_pic_size_modify, because the lookup is
    // keyed on that layout id.
    return (ActivityPicSizeModifyBinding)bind(component, view, R.layout.activity_pic_size_modify);
  }
}
