/*
 * Concrete binding for the breadcrumbs index layout: it locates the root RelativeLayout and five
 * child views by id and hands them to the base class. It has no variables and no observed fields,
 * so its binding pass only clears the dirty flag and never updates a view.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.breadcrumbs.BreadcrumbsView;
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

public class BreadcrumbsIndexBinding extends BreadcrumbsIndexBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Each id maps to a slot in the array mapBindings returns; slot 0 is the root, so slots 1
        // to 5 hold the child views.
        VIEW_ID_MAP.put(ResourceIds.title_bar, 1);
        VIEW_ID_MAP.put(ResourceIds.breadcrumbs_view, 2);
        VIEW_ID_MAP.put(ResourceIds.recycler_view, 3);
        VIEW_ID_MAP.put(ResourceIds.indexView, 4);
        VIEW_ID_MAP.put(ResourceIds.indexTV, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // dirtyFlag
    public  long dirtyBits = -1L;

    public BreadcrumbsIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 6 is the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }
    public BreadcrumbsIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: breadcrumbs from slot 2,
        // index text from 5, index view from 4, list from 3 and title bar from 1.
        super(bindingComponent, root, 0, (BreadcrumbsView) bindings[2], (TextView) bindings[5], (IndexView) bindings[4], (RecyclerView) bindings[3], (TitleBar) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit; it keeps hasPendingBindings true until the first executeBindings.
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
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            // Clearing the flag is the whole pass, since no view depends on a variable.
            dirtyBits = 0;
        }
    }
}
