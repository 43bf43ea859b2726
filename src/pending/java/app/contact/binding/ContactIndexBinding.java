/*
 * Concrete binding for a contact index layout with a root RelativeLayout, a title bar, a recycler
 * view, an index bar and an index text view. It locates these views by id and hands them to
 * IndexListBinding. With no variables or observed fields, the dirty flag only tracks whether the
 * first pass has run.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ResourceIds;

public class ContactIndexBinding extends IndexListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // These are slots 1 to 4 in the mapped array; slot 0 is the root, hence the count 5 passed
        // to mapBindings.
        VIEW_ID_MAP.put(ResourceIds.title_bar, 1);
        VIEW_ID_MAP.put(ResourceIds.recyclerView, 2);
        VIEW_ID_MAP.put(ResourceIds.indexView, 3);
        VIEW_ID_MAP.put(ResourceIds.indexTV, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // dirtyFlag
    public  long dirtyBits = -1L;

    public ContactIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }
    public ContactIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Base order is index text (slot 4), index view (slot 3), list (slot 2) and title bar
        // (slot 1).
        super(bindingComponent, root, 0, (TextView) bindings[4], (IndexView) bindings[3], (RecyclerView) bindings[2], (TitleBar) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag mapBindings read on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set once by the constructor; executeBindings resets it to 0, after which
            // hasPendingBindings reports false.
            dirtyBits = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing a value.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
}
