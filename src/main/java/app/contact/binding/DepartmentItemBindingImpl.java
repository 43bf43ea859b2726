/*
 * Holds view references for a department row: three images, a name text, a divider and the root
 * layout. It has no variables or observables to bind. The dirty-flag methods still follow the
 * data-binding contract: invalidateAll sets one bit and requests a rebind, and executeBindings
 * clears the flags without touching any view.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ResourceIds;

public class DepartmentItemBindingImpl extends DepartmentItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.arrowIV, 1);
        sViewsWithIds.put(ResourceIds.check_view, 2);
        sViewsWithIds.put(ResourceIds.department_iv, 3);
        sViewsWithIds.put(ResourceIds.department_name_tv, 4);
        sViewsWithIds.put(ResourceIds.div_line, 5);
    }

    public DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 6 slots: 1 to 5 by view id, and 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rootLayout comes from slot 0 through the superclass constructor; its binding tag is
        // reset now that it is referenced directly.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything, so no caller ever sees a variable as
        // rejected.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole bind, which makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
