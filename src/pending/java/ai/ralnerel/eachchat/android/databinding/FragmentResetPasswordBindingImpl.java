/*
 * Lets one Boolean LiveData, viewEnabled, enable or disable the email and new-password inputs and
 * their labels, and swap the subtitle and submit-button texts. A single ClickHandler receives
 * clicks from the submit button and the back arrow. Setters and the LiveData callback OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings snapshots and clears
 * those bits and updates only the views whose inputs changed. No typed text is written back into
 * the view model.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.BR;
import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and two divider lines are placed by id into slots 8 to 10; slots 0 to 7 come
        // from binding tags and the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.line_email, 9);
        sViewsWithIds.put(R.id.line_new_password, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, seven tagged views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the submit button, 4 and 6 the email and new-password inputs, 1 the back
        // arrow, 3 and 5 their labels, 2 the subtitle and 8 the title.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[4]
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Only the tagged views are cleared; the title and divider lines were located by id.
        this.btnSendResetEmail.setTag(null);
        this.etEmail.setTag(null);
        this.etNewPassword.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail.setTag(null);
        this.tvNewPassword.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // The first full pass gives every view its initial text, enabled state and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xb and 0xc masks, so the next pass refreshes
                // everything.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException for a value of another type rather than returning
            // false.
            setVm((ai.ralnerel.eachchat.android.login.viewmodel.ResetPasswordViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.login.viewmodel.ResetPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is set under the lock before the rebind request so the scheduled pass sees
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 touches only the click-listener steps guarded by 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // viewEnabled, at local field 0, is the only observable registered here.
        switch (localFieldId) {
            case 0 :
                return onChangeVmViewEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmViewEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmViewEnabled, int fieldId) {
        // LiveData observation reports BR._all; only then is 0x1 set and a rebind requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during this pass trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmViewEnabled = null;
        ai.ralnerel.eachchat.android.login.viewmodel.ResetPasswordViewModel vm = mVm;
        java.lang.Boolean vmViewEnabledGetValue = null;
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String vmTvSubtitleAndroidStringLoginResetPasswordNoticeTvSubtitleAndroidStringLoginResetPasswordMailConfirmationNotice = null;
        java.lang.String vmBtnSendResetEmailAndroidStringLoginResetPasswordMailConfirmationSubmitBtnSendResetEmailAndroidStringBtnSendResetEmail = null;

        // Re-read whenever vm.viewEnabled (0x1), vm (0x2) or a full invalidation (0x8) is flagged.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.viewEnabled
                    vmViewEnabled = vm.getViewEnabled();
                }
                // Re-points local field 0 at the current view model's LiveData; null only
                // unregisters.
                updateLiveDataRegistration(0, vmViewEnabled);


                // A missing vm, a missing LiveData or a LiveData holding null all unbox to false
                // below, so those cases show the disabled mail-confirmation state.
                if (vmViewEnabled != null) {
                    // read vm.viewEnabled.getValue()
                    vmViewEnabledGetValue = vmViewEnabled.getValue();
                }


                // read safe_unbox(vm.viewEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled = androidx.databinding.ViewDataBinding.safeUnbox(vmViewEnabledGetValue);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // true gives login_reset_password_notice and false gives
                // login_reset_password_mail_confirmation_notice, resolved from the view's
                // resources on each pass.
                if(androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled) {
                    vmTvSubtitleAndroidStringLoginResetPasswordNoticeTvSubtitleAndroidStringLoginResetPasswordMailConfirmationNotice = this.tvSubtitle.getResources().getString(R.string.login_reset_password_notice);
                } else {
                    vmTvSubtitleAndroidStringLoginResetPasswordNoticeTvSubtitleAndroidStringLoginResetPasswordMailConfirmationNotice = this.tvSubtitle.getResources().getString(R.string.login_reset_password_mail_confirmation_notice);
                }
                // Example: viewEnabled becomes false, the callback sets 0x1, and 0x1 & 0xb is
                // nonzero, so this picks login_reset_password_mail_confirmation_submit and the
                // block below disables all four inputs and labels.
                if(androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled) {
                    vmBtnSendResetEmailAndroidStringLoginResetPasswordMailConfirmationSubmitBtnSendResetEmailAndroidStringBtnSendResetEmail = this.btnSendResetEmail.getResources().getString(R.string.btn_send_reset_email);
                } else {
                    vmBtnSendResetEmailAndroidStringLoginResetPasswordMailConfirmationSubmitBtnSendResetEmailAndroidStringBtnSendResetEmail = this.btnSendResetEmail.getResources().getString(R.string.login_reset_password_mail_confirmation_submit);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null listener keeps the variable null, so both views lose their click listener
                // below.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((dirtyFlags & 0xcL) != 0) && ((listener) != null)) ? ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue((listener)) : null;
                }
        }
        // Text and enabled state share the 0xb guard, so a listener-only change (0x4) never
        // touches them.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendResetEmail, vmBtnSendResetEmailAndroidStringLoginResetPasswordMailConfirmationSubmitBtnSendResetEmailAndroidStringBtnSendResetEmail);
            // Inputs and their labels always receive the same enabled value.
            this.etEmail.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled);
            this.etNewPassword.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled);
            this.tvEmail.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled);
            this.tvNewPassword.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmViewEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmTvSubtitleAndroidStringLoginResetPasswordNoticeTvSubtitleAndroidStringLoginResetPasswordMailConfirmationNotice);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Submit and back share one listener; the handler must tell them apart by the view it
            // receives.
            this.btnSendResetEmail.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.viewEnabled
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flags 4 and 6 (0x10L, 0x40L): !safe_unbox(vm.viewEnabled.getValue())
        flags 5 and 7 (0x20L, 0x80L): safe_unbox(vm.viewEnabled.getValue())
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClickHandler value;
        /**
         * Returns null for a null handler, so no listener is installed in that case.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // VdsAgent.onClick receives this listener and the view before the handler runs.
            VdsAgent.onClick(this, view);
            // value is non-null while installed, because setValue is only reached with a non-null
            // handler.
            this.value.onClick(view);
        }
    }
}
