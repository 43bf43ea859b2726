/*
 * Binds a LinearLayout root holding a RecyclerView and two included layouts, a search title bar
 * and a searching indicator; it declares no variables of its own. Its work is forwarding:
 * invalidation, pending-binding checks, lifecycle owner and execution all fan out to both child
 * bindings. Child changes arrive as local fields 0 and 1 and only set dirty bits here; the
 * children render themselves when executeBindingsOn runs them.
 */
package app.filepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.databinding.DataBindingComponent;

import androidx.lifecycle.LifecycleOwner;

public class SearchRecyclerBindingImpl extends SearchRecyclerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  static {
    // Four slots; slot 0, the root, includes search_title_bar and searching_layout, which land in
    // slots 1 and 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"search_title_bar", "searching_layout"}, new int[] {1, 2}, new int[] {LayoutIds.search_title_bar, LayoutIds.searching_layout});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by its id and stored in slot 3.
    sViewsWithIds.put(ViewIds.recycler_view, 3);
  }
  public SearchRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public SearchRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: id 0 is the searching layout and id 1 the title bar, as onFieldChange
    // dispatches them.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[3]
        , (app.filepicker.databinding.SearchToolbarBaseBinding) bindings[1]
        , (app.filepicker.databinding.LoadingSearchBaseBinding) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is this binding's own full-invalidation bit, while 0x1 and 0x2 mark child changes.
        // Both children are invalidated too, so a full rebind covers them.
        mDirtyFlags = 4;
    }
    searchTitleBar.invalidateAll();
    searchingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or either included binding has any queued.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (searchTitleBar.hasPendingBindings()) {
        return true;
    }
    if (searchingLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passed on to both children so the LiveData they observe follows the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    searchTitleBar.setLifecycleOwner(lifecycleOwner);
    searchingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchingLayout((app.filepicker.databinding.LoadingSearchBaseBinding) object, fieldId);
      case 1 :
        return onChangeSearchTitleBar((app.filepicker.databinding.SearchToolbarBaseBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSearchingLayout(app.filepicker.databinding.LoadingSearchBaseBinding SearchingLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSearchTitleBar(app.filepicker.databinding.SearchToolbarBaseBinding SearchTitleBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are only cleared, with no value bound here; each child then runs its own pending
      // bindings through executeBindingsOn.
      mDirtyFlags = 0;
    }
    executeBindingsOn(searchTitleBar);
    executeBindingsOn(searchingLayout);
  }
}
