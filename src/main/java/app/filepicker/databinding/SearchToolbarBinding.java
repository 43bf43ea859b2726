/*
 * Binds the search toolbar layout, which declares no variables. Four child ids map to slots 1 to 4
 * and the root LinearLayout fills slot 0, so layoutSearch is the root itself. The constructor
 * passes the views to SearchToolbarBaseBinding, clears the root's tag, attaches the binding and
 * marks it dirty. executeBindings only takes and clears that flag.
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

public class SearchToolbarBinding  extends SearchToolbarBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in the order they are cast in the constructor: back_iv 1, tv_prefix 2,
        // et_search 3, tv_cancel 4.
        sViewsWithIds.put(ViewIds.back_iv, 1);
        sViewsWithIds.put(ViewIds.tv_prefix, 2);
        sViewsWithIds.put(ViewIds.et_search, 3);
        sViewsWithIds.put(ViewIds.tv_cancel, 4);
    }

    public long mDirtyFlags = -1;

    public SearchToolbarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus the four mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView)bindings[1]
                , (EditTextWithSearchAndDel)bindings[3]
                , (LinearLayout)bindings[0]
                , (TextView)bindings[4]
                , (TextView)bindings[2]
        );
        // layoutSearch is slot 0, the root, so this clears the root's binding tag.
        layoutSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int varId, @Nullable Object model) {
        // Every id is accepted and nothing is stored, since no variables exist.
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
            flag = mDirtyFlags;
            // Clearing the flag makes hasPendingBindings return false, and no views change.
            mDirtyFlags = 0;
        }
    }
}
