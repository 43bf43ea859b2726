/*
 * Binds an error layout with no variables: a LinearLayout root holding one message TextView. The
 * constructor maps the views into an array, hands the TextView to ErrorMessageBaseBinding, clears
 * the root's binding tag and marks the binding dirty. Its executeBindings pass then only clears
 * the dirty flag.
 */
package app.filepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ErrorLayoutBinding extends ErrorMessageBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the message view's id to slot 1 of the bindings array. Slot 0 is the tagged root,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_error_message, 1);
    }

    /**
     * Starts at -1, then invalidateAll sets it to 1. Any nonzero value counts as a pending rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout errorLayout;

    public ErrorLayoutBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    public ErrorLayoutBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView)bindings[1]
        );
        errorLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that was used to find the root once it has been mapped.
        errorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a later executeBindings pass.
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
            // Stays true from construction until the first executeBindings pass resets the flag.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int varId, @Nullable Object model) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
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
            // Copying and zeroing the flags under the lock is the whole pass, since no view
            // depends on a variable.
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
