/*
 * Binds the loading layout, which has no variables and whose root LinearLayout holds a loading
 * ImageView. Construction maps both views, gives them to LoadingSearchBaseBinding, clears the
 * root's tag and requests a full rebind. That rebind's executeBindings pass only resets the dirty
 * flag.
 */
package app.filepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class LoadingSearchBinding extends LoadingSearchBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is found by id into slot 1, and the root fills slot 0 through its binding tag,
        // so the array has 2 slots.
        sViewsWithIds.put(ViewIds.loading_iv, 1);
    }

    /**
     * Starts at -1 until invalidateAll sets it to 1. hasPendingBindings reports any nonzero value.
     */
    public long mDirtyFlags = -1;

    public LoadingSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LoadingSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes searchingLl, so clearing searchingLl's tag below clears the
        // root's tag.
        super(bindingComponent, root, 0
                , (ImageView)bindings[1]
                , (LinearLayout)bindings[0]
        );
        searchingLl.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int varId, @Nullable Object model) {
        // The layout declares no variables, so every id is accepted without storing anything.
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
            // Swapping the flags to 0 under the lock is the whole pass, since no view depends on a
            // variable.
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
