/*
 * Binds the change-password layout to a click listener, which it installs on the OK button; the
 * view model is stored, but no view reads from it here. Setting the listener flags bit 0x2 and
 * requests a rebind, and executeBindings then attaches or removes the button's handler. There are
 * no observed fields, so onFieldChange never asks for a rebind.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

/**
 * Change Password page databinding.
 *
 */
public class ChangePasswordBinding extends ChangePasswordBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views reached only by id to slots 2 to 11 of the bindings array, which the
     * constructor reads by the same numbers.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.title_bar, 2);
        sViewsWithIds.put(ResourceIds.line_container, 3);
        sViewsWithIds.put(ResourceIds.change_password_tips_ll, 4);
        sViewsWithIds.put(ResourceIds.change_password_tips_tv, 5);
        sViewsWithIds.put(ResourceIds.change_password_input_sv, 6);
        sViewsWithIds.put(ResourceIds.tv_title, 7);
        sViewsWithIds.put(ResourceIds.tv_subtitle, 8);
        sViewsWithIds.put(ResourceIds.et_origin_password, 9);
        sViewsWithIds.put(ResourceIds.et_new_password, 10);
        sViewsWithIds.put(ResourceIds.et_new_password_confirm, 11);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootContainer;
    /**
     * Pending bits: 0x2 means the listener was set and 0x4 a full refresh. They are read and
     * written under synchronized(this).
     */
    public long mDirtyFlags = -1;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indices 0 to 11: 0 is the root, 1 is the OK button, and 2 to 11 come
        // from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange can return false for
        // every input.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.ScrollView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (ai.ralnerel.eachchat.android.kt.ui.PasswordEditText) bindings[10]
                , (ai.ralnerel.eachchat.android.kt.ui.PasswordEditText) bindings[11]
                , (ai.ralnerel.eachchat.android.kt.ui.PasswordEditText) bindings[9]
                , (android.view.View) bindings[3]
                , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        this.btnOk.setTag(null);
        this.mRootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4, which is included in 0x6, the only mask executeBindings checks.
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the two known ones returns false, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (FlagConstants.SecondSlot == variableId) {
            setViewModel((app.usercenter.password.ChangePasswordViewModel) variable);
        } else if (FlagConstants.ThirdSlot == variableId) {
            setListener((app.base.ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.usercenter.password.ChangePasswordViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read mVm.
        this.mVm = ViewModel;
    }

    public void setListener(app.base.ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x2 makes the next pass reinstall the OK button's handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears under the lock, so bits set during the pass survive for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener btnOkOnClickListener = null;
        app.base.ViewClickListener changePasswordListener = mListener;
        // The wrapper is created once and cached. With a null listener, btnOkOnClickListener stays
        // null and the button's handler is removed.
        if ((dirtyFlags & 0x6L) != 0 && changePasswordListener != null) {
            ClickListenerWrapper clickListenerWrapper = mClickListenerListener;
            if (clickListenerWrapper == null) {
                clickListenerWrapper = new ClickListenerWrapper();
                mClickListenerListener = clickListenerWrapper;
            }
            btnOkOnClickListener = clickListenerWrapper.setListener(changePasswordListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnOk.setOnClickListener(btnOkOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public app.base.ViewClickListener mListener;

        public ChangePasswordBinding.ClickListenerWrapper setListener(app.base.ViewClickListener listener) {
            this.mListener = listener;
            // A null listener returns null, so no handler is installed without a listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, then reports it to the analytics probe, ignoring any Throwable
            // the probe throws.
            this.mListener.onClick(arg0);

            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable throwable) {
            }
        }
    }
    /**
     * Reused across passes so that a new listener does not allocate a new wrapper.
     */
    public ClickListenerWrapper mClickListenerListener;
}
