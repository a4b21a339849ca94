/*
 * Turns this module's layout resource ids into binding objects for the data binding runtime, and
 * turns tag strings and variable ids into lookups it can use. getDataBinder first maps a layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 12. It then checks the root view's
 * tag against the exact string expected for that layout before constructing the matching Impl
 * class. InnerLayoutIdLookup works in the other direction, from tag string to layout id, and
 * InnerBrLookup maps variable ids to names. collectDependencies returns the mappers of the base
 * adapters library and of the puzzcommon module, which are used together with this one.
 */
package com.bravotra.puzzlemodel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravotra.puzzlemodel.databinding.ActivityPicSizeModifyBindingImpl;
import com.bravotra.puzzlemodel.databinding.ActivitySaveBitmapBindingImpl;
import com.bravotra.puzzlemodel.databinding.ActivityTransverseLongitudinalBindingImpl;
import com.bravotra.puzzlemodel.databinding.ActivityWebPagePuzzleBindingImpl;
import com.bravotra.puzzlemodel.databinding.ActivityWebScreenshotsBindingImpl;
import com.bravotra.puzzlemodel.databinding.DialogHvPuzzleBindingImpl;
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleBackgroundBindingImpl;
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelBorderBindingImpl;
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelEditBindingImpl;
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelMenuBindingImpl;
import com.bravotra.puzzlemodel.databinding.ItemPuzzleModelColorBgBindingImpl;
import com.bravotra.puzzlemodel.databinding.RecycItemPuzzleBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYPICSIZEMODIFY = 1;

  private static final int LAYOUT_ACTIVITYSAVEBITMAP = 2;

  private static final int LAYOUT_ACTIVITYTRANSVERSELONGITUDINAL = 3;

  private static final int LAYOUT_ACTIVITYWEBPAGEPUZZLE = 4;

  private static final int LAYOUT_ACTIVITYWEBSCREENSHOTS = 5;

  private static final int LAYOUT_DIALOGHVPUZZLE = 6;

  private static final int LAYOUT_FRAGMENTPUZZLEBACKGROUND = 7;

  private static final int LAYOUT_FRAGMENTPUZZLEMODELBORDER = 8;

  private static final int LAYOUT_FRAGMENTPUZZLEMODELEDIT = 9;

  private static final int LAYOUT_FRAGMENTPUZZLEMODELMENU = 10;

  private static final int LAYOUT_ITEMPUZZLEMODELCOLORBG = 11;

  private static final int LAYOUT_RECYCITEMPUZZLE = 12;

  /**
   * The capacity of 12 matches the twelve layouts put below. Every layout added here also needs a
   * constant, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_size_modify, LAYOUT_ACTIVITYPICSIZEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_bitmap, LAYOUT_ACTIVITYSAVEBITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transverse_longitudinal, LAYOUT_ACTIVITYTRANSVERSELONGITUDINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_page_puzzle, LAYOUT_ACTIVITYWEBPAGEPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_screenshots, LAYOUT_ACTIVITYWEBSCREENSHOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hv_puzzle, LAYOUT_DIALOGHVPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_background, LAYOUT_FRAGMENTPUZZLEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_model_border, LAYOUT_FRAGMENTPUZZLEMODELBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_model_edit, LAYOUT_FRAGMENTPUZZLEMODELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_model_menu, LAYOUT_FRAGMENTPUZZLEMODELMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_puzzle_model_color_bg, LAYOUT_ITEMPUZZLEMODELCOLORBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyc_item_puzzle, LAYOUT_RECYCITEMPUZZLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bravotra.puzzcommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that belongs to another module gets 0 here, skips the whole block and ends at
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a foreign layout with no
      // tag returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected before the switch, because every case decides by comparing
        // against a tag string.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPICSIZEMODIFY: {
          // Each case accepts exactly one tag string. A view whose tag differs raises
          // IllegalArgumentException and includes the received tag, rather than building a binding
          // over the wrong view tree.
          if("layout/activity_pic_size_modify_0".equals(tag)) {
            return new ActivityPicSizeModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_size_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEBITMAP: {
          if("layout/activity_save_bitmap_0".equals(tag)) {
            return new ActivitySaveBitmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_bitmap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSVERSELONGITUDINAL: {
          if("layout/activity_transverse_longitudinal_0".equals(tag)) {
            return new ActivityTransverseLongitudinalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transverse_longitudinal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGEPUZZLE: {
          if("layout/activity_web_page_puzzle_0".equals(tag)) {
            return new ActivityWebPagePuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSCREENSHOTS: {
          if("layout/activity_web_screenshots_0".equals(tag)) {
            return new ActivityWebScreenshotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_screenshots is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHVPUZZLE: {
          if("layout/dialog_hv_puzzle_0".equals(tag)) {
            return new DialogHvPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hv_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLEBACKGROUND: {
          if("layout/fragment_puzzle_background_0".equals(tag)) {
            return new FragmentPuzzleBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLEMODELBORDER: {
          if("layout/fragment_puzzle_model_border_0".equals(tag)) {
            return new FragmentPuzzleModelBorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle_model_border is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLEMODELEDIT: {
          if("layout/fragment_puzzle_model_edit_0".equals(tag)) {
            return new FragmentPuzzleModelEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle_model_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLEMODELMENU: {
          if("layout/fragment_puzzle_model_menu_0".equals(tag)) {
            return new FragmentPuzzleModelMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle_model_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUZZLEMODELCOLORBG: {
          if("layout/item_puzzle_model_color_bg_0".equals(tag)) {
            return new ItemPuzzleModelColorBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_puzzle_model_color_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCITEMPUZZLE: {
          if("layout/recyc_item_puzzle_0".equals(tag)) {
            return new RecycItemPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyc_item_puzzle is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // known id either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value the SparseIntArray lookup uses for
    // "not found".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer only after the null check, so an unknown tag cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this still requires the first view to carry a tag, but every path then
    // returns null, so no layout here is bound from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Holds exactly two names, and the capacity matches them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so adding a layout
     * means changing both places in step.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each entry is the reverse of one INTERNAL_LAYOUT_ID_LOOKUP entry. For example,
      // "layout/recyc_item_puzzle_0" gives R.layout.recyc_item_puzzle, which then maps to local
      // number 12 in getDataBinder.
      sKeys.put("layout/activity_pic_size_modify_0", R.layout.activity_pic_size_modify);
      sKeys.put("layout/activity_save_bitmap_0", R.layout.activity_save_bitmap);
      sKeys.put("layout/activity_transverse_longitudinal_0", R.layout.activity_transverse_longitudinal);
      sKeys.put("layout/activity_web_page_puzzle_0", R.layout.activity_web_page_puzzle);
      sKeys.put("layout/activity_web_screenshots_0", R.layout.activity_web_screenshots);
      sKeys.put("layout/dialog_hv_puzzle_0", R.layout.dialog_hv_puzzle);
      sKeys.put("layout/fragment_puzzle_background_0", R.layout.fragment_puzzle_background);
      sKeys.put("layout/fragment_puzzle_model_border_0", R.layout.fragment_puzzle_model_border);
      sKeys.put("layout/fragment_puzzle_model_edit_0", R.layout.fragment_puzzle_model_edit);
      sKeys.put("layout/fragment_puzzle_model_menu_0", R.layout.fragment_puzzle_model_menu);
      sKeys.put("layout/item_puzzle_model_color_bg_0", R.layout.item_puzzle_model_color_bg);
      sKeys.put("layout/recyc_item_puzzle_0", R.layout.recyc_item_puzzle);
    }

    /**
     * The private constructor blocks instances, so only the static map is used.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
