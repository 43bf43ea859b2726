/*
 * Binds an index-list layout: a title bar, a recycler view, an index view and its text, under a
 * root RelativeLayout. mapBindings fills five slots: slot 0 is the root held here, and slots 1 to
 * 4 are passed by position to IndexListBinding. The one variable accepted is the view model, which
 * setVariable routes to setViewModel; every other variable id is refused with false. Dirty state
 * follows a locked read-and-clear pattern, with 0x2 as the invalidation mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BR;
import app.attachment.ViewIds;
import app.chat.start.StartChatViewModel;

public class IndexListBindingImpl extends IndexListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title_bar, 1);
        sViewsWithIds.put(ViewIds.recycler_view, 2);
        sViewsWithIds.put(ViewIds.indexView, 3);
        sViewsWithIds.put(ViewIds.indexTV, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public IndexListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots is four id slots plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IndexListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (ai.ralnerel.eachchat.android.base.ui.view.IndexView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
        );
        // Slot 0 is the root because mapBindings places the root view there.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the id the data binding library assigns to the layout variable named
        // viewModel; generic callers reach setViewModel through this check.
        if (BR.viewModel == variableId) {
            setViewModel((StartChatViewModel) variable);
        }
        else {
            // False tells the caller that this id is not a variable of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StartChatViewModel viewModel) {
        // Stores the model in the inherited itemHandler field, and a null argument clears it. No
        // dirty bit is set and no rebind is requested here.
        this.itemHandler = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset together under the lock so a concurrent flag is not
        // dropped; no view is written afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
