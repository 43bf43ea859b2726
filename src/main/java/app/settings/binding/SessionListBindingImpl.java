/*
 * Implements SessionListBinding for a layout whose root view is the session RecyclerView. It
 * observes no LiveData, so onFieldChange always returns false. setVm only stores the view model,
 * without setting a dirty bit or requesting a rebind. executeBindings clears the pending bits
 * without writing to any view.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.BR;
import app.security.privacy.SecurityPrivacyViewModel;

import androidx.databinding.DataBindingComponent;

public class SessionListBindingImpl extends SessionListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1; invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public SessionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One binding slot, filled by the root at index 0; no views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SessionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed LiveData slots, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.sessionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((SecurityPrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(SecurityPrivacyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * @return true if the field data was set, false otherwise
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
