/*
 * Holds the four views of the select-my-contact layout. The static table gives title_bar, the
 * RecyclerView, the IndexView and indexTV slots 1 to 4, and the constructor copies them from the
 * bindings array into public final fields. Slot 0 is the root, and its tag is cleared before
 * setRootTag. With no variables or flags, invalidateAll only requests a rebind, hasPendingBindings
 * returns false and executeBindings does nothing.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** fragment_select_my_contact_layout's binding (SelectMyContactFragment), in the generated form of a layout without variables. */
public class FragmentSelectMyContactLayoutBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the casts in the private constructor; a mismatch throws
     * ClassCastException at construction.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.fragment_select_my_contact_rv, 2);
        sViewsWithIds.put(R.id.indexView, 3);
        sViewsWithIds.put(R.id.indexTV, 4);
    }
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RecyclerView fragmentSelectMyContactRv;
    @NonNull
    public final IndexView indexView;
    @NonNull
    public final TextView indexTV;

    public FragmentSelectMyContactLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four ids. null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentSelectMyContactLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (TitleBar) bindings[1];
        this.fragmentSelectMyContactRv = (RecyclerView) bindings[2];
        this.indexView = (IndexView) bindings[3];
        this.indexTV = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Only asks for a rebind; since executeBindings is empty, the rebind changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No flag is kept, so this reports nothing pending even right after invalidateAll.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
