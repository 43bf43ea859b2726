/*
 * Concrete binding for the title-and-list layout. It takes the root LinearLayout and two id-mapped
 * views from a three-slot array and passes them to the base class. No fields are observed, setVm
 * and setListener only store their values, and executeBindings writes nothing to any view. A
 * binding pass therefore only clears the dirty mask.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewClickListener;
import ai.ralnerel.eachchat.R;
import app.binding.ViewIds;
import app.select.member.delete.SelectedViewModel;

public class TitleRecyclerBinding extends TitleRecyclerBaseBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The title bar and the recycler are found by id and placed in slots 1
        // and 2, matching the casts in the constructor.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout linearLayout;

    public TitleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0: this layout observes nothing.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TitleBar) bindings[1]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class ever sets.
            mDirtyFlags = 0x4L;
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
        // Variable ids are matched against ViewIds.STATE_SUCCESS for the vm and
        // ViewIds.STATE_ERROR for the listener. Any other id returns false.
        if (ViewIds.STATE_SUCCESS == variableId) {
            setVm((SelectedViewModel) variable);
        }
        else if (ViewIds.STATE_ERROR == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, so nothing on screen
     * changes.
     */
    public void setVm(SelectedViewModel Vm) {
        this.vm = Vm;
    }

    public void setListener(ViewClickListener Listener) {
        this.listener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask makes hasPendingBindings return false. No view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
