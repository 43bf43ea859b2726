/*
 * Maps the room settings layout onto RoomSettingsBase. Twelve view ids go to slots 1 to 12, and
 * mapBindings builds a thirteen-slot array with the root LinearLayout in slot 0. The array
 * constructor casts each slot into the base constructor in parameter order rather than slot order.
 * With no variables or observable fields, the only state is a dirty flag under the instance lock
 * that invalidateAll sets, hasPendingBindings tests and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachment.ViewIds;

public class RoomSettingsBinding extends RoomSettingsBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which bindings[] index each cast reads; the two SwitchViews,
        // publicSV and e2eSV, sit in slots 11 and 12.
        sViewsWithIds.put(ViewIds.roomNameTV, 1);
        sViewsWithIds.put(ViewIds.advanced_settings_rl, 2);
        sViewsWithIds.put(ViewIds.advanced_arrow, 3);
        sViewsWithIds.put(ViewIds.extended_menus_ll, 4);
        sViewsWithIds.put(ViewIds.public_ll, 5);
        sViewsWithIds.put(ViewIds.public_iv, 6);
        sViewsWithIds.put(ViewIds.private_ll, 7);
        sViewsWithIds.put(ViewIds.private_iv, 8);
        sViewsWithIds.put(ViewIds.private_div_view, 9);
        sViewsWithIds.put(ViewIds.suqare_layout, 10);
        sViewsWithIds.put(ViewIds.publicSV, 11);
        sViewsWithIds.put(ViewIds.e2eSV, 12);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public RoomSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots is twelve id slots plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public RoomSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so the indices jump around: the
        // first parameter, advancedArrow, reads slot 3, and e2eSwitch reads slot 12.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (ai.ralnerel.eachchat.android.base.ui.view.SwitchView) bindings[12]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (ai.ralnerel.eachchat.android.base.ui.view.SwitchView) bindings[11]
                , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[1]
                , (android.widget.RelativeLayout) bindings[10]
        );
        // Root from slot 0; its binding tag is cleared next, after mapping has used it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // The switch has no cases, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset are one locked step, so a flag set by another thread meanwhile is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
