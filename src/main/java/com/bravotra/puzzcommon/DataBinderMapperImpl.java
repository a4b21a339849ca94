/*
 * Resolves this module's data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag then chooses and checks which binding class to build. InnerLayoutIdLookup maps the
 * other way, from tag to resource id, and InnerBrLookup turns variable ids into names.
 * collectDependencies names one further mapper, taken from the data binding library's base
 * adapters.
 */
package com.bravotra.puzzcommon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzcommon.databinding.ActivityPuzzlePhotoBindingImpl;
import com.bravotra.puzzcommon.databinding.FragmentPuzzPhotoBindingImpl;
import com.bravotra.puzzcommon.databinding.FragmentPuzzlePhotoItemBindingImpl;
import com.bravotra.puzzcommon.databinding.ItemMediaCheckedLayoutPuzzleBindingImpl;
import com.bravotra.puzzcommon.databinding.PuzzlecommonItemMediaCheckedLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYPUZZLEPHOTO = 1;

  private static final int LAYOUT_FRAGMENTPUZZPHOTO = 2;

  private static final int LAYOUT_FRAGMENTPUZZLEPHOTOITEM = 3;

  private static final int LAYOUT_ITEMMEDIACHECKEDLAYOUTPUZZLE = 4;

  private static final int LAYOUT_PUZZLECOMMONITEMMEDIACHECKEDLAYOUT = 5;

  /**
   * Capacity 5 matches the five layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle_photo, LAYOUT_ACTIVITYPUZZLEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzz_photo, LAYOUT_FRAGMENTPUZZPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_photo_item, LAYOUT_FRAGMENTPUZZLEPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_checked_layout_puzzle, LAYOUT_ITEMMEDIACHECKEDLAYOUTPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.puzzlecommon_item_media_checked_layout, LAYOUT_PUZZLECOMMONITEMMEDIACHECKEDLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Unknown layout ids come back as 0 and fall through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, an untagged root view is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPUZZLEPHOTO: {
          // The tag must be exactly "layout/<layout name>_0". For example, a root tagged
          // "layout/activity_puzzle_photo_0" with the activity_puzzle_photo id builds
          // ActivityPuzzlePhotoBindingImpl, while any other tag throws.
          if("layout/activity_puzzle_photo_0".equals(tag)) {
            return new ActivityPuzzlePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZPHOTO: {
          if("layout/fragment_puzz_photo_0".equals(tag)) {
            return new FragmentPuzzPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzz_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLEPHOTOITEM: {
          if("layout/fragment_puzzle_photo_item_0".equals(tag)) {
            return new FragmentPuzzlePhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIACHECKEDLAYOUTPUZZLE: {
          if("layout/item_media_checked_layout_puzzle_0".equals(tag)) {
            return new ItemMediaCheckedLayoutPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_checked_layout_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_PUZZLECOMMONITEMMEDIACHECKEDLAYOUT: {
          if("layout/puzzlecommon_item_media_checked_layout_0".equals(tag)) {
            return new PuzzlecommonItemMediaCheckedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for puzzlecommon_item_media_checked_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both give 0, the same value used for unknown layouts.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Known ids are 0 and 1; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty view arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a known layout still needs a tagged first view and then
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Each key equals the BR constant of the same name, so these entries must stay in step with
     * BR.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tags checked in getDataBinder; values are the matching R.layout ids.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_puzzle_photo_0", R.layout.activity_puzzle_photo);
      sKeys.put("layout/fragment_puzz_photo_0", R.layout.fragment_puzz_photo);
      sKeys.put("layout/fragment_puzzle_photo_item_0", R.layout.fragment_puzzle_photo_item);
      sKeys.put("layout/item_media_checked_layout_puzzle_0", R.layout.item_media_checked_layout_puzzle);
      sKeys.put("layout/puzzlecommon_item_media_checked_layout_0", R.layout.puzzlecommon_item_media_checked_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
