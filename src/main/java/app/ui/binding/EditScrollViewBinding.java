/*
 * Binds a three-slot layout with the root at slot 0, scroll_view at 1 and edit_view at 2. It
 * accepts a viewModel variable but only stores it, so the bind cycle never updates a view.
 * mDirtyFlags only records the pending pass (bit 0x2) between invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.BR;
import app.attachment.ViewIds;
import fullscreen.text.listeners.FullScreenTextViewModel;

public class EditScrollViewBinding extends EditScrollBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(ViewIds.scroll_view, 1);
                sViewsWithIds.put(ViewIds.edit_view, 2);
                }
        // runtime
        public long mDirtyFlags = -1L;

    public EditScrollViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    public EditScrollViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order: the edit view from
        // slot 2, the root from 0 and the scroll view from 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (RelativeLayout) bindings[0]
            , (NestedScrollView) bindings[1]
        );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                    // 0x2 is the full-invalidation bit, and it is the only bit ever set here.
                    mDirtyFlags = 0x2L;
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
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
                        setViewModel((FullScreenTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

        public void setViewModel(FullScreenTextViewModel viewModel) {
                    // Stored without marking anything dirty or requesting a rebind, since no view
                    // depends on it.
                    this.viewModel = viewModel;
        }
            

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending flags under the lock that invalidateAll uses; the value read is not
        // used further.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
