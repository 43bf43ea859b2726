/*
 * Binds a contact details layout that declares no variables and observes no data, so binding only
 * tracks the invalidate flag. The two-argument constructor maps seven views: the root at slot 0
 * and six more found by ID. It hands them to the parent constructor, then registers itself on the
 * root and schedules a first pass.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.usercenter.ResourceIds;

public class ContactDetailsBinding extends EmailPhoneBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout ID to its slot in the array built by mapBindings. Slots 1 to 6 are filled
     * this way, so the array size of 7 must stay one more than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.title_bar, 1);
        sViewsWithIds.put(ResourceIds.email_subtitle_tv, 2);
        sViewsWithIds.put(ResourceIds.email_container_fl, 3);
        sViewsWithIds.put(ResourceIds.divide_v, 4);
        sViewsWithIds.put(ResourceIds.phone_subtitle_tv, 5);
        sViewsWithIds.put(ResourceIds.phone_container_fl, 6);
    }
    // views
    public final LinearLayout rootLayout;

    public ContactDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ContactDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 4 comes first and
        // the title bar from slot 1 comes last.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TitleBar) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1. Assigning it replaces the all-ones starting value, so
                // hasPendingBindings reports true until executeBindings runs.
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
                return true;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
