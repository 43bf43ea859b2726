/*
 * Binds a LoginOrgSearchItem to a single-TextView row, rendering the item's display name as HTML
 * through TextViewUtils. The item is kept in the inherited loginModel field. setItem sets dirty
 * bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings reads and clears
 * the bits under the lock, then writes the text when either bit is set.
 */
package app.login.databinding;

import app.core.BindingVariables;
import ai.ralnerel.eachchat.android.kt.TextViewUtils;
import app.login.listeners.orgsearch.LoginOrgSearchItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNameBinding extends OrgSearchItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView nameView;
    // runtime
    public long mDirtyFlags = -1L;

    public ItemNameBinding(DataBindingComponent bindingComponent, View root) {
        // The row's root is itself the TextView, so mapBindings needs only one slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root view, which is the name text view.
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass binds the name, even when no item has been set.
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
            // Any nonzero bit, including the 0x2 left by invalidateAll, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is recognised; any other id returns false.
        if (BindingVariables.item == variableId) {
            setItem((LoginOrgSearchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
         * OrgSearchItem
     */
    public void setItem(LoginOrgSearchItem item) {
        // Stored in the superclass field that executeBindings reads back.
        this.loginModel = item;
        synchronized(this) {
            // OR keeps any bit already pending, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setItem that arrives during binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        String itemDisplayName = null;
        LoginOrgSearchItem item = loginModel;

        // Mask 0x3 covers both the item bit and the invalidate bit; a null item leaves the name as
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemDisplayName = item.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.htmlText(this.nameView, itemDisplayName);
        }
    }

}
