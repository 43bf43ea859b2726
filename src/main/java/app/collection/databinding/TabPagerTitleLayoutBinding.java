/*
 * Concrete binding for a LinearLayout root that holds a TitleBar, a TabLayout and a ViewPager and
 * has no bound variables. mapBindings fills a four-slot array using the static id table. The
 * constructor routes the slots into the base fields and its own rootLayout, then marks the binding
 * dirty so that the first rebind clears the flag.
 */
package app.collection.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.collection.ViewIds;

public class TabPagerTitleLayoutBinding extends TabPagerTitleBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> slot in the bindings array
  static {
    // Slots 1 to 3 follow the root's slot 0, so the array size passed to mapBindings is 4.
    sViewsWithIds.put(ViewIds.title_bar, 1);
    sViewsWithIds.put(ViewIds.tab_layout, 2);
    sViewsWithIds.put(ViewIds.view_pager, 3);
  }

  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;

  public TabPagerTitleLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  public TabPagerTitleLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The base order is tab layout, title bar, view pager, so the slots are passed as 2, 1, 3.
    super(_bindingComponent, _root, 0, (TabLayout) _bindings[2], (TitleBar) _bindings[1]
        , (ViewPager) _bindings[3]);
    // The base class has no root field, so the root from slot 0 is kept here.
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // no bound variables: only clears the dirty flags
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }

}
