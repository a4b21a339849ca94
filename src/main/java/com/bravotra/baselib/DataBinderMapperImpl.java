/*
 * Data binding mapper for two layouts of this module: getDataBinder turns a global layout id into
 * a small local id through LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching
 * binding class. getLayoutId does the reverse lookup from tag to layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names BR ids through InnerBrLookup. Layouts not
 * listed here give null or 0, and collectDependencies supplies the base adapters mapper.
 */
package com.bravotra.baselib;

import app.databinding.ListBindingImpl;
import app.databinding.ContentBindingImpl;

import androidx.databinding.DataBindingComponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res2.ViewIds;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local ids are 1 and 3; SparseIntArray.get returns 0 for a missing key, so only positive values
   * mean a layout of this module.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    LAYOUT_ID_LOOKUP.put(ViewIds.LAYOUT_ACTIVITY_WEB, 1);
    LAYOUT_ID_LOOKUP.put(ViewIds.LAYOUT_FRAGMENT_PHOTO_SELECT, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id missing from the table skips the block and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string ending in "_0"; any other non-null tag throws
      // IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_photo_select_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_select is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case builds a multi-root binding, so this
      // method returns null whenever it does not throw.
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
    // Unknown tags return 0, the same "not here" value that LAYOUT_ID_LOOKUP uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is known; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_web_0", ViewIds.LAYOUT_ACTIVITY_WEB);
      sKeys.put("layout/fragment_photo_select_0", ViewIds.LAYOUT_FRAGMENT_PHOTO_SELECT);
    }

    private InnerLayoutIdLookup() {}
  }
}
