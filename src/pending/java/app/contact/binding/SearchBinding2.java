/*
 * Concrete search binding built from two included layouts and one id-mapped list. The root is in
 * slot 0, the included bindings in slots 1 and 2, and the recycler in slot 3. Invalidation,
 * pending checks, the lifecycle owner and execution are each passed on to both child bindings. Its
 * own dirty mask tracks only changes the children report (0x1 and 0x2) and a full invalidation
 * (0x4).
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;
import app.client.android.core.contact.R;
import app.binding.ViewIds;

public class SearchBinding2 extends SearchBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The includes table is sized for the four slots. The entry at index 0 states that the
        // root holds both includes, gives their tags, places them in slots 1 and 2, and names
        // their layout ids.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"search_title_bar", "searching_layout"},
                new int[] {1, 2},
                new int[] {LayoutIds.search_title_bar,
                        LayoutIds.searching_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id, and it is placed in slot 3.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout linearLayout;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slots for the two children: searchingLayout is slot 0
        // and searchTitleBar is slot 1, as onFieldChange dispatches them.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[3]
                , (SearchToolbarBaseBinding) bindings[1]
                , (LoadingSearchBaseBinding) bindings[2]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full rebind also refreshes the included
        // layouts.
        searchTitleBar.invalidateAll();
        searchingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while either child still has pending work.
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
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner so any LiveData they observe follows the same lifecycle.
        searchTitleBar.setLifecycleOwner(lifecycleOwner);
        searchingLayout.setLifecycleOwner(lifecycleOwner);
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
    public final boolean onChangeSearchingLayout(LoadingSearchBaseBinding SearchingLayout, int fieldId) {
        // Only ViewIds.STATE_IDLE counts as a change and sets bit 0x1. Any other field id is
        // ignored.
        if (fieldId == ViewIds.STATE_IDLE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchTitleBar(SearchToolbarBaseBinding SearchTitleBar, int fieldId) {
        // Same rule as for the loading layout, but recorded in bit 0x2.
        if (fieldId == ViewIds.STATE_IDLE) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dirty bits are read but no view of this layout is set directly. A pass only runs the
        // pending bindings of the two children.
        executeBindingsOn(searchTitleBar);
        executeBindingsOn(searchingLayout);
    }
}
