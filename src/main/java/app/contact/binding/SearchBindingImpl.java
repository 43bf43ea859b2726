/*
 * Concrete binding for the search layout, which nests two included layouts and one RecyclerView.
 * mapBindings uses sIncludes to build the toolbar and loading bindings into slots 1 and 2. It uses
 * sViewsWithIds to put the results list in slot 3, with the root LinearLayout at 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each call through to both includes.
 * onFieldChange turns a change in either include into a dirty bit of this binding.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ResourceIds;
import app.binding.ViewIds;
import app.resources.LayoutIds;
import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

public class SearchBindingImpl extends SearchBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public SearchBindingImpl(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, one per include: onFieldChange receives the searching layout as field 0
    // and the toolbar as field 1.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[3]
        , (SearchToolbarBaseBinding) bindings[1]
        , (LoadingSearchBaseBinding) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The includes keep their own dirty flags, so invalidating only this binding would leave
    // theirs untouched.
    searchTitleBar.invalidateAll();
    searchingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A change pending only inside an include still counts as pending here, even when this
    // binding's own flags are 0.
    if (searchTitleBar.hasPendingBindings()) {
      return true;
    }
    if (searchingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each include receives the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    searchTitleBar.setLifecycleOwner(lifecycleOwner);
    searchingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Example: a STATE_IDLE change on the toolbar arrives as field 1, ORs 0x2L into the flags
      // and returns true. Any other field id returns false and leaves the flags as they were.
      case 0 :
        return onChangeSearchingLayout((LoadingSearchBaseBinding) object, fieldId);
      case 1 :
        return onChangeSearchTitleBar((SearchToolbarBaseBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSearchingLayout(LoadingSearchBaseBinding SearchingLayout, int fieldId) {
    if (fieldId == ViewIds.STATE_IDLE) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSearchTitleBar(SearchToolbarBaseBinding SearchTitleBar, int fieldId) {
    if (fieldId == ViewIds.STATE_IDLE) {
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
      mDirtyFlags = 0;
    }
    // the included layouts bind themselves
    ViewDataBinding.executeBindingsOn(searchTitleBar);
    ViewDataBinding.executeBindingsOn(searchingLayout);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = 0xffffffffffffffffL;
  static {
    // The array is sized for the four slots. Entry 0, the root, declares the two includes: the
    // search_title_bar and searching_layout tags map to slots 1 and 2 and to their layout ids.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"search_title_bar","searching_layout"},
        new int[] {1,2},
        new int[] {LayoutIds.search_title_bar, LayoutIds.searching_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.search_result_rv, 3);
  }
}
