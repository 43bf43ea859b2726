/*
 * Maps layout resource ids to binding classes for two layouts, the file preview and the splash
 * screen. It checks the root view's tag before building a binding. getDataBinder looks the layout
 * up in layoutIds and needs a tag of the form layout/<name>_0. getLayoutId goes from a tag back to
 * a layout. Layouts this mapper does not know are left to the mappers returned by
 * collectDependencies.
 */
package app.binding2;

import ai.ralnerel.eachchat.R;

import app.resources.AppGlobals;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.ActivityNewPreviewStartBinding;
import app.binding.layout.ActivitySplashBinding;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local ids 2 and 3; an absent key reads as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_new_preview_start, 2);
    layoutIds.put(R.layout.activity_splash, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any other layout, get returns 0, the check below fails, and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  2: {
          // The tag must match exactly, e.g. activity_splash needs the tag
          // layout/activity_splash_0; any other tag throws with the received value.
          if("layout/activity_new_preview_start_0".equals(tag)) {
            return new ActivityNewPreviewStartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_preview_start is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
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
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // No id-to-name mapping is provided; the result is always null.
    return null;
  }

  /** The layout of a root tag ("layout/<name>_0"); 0 for a layout that is not this mapper's. */
  @Override
  public int getLayoutId(String tag) {
    // Rebuilds each registered layout's expected tag from its resource entry name and compares it
    // with the given tag, e.g. layout/activity_splash_0 gives R.layout.activity_splash.
    // AppGlobals.appContext must be set before this is called.
    for (int i = 0; i < layoutIds.size(); i++) {
      if (("layout/" + AppGlobals.appContext.getResources().getResourceEntryName(layoutIds.keyAt(i)) + "_0").equals(tag)) {
        return layoutIds.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Data binding consults these two mappers for layouts that this mapper returns null for.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new app.core.LayoutBinderMapper());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
