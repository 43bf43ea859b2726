/*
 * Concrete binding for the member-selection layout. It takes the root RelativeLayout from slot 0
 * and seven id-mapped views from slots 1 to 7 of an eight-slot array, and passes them to the base
 * class. It has no variables and no observed fields. The dirty mask uses only bit 0x1 for a full
 * invalidation, and executeBindings only clears it.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.UserListMoreView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import app.client.android.core.contact.R;

public class SelectMembersBinding extends SelectMembersBaseBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id is tied to a slot that the constructor reads back by index. Changing one entry
        // needs a matching change to the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.choose_tip_tv, 3);
        sViewsWithIds.put(R.id.person_count_tv, 4);
        sViewsWithIds.put(R.id.confirm_btn, 5);
        sViewsWithIds.put(R.id.layout_select_members, 6);
        sViewsWithIds.put(R.id.ll_select_members, 7);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll narrows the
     * mask to 0x1.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout relativeLayout;

    public SelectMembersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SelectMembersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[5], from confirm_btn, becomes confirmBtn, and bindings[1], from
        // container, becomes the FragmentContainerView. The order follows the base constructor
        // rather than the slot numbers.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (FragmentContainerView) bindings[1]
                , (LinearLayout) bindings[6]
                , (UserListMoreView) bindings[7]
                , (TextView) bindings[4]
        );
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for every variable id without storing the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask ends the pending state. No view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
