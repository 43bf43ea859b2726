/*
 * Binds the mention search layout, which declares no variables. The static map assigns the four
 * child ids to slots 1 to 4 of a five-slot array, and the root takes slot 0. The constructor hands
 * the children to SearchMentionBaseBinding in its parameter order, clears the root's tag and
 * attaches the binding to the root. It then requests a full rebind that only resets the dirty
 * flag.
 */
package app.filepicker.databinding;

import ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class SearchMentionBinding extends SearchMentionBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indexes cast in the constructor; for example,
        // et_search is slot 4 and becomes etSearch.
        sViewsWithIds.put(ViewIds.iv_cancle, 1);
        sViewsWithIds.put(ViewIds.mention_member_title, 2);
        sViewsWithIds.put(ViewIds.layout_search, 3);
        sViewsWithIds.put(ViewIds.et_search, 4);
    }

    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public SearchMentionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchMentionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (EditTextWithSearchAndDel)bindings[4]
                , (ImageView)bindings[1]
                , (LinearLayout)bindings[3]
                , (TextView)bindings[2]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int varId, @Nullable Object model) {
        // No variables exist here, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flag = 0;
        synchronized (this) {
            // The flag is read and reset under the same lock that invalidateAll uses to set it.
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
