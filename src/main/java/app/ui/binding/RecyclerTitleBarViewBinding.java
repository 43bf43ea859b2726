/*
 * Binds a three-slot layout with a LinearLayout root at slot 0, the title bar at 1 and the list at
 * 2. It has no variables or observed fields, so its bind cycle only tracks one pending pass in
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ViewIds;

public class RecyclerTitleBarViewBinding extends RecyclerTitleBarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps view ids to slots 1 and 2; slot 0 is reserved for the root.
         */
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(ViewIds.title_bar, 1);
                sViewsWithIds.put(ViewIds.recycler_view, 2);
                }
        // views
        public final LinearLayout rootLayout;
        // runtime
        public long mDirtyFlags = -1L;

    public RecyclerTitleBarViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    public RecyclerTitleBarViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view comes first in the base constructor even though it sits at slot 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                    // 0x1 marks a full pass as pending.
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
        // Returns true for any id without storing anything.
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
        synchronized (this) {
            // Reads and clears the flags under the instance lock; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
