/*
 * Concrete binding for the contacts search layout. It maps the inflated views into slots, wires
 * the two included bindings, and uses a dirty-bit word to decide when a rebind is pending.
 * invalidateAll, onFieldChange and executeBindings all share dirtyFlags under a lock on this
 * instance. executeBindings clears the bits and then runs the included bindings.
 */
package app.binding.layout;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

import ai.ralnerel.eachchat.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityContactsSearchBinding extends ActivityContactsSearchBase {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public final LinearLayout rootLayout;

  static {
    // Four binding slots in all; the includes hang under slot 0, the root, and occupy slots 1 and
    // 2 in the order of the names.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, 
        new String[] {"search_title_bar", "searching_layout"},
        new int[] {1, 2},
        new int[] {R.layout.search_title_bar,
            R.layout.searching_layout});
    // Slot 3 is the results list, the only plain view found by id rather than through an include.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.search_result_rv, 3);
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  public ActivityContactsSearchBinding(DataBindingComponent bindingComponent, View root) {
    // Gathers the root, the includes and the id-mapped view into a four-element array that the
    // second constructor indexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public ActivityContactsSearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 reserves observed-field ids 0 and 1, which onFieldChange maps to
    // the loading layout and the toolbar.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (app.filepicker.databinding.SearchToolbarBaseBinding) bindings[1]
        , (app.filepicker.databinding.LoadingSearchBaseBinding) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, because invalidateAll calls into searchTitleBar
    // and searchingLayout.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: it replaces the all-ones initial value with just flag 2, the
        // whole-layout flag.
        dirtyFlags = 0x4L;
    }
    // The included bindings are invalidated too, so that one executeBindings pass refreshes them
    // as well.
    searchTitleBar.invalidateAll();
    searchingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock pairs with the locked writes in invalidateAll and the onChange methods, so a
        // bit set on another thread is seen here.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work inside either include counts as pending for this binding.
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
    // Bailing out.
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.searchTitleBar.setLifecycleOwner(lifecycleOwner);
    this.searchingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids outside 0 and 1 fall through and return false, meaning no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchingLayout((app.filepicker.databinding.LoadingSearchBaseBinding) object, fieldId);
      case 1 :
        return onChangeSearchTitleBar((app.filepicker.databinding.SearchToolbarBaseBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSearchingLayout(LoadingSearchBaseBinding SearchingLayout, int fieldId) {
    // Field id 0 is the only id that marks the include dirty and returns true; any other id
    // returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSearchTitleBar(SearchToolbarBaseBinding SearchTitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared in one locked step, so a bit set while the includes run
    // waits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(searchTitleBar);
    ViewDataBinding.executeBindingsOn(searchingLayout);
  }
  /* flag mapping
      flag 0 (0x1L): searchingLayout
      flag 1 (0x2L): searchTitleBar
      flag 2 (0x4L): null
    flag mapping end*/
}
