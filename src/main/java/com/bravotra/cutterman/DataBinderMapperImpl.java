/*
 * Maps this module's four layouts to their binding classes in both directions: a layout resource
 * id plus the root view's tag gives a new binding, and a tag string gives back a layout id. The
 * root mapper registers it with addMapper, and collectDependencies names the base-adapter and
 * common-module mappers it relies on. Resource ids are first reduced to local numbers 1 to 4 in
 * INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on those. Unknown layouts give null or 0
 * rather than an error, so the merged mapper can go on to ask its other mappers.
 */
package com.bravotra.cutterman;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.cutterman.databinding.ActivityCutterManBindingImpl;
import com.bravotra.cutterman.databinding.ActivityCutterPreviewBindingImpl;
import com.bravotra.cutterman.databinding.RecyclerCutterManItemBindingImpl;
import com.bravotra.cutterman.databinding.RecyclerCutterManShowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layout resource ids and tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYCUTTERMAN = 1;

  private static final int LAYOUT_ACTIVITYCUTTERPREVIEW = 2;

  private static final int LAYOUT_RECYCLERCUTTERMANITEM = 3;

  private static final int LAYOUT_RECYCLERCUTTERMANSHOW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutter_man, LAYOUT_ACTIVITYCUTTERMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutter_preview, LAYOUT_ACTIVITYCUTTERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_cutter_man_item, LAYOUT_RECYCLERCUTTERMANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_cutter_man_show, LAYOUT_RECYCLERCUTTERMANSHOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // MergedDataBinderMapper.addMapper also adds each mapper listed here, so registering this one
    // mapper brings in both of these as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bravotra.puzzcommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_cutter_preview gives 2 and reaches the second case, while a
    // layout from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be checked, so a null tag throws even for a layout
      // this module owns.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUTTERMAN: {
          // Each layout has only the _0 variant, so any other tag on the root throws instead of
          // returning null.
          if("layout/activity_cutter_man_0".equals(tag)) {
            return new ActivityCutterManBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cutter_man is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUTTERPREVIEW: {
          if("layout/activity_cutter_preview_0".equals(tag)) {
            return new ActivityCutterPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cutter_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERCUTTERMANITEM: {
          if("layout/recycler_cutter_man_item_0".equals(tag)) {
            return new RecyclerCutterManItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_cutter_man_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERCUTTERMANSHOW: {
          if("layout/recycler_cutter_man_show_0".equals(tag)) {
            return new RecyclerCutterManShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_cutter_man_show is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this module does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks the first view's tag; every path through this method
    // ends in null.
    if(localizedLayoutId > 0) {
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
    // This is the reverse of the tags checked in getDataBinder; an unknown tag gives 0, the same
    // as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0, "_all", stands for every variable, and id 1 is clickListener; any other id gives
      // null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_cutter_man_0", R.layout.activity_cutter_man);
      sKeys.put("layout/activity_cutter_preview_0", R.layout.activity_cutter_preview);
      sKeys.put("layout/recycler_cutter_man_item_0", R.layout.recycler_cutter_man_item);
      sKeys.put("layout/recycler_cutter_man_show_0", R.layout.recycler_cutter_man_show);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
