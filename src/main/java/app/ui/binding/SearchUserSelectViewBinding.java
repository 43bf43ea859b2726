/*
 * Binds the user-selection layout that contains two included layouts. mapBindings fills 11 slots:
 * the RelativeLayout root at 0, the LinearLayout at 1 that holds the includes, the included
 * bindings at 2 and 3, and id-mapped views at 4 to 10. Bits 0x1 and 0x2 record whole-object
 * changes from the searching layout and the title bar, and 0x4 marks a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to both children, so the children are bound during this binding's pass.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.UserListMoreView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;
import app.ui.BR;
import app.attachment.ViewIds;

public class SearchUserSelectViewBinding extends SearchUserSelectBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
        public static final SparseIntArray sViewsWithIds;
        static {
                // The includes sit under the view at slot 1, and their bindings go to slots 2 and
                // 3. The names, slots and layout ids are paired by position in the three arrays.
                sIncludes.setIncludes(1, new String[]{"search_title_bar", "searching_layout"}, new int[]{2, 3}, new int[]{app.resources.LayoutIds.search_title_bar, app.resources.LayoutIds.searching_layout});
                sViewsWithIds = new SparseIntArray();
                // Ids start at slot 4 because 0 to 3 are taken by the root, the include parent and
                // the two includes.
                sViewsWithIds.put(ViewIds.recycler_view, 4);
                sViewsWithIds.put(ViewIds.bottom_layout, 5);
                sViewsWithIds.put(ViewIds.choose_tip_tv, 6);
                sViewsWithIds.put(ViewIds.person_count_tv, 7);
                sViewsWithIds.put(ViewIds.confirm_btn, 8);
                sViewsWithIds.put(ViewIds.layout_select_members, 9);
                sViewsWithIds.put(ViewIds.ll_select_members, 10);
                }
        // views
        public final RelativeLayout rootLayout;
        public final LinearLayout rootGroup;
        // runtime
        public long mDirtyFlags = -1L;

    public SearchUserSelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, matching the size given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }


    public SearchUserSelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (UserListMoreView) bindings[10]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[4]
            , (SearchToolbarBaseBinding) bindings[2]
            , (LoadingSearchBaseBinding) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootGroup = (LinearLayout) bindings[1];
        // Clears the layout tags on both parent views before the root is tied to this binding.
        this.rootGroup.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                    mDirtyFlags = 0x4L;
            }
                    // The children are invalidated as well so their own bindings rerun;
                    // requestRebind then schedules the parent pass that executes them.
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
                    // Pending work in either child counts as pending here, so a caller that waits
                    // on this binding also waits for the included layouts.
                    if (searchTitleBar.hasPendingBindings()) {
                        return true;
                    }
                    if (searchingLayout.hasPendingBindings()) {
                        return true;
                    }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included layouts get the same lifecycle owner as this binding.
        searchTitleBar.setLifecycleOwner(lifecycleOwner);
        searchingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
        ) {
        // Local field 0 is the searching layout and 1 is the title bar. For example, field 0
        // reporting BR._all sets bit 0x1 and returns true; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onSearchingLayoutChange((LoadingSearchBaseBinding) object, fieldId);
            case 1 :
                return onSearchTitleBarChange((SearchToolbarBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSearchingLayoutChange(LoadingSearchBaseBinding SearchingLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) is handled; any other field id returns false
            // and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                return true;
                }
            }
        }
        return false;
    }
    public final boolean onSearchTitleBarChange(SearchToolbarBaseBinding SearchTitleBar, int fieldId) {
        switch (fieldId) {
            // Same rule as for the searching layout, but the change sets bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                return true;
                }
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared but not otherwise read; this pass only runs whatever bindings the
        // two children have pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(searchTitleBar);
        ViewDataBinding.executeBindingsOn(searchingLayout);
    }
}
