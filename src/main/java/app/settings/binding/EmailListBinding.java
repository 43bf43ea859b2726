/*
 * Resolves the views of the email list layout and otherwise binds nothing. There are no variables
 * or observed fields, so executeBindings only clears the dirty flags and the class just hands the
 * views to its caller.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.usercenter.ResourceIds;

public class EmailListBinding extends EmailListBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from these ids; slot 0 is the root LinearLayout, the one tagged view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.title_bar, 1);
        sViewsWithIds.put(ResourceIds.email_container_fl, 2);
        sViewsWithIds.put(ResourceIds.divide_v, 3);
        sViewsWithIds.put(ResourceIds.add_email_tv, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout emailContainer;

    public EmailListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root) {
        // Builds a five-slot array: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EmailListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
        );
        this.emailContainer = (android.widget.LinearLayout) bindings[0];
        this.emailContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it just records that a bind is pending.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Returns true for any id without storing anything; this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Never true, as the constructor registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a bind does here, which makes hasPendingBindings false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
