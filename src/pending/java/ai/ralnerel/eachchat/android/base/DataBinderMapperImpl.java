/*
 * Maps layout resource ids to binding classes for six layouts, and answers the reverse and name
 * lookups data binding asks for. getDataBinder turns the resource id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one expected string for that
 * layout, and builds the matching binding. getLayoutId runs the other way, from tag to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString names binding variables through
 * InnerBrLookup.
 */
package ai.ralnerel.eachchat.android.base;

import ai.ralnerel.eachchat.android.base.databinding.ActivityFilePickerBindingImpl;
import ai.ralnerel.eachchat.android.base.databinding.ActivityWebviewBindingImpl;
import ai.ralnerel.eachchat.android.base.databinding.ItemFileListBindingImpl;
import ai.ralnerel.eachchat.android.base.databinding.ItemFilePathBindingImpl;
import ai.ralnerel.eachchat.android.base.databinding.SearchTitleBarBindingImpl;
import ai.ralnerel.eachchat.android.base.databinding.SearchingLayoutBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes begin at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these six.
   */
  private static final int LAYOUT_ACTIVITYFILEPICKER = 1;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_ITEMFILELIST = 3;

  private static final int LAYOUT_ITEMFILEPATH = 4;

  private static final int LAYOUT_SEARCHTITLEBAR = 5;

  private static final int LAYOUT_SEARCHINGLAYOUT = 6;

  /**
   * Filled once when the class loads; the static block below puts all six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_picker, LAYOUT_ACTIVITYFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_list, LAYOUT_ITEMFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_path, LAYOUT_ITEMFILEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_title_bar, LAYOUT_SEARCHTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searching_layout, LAYOUT_SEARCHINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id not in the table reads as 0, skips the switch and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag tells which layout file the view came from, so a view without one cannot be
      // matched and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILEPICKER: {
          // Example: a view inflated from activity_file_picker must carry exactly
          // "layout/activity_file_picker_0"; any other tag throws rather than returning null.
          if("layout/activity_file_picker_0".equals(tag)) {
            return new ActivityFilePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILELIST: {
          if("layout/item_file_list_0".equals(tag)) {
            return new ItemFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILEPATH: {
          if("layout/item_file_path_0".equals(tag)) {
            return new ItemFilePathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_path is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTITLEBAR: {
          if("layout/search_title_bar_0".equals(tag)) {
            return new SearchTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHINGLAYOUT: {
          if("layout/searching_layout_0".equals(tag)) {
            return new SearchingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searching_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for any of the six layouts this overload returns null once the first
      // view's tag is present; a missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Checked before unboxing, since returning a null Integer as int would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id not in InnerBrLookup, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name equals this class's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys run 0 to 7 without gaps; each value is the variable name for that id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedFile");
      sKeys.put(2, "item");
      sKeys.put(3, "pickFileEnabled");
      sKeys.put(4, "vm");
      sKeys.put(5, "count");
      sKeys.put(6, "listener");
      sKeys.put(7, "position");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings getDataBinder compares against, so this table,
     * INTERNAL_LAYOUT_ID_LOOKUP and the switch must change together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_file_picker_0", R.layout.activity_file_picker);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/item_file_list_0", R.layout.item_file_list);
      sKeys.put("layout/item_file_path_0", R.layout.item_file_path);
      sKeys.put("layout/search_title_bar_0", R.layout.search_title_bar);
      sKeys.put("layout/searching_layout_0", R.layout.searching_layout);
    }
  }
}
