/*
 * Data binding mapper for the eleven layouts of this module: getDataBinder maps a resource layout
 * id to a local id 1 to 11, checks the root view's tag against the expected "layout/<name>_0"
 * string, and constructs that layout's binding class. getLayoutId maps a tag back to its resource
 * id, and convertBrIdToString names the two BR ids. The three tables and the switch must agree,
 * since a tag accepted by one and missing from another gives a null binding or a 0 id.
 * collectDependencies lists four further mappers, including the baselib one.
 */
package com.selledex.hypereraser;

import androidx.databinding.DataBindingComponent;

import app.databinding2.ActivityHomeBinding;
import app.databinding2.AgreementDialogBinding;
import app.databinding2.EraserBindingImpl;
import app.databinding2.ModuleGridBindingImpl;
import app.databinding2.PermissionBindingImpl;
import app.databinding2.PolicyBindingImpl;
import app.databinding2.PreviewBinding;
import app.databinding2.StatusBarBindingImpl;
import app.databinding2.TitleWebBindingImpl;
import app.databinding2.UserPolicyPermissionBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local ids run from 1 to 11 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module". A layout added here also needs a switch case and an
   * InnerLayoutIdLookup entry.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Example: R.layout.activity_eraser maps to 1, which selects case 1 and builds
    // EraserBindingImpl.
    LAYOUT_ID_LOOKUP.put(R.layout.activity_eraser, 1);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_image, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_manager, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, 7);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_common_title, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, 11);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, so the block is skipped and null is returned.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws before the switch, so each case may assume a tag exists.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names, so check the case rather than the name:
      // activity_image builds PreviewBinding, activity_main builds ActivityHomeBinding, and
      // fragment_home builds ModuleGridBindingImpl. A matching local id with the wrong tag throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_eraser_0".equals(tag)) {
            return new EraserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eraser is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_image_0".equals(tag)) {
            return new PreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_permission_manager_0".equals(tag)) {
            return new PermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_manager is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new TitleWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new PolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new AgreementDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new ModuleGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new UserPolicyPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_common_title_0".equals(tag)) {
            return new StatusBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_title is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_preview_0".equals(tag)) {
            // This one class is named by its full package path rather than through an import.
            return new databinding.ActivityPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null without touching the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; no case constructs a multi-root binding, so a non-throwing call
      // always ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_home_0" gives R.layout.fragment_home, while
    // "layout/fragment_home_1" or any unlisted tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give "_all" and "clickListener"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, returned in the order listed.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bravotra.baselib.DataBinderMapperImpl());
    result.add(new com.bravotra.puzzcommon.DataBinderMapperImpl());
    result.add(new com.nordera.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key must equal the tag string that getDataBinder compares for the same layout.
      sKeys.put("layout/activity_eraser_0", R.layout.activity_eraser);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_permission_manager_0", R.layout.activity_permission_manager);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/layout_common_title_0", R.layout.layout_common_title);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
    }

    private InnerLayoutIdLookup() {}
  }
}
