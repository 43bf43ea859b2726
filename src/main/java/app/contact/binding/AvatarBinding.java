/*
 * Binds the avatar layout. Its constructor finds the root frame and the photo view, hands the
 * photo view to the base class and schedules a first bind. No variables or expressions are bound,
 * so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and
 * clears bit 0x1.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ResourceIds;

public class AvatarBinding extends AvatarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the bindings array is filled by the photo view's id and slot 0 holds the root,
        // which is why mapBindings is sized 2.
        sViewsWithIds.put(ResourceIds.avatar_pv, 1);
    }

    // views
    public final android.widget.FrameLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x1
     * straight away.
     */
    public long mDirtyFlags = -1L;

    public AvatarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.luck.picture.lib.photoview.PhotoView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, because this class keeps no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
