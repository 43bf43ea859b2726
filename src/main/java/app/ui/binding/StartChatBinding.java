/*
 * Maps the start-chat layout onto StartChatBase. Three ids go to slots 1 to 3, and mapBindings
 * returns a four-slot array with the root RelativeLayout in slot 0. The array constructor casts
 * slots 2, 3 and 1 into the base in its recycler, button, title-bar order. With no variables or
 * observable fields, the only state is the locked dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachment.ViewIds;

public class StartChatBinding extends StartChatBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title_bar, 1);
        sViewsWithIds.put(ViewIds.recycler_view, 2);
        sViewsWithIds.put(ViewIds.start_chat_iv, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public StartChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots is three id slots plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StartChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here follows the base parameters, so the recycler view comes from slot 2
        // and the title bar from slot 1.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen together under the lock; no view is written afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
