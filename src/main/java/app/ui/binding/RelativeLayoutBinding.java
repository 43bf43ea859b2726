/*
 * Binds a layout whose only bound view is its root RelativeLayout, which is passed to
 * SearchLayoutBase as searchLayout. With no variables or observed fields, the bind cycle only
 * tracks a pending pass in mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class RelativeLayoutBinding extends SearchLayoutBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Null because no child ids are mapped; mapBindings then fills only slot 0 with the root.
         */
        public static final SparseIntArray sViewsWithIds = null;
        // runtime
        public long mDirtyFlags = -1L;

    public RelativeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }


    public RelativeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
        );
        // Clears the root's layout tag; setRootTag then links the root view to this binding.
        this.searchLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                    // 0x1 marks the full pass as pending.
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
        // Accepts every id without storing it.
        return true;
    }

    

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
        ) {
        return false;
    }

    

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the pending flag; there is nothing to bind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
