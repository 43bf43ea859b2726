/*
 * Builds the binding for a layout whose root LinearLayout holds two included layouts and a
 * RecyclerView, and keeps those includes in step with it. A long of dirty bits, guarded by
 * synchronized blocks on this, records pending work: 0x1 for the loading layout, 0x2 for the
 * toolbar and 0x4 for everything. Invalidation, pending checks, lifecycle owners and binding runs
 * are each passed on to both includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.attachment.ViewIds;
import app.attachment.ViewState;
import app.resources.LayoutIds;
import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

public class SearchRoomFileBindingImpl extends SearchRoomFileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. Both includes sit under slot 0, the root, and take slots 1
        // and 2 with their own layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"search_title_bar", "searching_layout"},
                new int[]{1, 2}, new int[]{LayoutIds.search_title_bar, LayoutIds.searching_layout});
        sViewsWithIds = new SparseIntArray();
        // The view with ViewIds.recycler_view is put in slot 3, which the second constructor casts
        // to RecyclerView.
        sViewsWithIds.put(ViewIds.recycler_view, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    public SearchRoomFileBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }
    public SearchRoomFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // The 2 counts the watched local fields, the two includes. onFieldChange numbers them 0
        // for the loading layout and 1 for the toolbar.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (app.filepicker.databinding.SearchToolbarBaseBinding) bindings[1]
                , (app.filepicker.databinding.LoadingSearchBaseBinding) bindings[2]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them, so earlier
                // bits give way to the full-rebind bit. Both includes are then invalidated before
                // a rebind is requested.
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
        // This binding's own flags are checked first under the lock. If they are clear, a pending
        // change in either include still counts.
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
    public final boolean onChangeSearchingLayout(LoadingSearchBaseBinding SearchingLayout, int fieldId) {
        // Only a change reported with field id ViewState.STATE_NONE sets 0x1 and returns true. Any
        // other id returns false and marks nothing.
        if (fieldId == ViewState.STATE_NONE) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchTitleBar(SearchToolbarBaseBinding SearchTitleBar, int fieldId) {
        if (fieldId == ViewState.STATE_NONE) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed together under the lock, so a change flagged during the run
        // survives for the next pass. Each include then runs its own pending bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(searchTitleBar);
        ViewDataBinding.executeBindingsOn(searchingLayout);
    }
}
