/*
 * Binds the mobile login form to a LoginSwitchViewModel. The phone and code fields mirror
 * msisdnValue and msisdnCodeValue both ways, the send-SMS text is enabled once a phone number is
 * present, and the row is visible only while the current login flow equals the msisdn code flow
 * string. Setters and LiveData observers record dirty bits and request a rebind; executeBindings
 * snapshots the bits and refreshes only the affected views. Two inverse listeners push typed text
 * back into the view model.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.BR;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Dirty bits: 0x1 phone LiveData, 0x2 SMS code LiveData, 0x4 login-flow LiveData, 0x8 vm, 0x10
 * listener, 0x20 full rebind. For example 0x2c = 0x4 | 0x8 | 0x20 selects the visibility block.
 */
public class IncludeLoginMobileBindingImpl extends IncludeLoginMobileBinding  {

    /**
     * No included sub-layouts and no id-only views, so mapBindings locates all four views by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Made once on first need and reused, with setValue swapping in each new ClickHandler.
     */
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;

    public IncludeLoginMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 4 views in the order 0 root LinearLayout, 1 phone field, 2 SMS
        // code field, 3 send-SMS text, which is the order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeLoginMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots are tracked: phone, SMS code and login flow, as in onFieldChange cases
        // 0 to 2.
        super(bindingComponent, root, 3
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[1]
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the tags that mapBindings relied on to find the views.
        this.etPhone.setTag(null);
        this.etSmsCode.setTag(null);
        this.layoutLoginViaSms.setTag(null);
        this.tvSendSmsCode.setTag(null);
        setRootTag(root);
        // A full invalidation at the end of construction makes the first pass bind everything,
        // watchers included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x20. That bit lies in every mask, so
                // every block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; executeBindings clears them all at once.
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
            setVm((ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            // Unknown variable ids return false so the caller knows this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in the 0x29, 0x2a and 0x2c masks, so a new view model refreshes phone, code
            // and visibility. The click listener is left as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 reaches only the 0x30 click block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot index given to updateLiveDataRegistration; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMsisdnValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMsisdnCodeValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCurrentLoginFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMsisdnValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsisdnValue, int fieldId) {
        // Any fieldId other than BR._all is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmMsisdnCodeValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsisdnCodeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentLoginFlow(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrentLoginFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so changes made during the view updates
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null vm leaves every value null: empty fields, disabled send-SMS text and a GONE row.
        ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsisdnValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsisdnCodeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrentLoginFlow = null;
        java.lang.String vmMsisdnValueGetValue = null;
        java.lang.String vmMsisdnCodeValueGetValue = null;
        java.lang.String vmCurrentLoginFlowGetValue = null;
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        android.view.View.OnClickListener listenerOnClickListenerImpl = null;
        int layoutLoginViaSmsVisibility = 0;
        boolean tvSendSmsCodeEnabled = false;
        boolean vmCurrentLoginFlowIsMsisdn = false;

        // Skips all three view-model blocks when only the listener bit is set.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.msisdnValue
                    vmMsisdnValue = vm.getMsisdnValue();
                }
                // Runs even with a null vm, moving slot 0 to the current LiveData or none, so a
                // replaced view model stops driving this binding.
                updateLiveDataRegistration(0, vmMsisdnValue);

                // Null counts as length 0: a null or empty phone number keeps send-SMS disabled,
                // while "138" gives 3 > 0 and enables it.
                if (vmMsisdnValue != null) {
                    // read vm.msisdnValue.getValue()
                    vmMsisdnValueGetValue = vmMsisdnValue.getValue();
                }

                // read vm.msisdnValue.getValue().length()
                tvSendSmsCodeEnabled = (((vmMsisdnValueGetValue) != null) ? (vmMsisdnValueGetValue.length()) : (0)) > 0;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.msisdnCodeValue
                    vmMsisdnCodeValue = vm.getMsisdnCodeValue();
                }
                // Slot 1 tracks the SMS code LiveData; only its text is bound.
                updateLiveDataRegistration(1, vmMsisdnCodeValue);

                if (vmMsisdnCodeValue != null) {
                    // read vm.msisdnCodeValue.getValue()
                    vmMsisdnCodeValueGetValue = vmMsisdnCodeValue.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.currentLoginFlow
                    vmCurrentLoginFlow = vm.getCurrentLoginFlow();
                }
                updateLiveDataRegistration(2, vmCurrentLoginFlow);

                // Calling equals on the literal makes a null flow value false, which selects GONE.
                if (vmCurrentLoginFlow != null) {
                    // read vm.currentLoginFlow.getValue()
                    vmCurrentLoginFlowGetValue = vmCurrentLoginFlow.getValue();
                }

                // read "m.login.verCode.msisdn".equals(vm.currentLoginFlow.getValue())
                vmCurrentLoginFlowIsMsisdn = ("m.login.verCode.msisdn").equals(vmCurrentLoginFlowGetValue);
                if(vmCurrentLoginFlowIsMsisdn) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read ("m.login.verCode.msisdn".equals(vm.currentLoginFlow.getValue())) ? View.VISIBLE : View.GONE
                layoutLoginViaSmsVisibility = ((vmCurrentLoginFlowIsMsisdn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null listener leaves the local null, so the send-SMS text's click listener is
                // removed below. Otherwise the cached instance gets the new handler.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickListenerImpl = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener));
                }
        }
        // Phone text and send-SMS enabled state both come from the phone value, so they update
        // together.
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, which
            // breaks the loop with the etPhoneAttrChanged write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmMsisdnValueGetValue);
            this.tvSendSmsCode.setEnabled(tvSendSmsCodeEnabled);
        }
        // Text watchers are attached only on a full rebind set by invalidateAll, not on every
        // value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsCodeAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, vmMsisdnCodeValueGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.layoutLoginViaSms.setVisibility(layoutLoginViaSmsVisibility);
            // VdsAgent receives the same visibility value just applied to the row.
            VdsAgent.onSetViewVisibility((View) this.layoutLoginViaSms, layoutLoginViaSmsVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null value here clears any earlier click listener.
            this.tvSendSmsCode.setOnClickListener(listenerOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandler value;

        /**
         * Gives back null for a null handler, so the caller's setOnClickListener call removes the
         * listener.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // VdsAgent hears about the click first, then the stored handler runs.
            VdsAgent.onClick(this, arg0);
            this.value.onClick(arg0);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneAttrChanged = new InverseBindingListener() {
        // Fires on phone field edits via the watcher attached in the 0x20 block.
        @Override
        public void onChange() {
            // Inverse of vm.msisdnValue.getValue()
            //         is vm.msisdnValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.msisdnValue
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMsisdnValue = null;
            // vm.msisdnValue != null
            boolean vmMsisdnValueJavaLangObjectNull = false;
            // vm
            ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;



            // The edit is dropped when there is no view model or no phone LiveData.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMsisdnValue = vm.getMsisdnValue();

                vmMsisdnValueJavaLangObjectNull = (vmMsisdnValue) != (null);
                if (vmMsisdnValueJavaLangObjectNull) {




                    // The new value reaches the slot-0 observer, which sets 0x1, so send-SMS
                    // enablement is rechecked on each keystroke.
                    vmMsisdnValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etSmsCodeAttrChanged = new InverseBindingListener() {
        // Mirrors etPhoneAttrChanged for the SMS code field.
        @Override
        public void onChange() {
            // Inverse of vm.msisdnCodeValue.getValue()
            //         is vm.msisdnCodeValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;
            // vm.msisdnCodeValue
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMsisdnCodeValue = null;
            // vm.msisdnCodeValue != null
            boolean vmMsisdnCodeValueJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMsisdnCodeValue = vm.getMsisdnCodeValue();

                vmMsisdnCodeValueJavaLangObjectNull = (vmMsisdnCodeValue) != (null);
                if (vmMsisdnCodeValueJavaLangObjectNull) {




                    // Writing msisdnCodeValue fires slot 1, which sets 0x2 and only rewrites the
                    // code text.
                    vmMsisdnCodeValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
