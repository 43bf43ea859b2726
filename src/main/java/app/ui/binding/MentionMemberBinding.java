/*
 * Binds a mention-member layout that embeds two included layouts, a title bar binding and a
 * searching-layout binding, next to a recycler view and an index view. mapBindings uses sIncludes
 * to map the includes into slots 1 and 2 as child bindings, puts plain views in slots 3 to 5, and
 * keeps the root in slot 0. Each child is one observable local field, so a change reported by a
 * child sets its own dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on both children, so the composite behaves as one binding.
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

import app.resources.LayoutIds;
import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchMentionBaseBinding;
import app.ui.BR;
import app.attachment.ViewIds;

public class MentionMemberBinding extends SearchBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to six, the total slot count that mapBindings is later given.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes sit under the view in slot 0; the tag strings, slot indices 1 and 2, and
        // layout ids are matched by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"mention_member_titile_bar", "searching_layout"},
            new int[] {1, 2},
            new int[] {LayoutIds.mention_member_titile_bar, LayoutIds.searching_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recycler_view, 3);
        sViewsWithIds.put(ViewIds.indexView, 4);
        sViewsWithIds.put(ViewIds.indexTV, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a searchingLayout change, 0x2 a searchTitleBar change, and 0x4 a full
     * invalidation of this binding.
     */
    public long mDirtyFlags = -1L;

    public MentionMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MentionMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: id 0 is searchingLayout and id 1 is searchTitleBar, the same
        // ids onFieldChange dispatches on.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[5]
                , (ai.ralnerel.eachchat.android.base.ui.view.IndexView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (SearchMentionBaseBinding) bindings[1]
                , (LoadingSearchBaseBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh rebinds the included layouts and not
        // only this one.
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
        // Pending work in either child counts as pending here, because executeBindings also runs
        // the children.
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
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included bindings observe LiveData against the same
        // lifecycle as this one.
        searchTitleBar.setLifecycleOwner(lifecycleOwner);
        searchingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchingLayout((LoadingSearchBaseBinding) object, fieldId);
            case 1 :
                return onChangeSearchTitleBar((SearchMentionBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchingLayout(LoadingSearchBaseBinding SearchingLayout, int fieldId) {
        // Only BR._all, meaning the child as a whole changed, sets a bit; any other field id
        // returns false and leaves the flags alone. For example, a searchingLayout change reported
        // with BR._all turns flags 0x0 into 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchTitleBar(SearchMentionBaseBinding SearchTitleBar, int fieldId) {
        // Same rule for the title bar: BR._all sets bit 0x2, and any other field id changes
        // nothing.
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
        // Read and reset happen as one step under the lock so a child change flagged meanwhile is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run after this binding's own flags have been cleared.
        ViewDataBinding.executeBindingsOn(searchTitleBar);
        ViewDataBinding.executeBindingsOn(searchingLayout);
    }
}
