/*
 * Binds a search list layout whose root LinearLayout holds an included search toolbar, an included
 * loading layout and a RecyclerView. The static tables tell mapBindings which array slot each
 * included layout and view id fills, and the second constructor reads those slots back. It holds
 * no variables of its own. Its dirty bits only record a full invalidation or a change signal from
 * either nested binding, and executeBindings just clears them and runs both nested bindings.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

public class SearchListBinding extends AbstractSearchBinding {

    /**
     * The size 4 matches the binding array: slot 0 is the root, slots 1 and 2 are the included
     * toolbar and loading layout inside it, and the recycler view id is mapped to slot 3 below.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[] {"search_title_bar", "searching_layout"},
                new int[] {1, 2},
                new int[] {app.resources.LayoutIds.search_title_bar, app.resources.LayoutIds.searching_layout});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(app.binding.ResourceIds.recycler_view, 3);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4; bit
     * 0x1 marks the loading layout as changed and 0x2 the toolbar.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once to fill the four-slot array, then hands it to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_BY_ID));
    }
    public SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Assigning instead of OR-ing discards the narrower bits, since 0x4 already means
                // a full rebind; the nested bindings are invalidated too so their own views
                // refresh.
                mDirtyFlags = 0x4L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchTitleBar.setLifecycleOwner(lifecycleOwner);
        this.searchingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchingLayout((LoadingSearchBaseBinding) object, fieldId);
            case 1 :
                return onChangeSearchTitleBar((SearchToolbarBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchingLayout(LoadingSearchBaseBinding localData, int fieldId) {
        if (fieldId == app.binding.ViewIds.STATE_IDLE) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchTitleBar(SearchToolbarBaseBinding localData, int fieldId) {
        if (fieldId == app.binding.ViewIds.STATE_IDLE) {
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
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(searchTitleBar);
        executeBindingsOn(searchingLayout);
    }
}
