/*
 * Binds a nine-slot user-selection layout with a RelativeLayout root at slot 0 and eight id-mapped
 * views at slots 1 to 8, passed to the base in its own order. It has no variables or observed
 * fields, so its bind cycle only sets and clears a single pending-pass flag.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.UserListMoreView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ViewIds;

public class UserSelectViewBinding extends UserSelectBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps the eight view ids to slots 1 to 8; slot 0 is the root.
         */
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(ViewIds.title_bar, 1);
                sViewsWithIds.put(ViewIds.recycler_view, 2);
                sViewsWithIds.put(ViewIds.bottom_layout, 3);
                sViewsWithIds.put(ViewIds.choose_tip_tv, 4);
                sViewsWithIds.put(ViewIds.person_count_tv, 5);
                sViewsWithIds.put(ViewIds.confirm_btn, 6);
                sViewsWithIds.put(ViewIds.layout_select_members, 7);
                sViewsWithIds.put(ViewIds.ll_select_members, 8);
                }
        // views
        public final RelativeLayout rootLayout;
        // runtime
        public long mDirtyFlags = -1L;

    public UserSelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }


    public UserSelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order; for example, confirmBtn is
        // read from slot 6 and appears third.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (UserListMoreView) bindings[8]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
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
        // Reads and clears the flag under the instance lock; no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
