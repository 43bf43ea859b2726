/*
 * Keeps an email login form in step with a LoginSwitchViewModel. The email and code fields show
 * the view model's LiveData strings and write typed text back into them. The send-code text is
 * enabled only while an email value is present, and the whole row is shown only while the current
 * login flow equals the email code flow string. Taps on the send-code text go to a ClickHandler.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and updates just the views whose inputs
 * changed.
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
 * Dirty bits: 0x1 email LiveData, 0x2 code LiveData, 0x4 login-flow LiveData, 0x8 vm, 0x10
 * listener, 0x20 full rebind. Each mask below is a union of these; for example 0x29 = 0x1 | 0x8 |
 * 0x20, so the email views refresh when the email value, the view model or everything changes.
 */
public class IncludeLoginEmailBindingImpl extends IncludeLoginEmailBinding  {

    /**
     * Both tables are null because the layout has no included sub-layouts and no views reached by
     * id alone, so mapBindings finds all four views through their binding tags.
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
     * Created on first use in executeBindings and then kept, re-pointed at each new ClickHandler
     * with setValue.
     */
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;

    public IncludeLoginEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 views land in the array as 0 the root LinearLayout, 1 the email field, 2 the code
        // field and 3 the send-code text, which is the order the private constructor casts them
        // in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeLoginEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed (email, code, login flow), matching cases 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[1]
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the views.
        this.etEmail.setTag(null);
        this.etEmailCode.setTag(null);
        this.layoutLoginViaEmail.setTag(null);
        this.tvSendEmailCode.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation so the first pass binds every view and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it also replaces the all-ones start value. 0x20 is
                // in every mask, so all blocks of executeBindings run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, that is until executeBindings has taken them.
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
            // Any id other than vm or listener is reported as not set, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 reruns the email, code and flow blocks, because each re-reads its LiveData from
            // vm. It leaves the click block alone, since 0x8 & 0x30 = 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 only matches the 0x30 mask, so a new listener re-wires the click handler
            // without touching text or visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot indexes passed to updateLiveDataRegistration in
        // executeBindings; an unknown slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEmailValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEmailCodeValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCurrentLoginFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEmailValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmailValue, int fieldId) {
        // Only BR._all counts as a change of the LiveData's value; any other fieldId returns false
        // and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmEmailCodeValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmailCodeValue, int fieldId) {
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
            // Takes the bits and clears them under the lock, so a change that arrives while views
            // are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vm every LiveData and value below stays null: the fields are set to null
        // text, the send-code text is disabled and the row is GONE.
        ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailCodeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrentLoginFlow = null;
        java.lang.String vmEmailValueGetValue = null;
        java.lang.String vmEmailCodeValueGetValue = null;
        java.lang.String vmCurrentLoginFlowGetValue = null;
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        android.view.View.OnClickListener listenerOnClickListenerImpl = null;
        int layoutLoginViaEmailVisibility = 0;
        boolean tvSendEmailCodeEnabled = false;
        boolean vmCurrentLoginFlowIsEmail = false;

        // 0x2f holds every bit the three view-model blocks depend on, so a change of only the
        // listener (0x10) skips them all.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.emailValue
                    vmEmailValue = vm.getEmailValue();
                }
                // Runs even when vm is null. It moves slot 0 to the current LiveData, or to none,
                // so an old view model's email LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, vmEmailValue);

                // A null value counts as length 0: null or "" leaves send-code disabled, while
                // "abc" gives 3 > 0 and enables it.
                if (vmEmailValue != null) {
                    // read vm.emailValue.getValue()
                    vmEmailValueGetValue = vmEmailValue.getValue();
                }

                // read vm.emailValue.getValue().length()
                tvSendEmailCodeEnabled = (((vmEmailValueGetValue) != null) ? (vmEmailValueGetValue.length()) : (0)) > 0;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.emailCodeValue
                    vmEmailCodeValue = vm.getEmailCodeValue();
                }
                // Slot 1 follows the code LiveData the same way; only its text is bound, with no
                // derived state.
                updateLiveDataRegistration(1, vmEmailCodeValue);

                if (vmEmailCodeValue != null) {
                    // read vm.emailCodeValue.getValue()
                    vmEmailCodeValueGetValue = vmEmailCodeValue.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.currentLoginFlow
                    vmCurrentLoginFlow = vm.getCurrentLoginFlow();
                }
                updateLiveDataRegistration(2, vmCurrentLoginFlow);

                // A null flow LiveData or a null value makes the equals call on the literal false,
                // so the row becomes GONE rather than throwing.
                if (vmCurrentLoginFlow != null) {
                    // read vm.currentLoginFlow.getValue()
                    vmCurrentLoginFlowGetValue = vmCurrentLoginFlow.getValue();
                }

                // read "m.login.verCode.email".equals(vm.currentLoginFlow.getValue())
                vmCurrentLoginFlowIsEmail = ("m.login.verCode.email").equals(vmCurrentLoginFlowGetValue);
                if(vmCurrentLoginFlowIsEmail) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read ("m.login.verCode.email".equals(vm.currentLoginFlow.getValue())) ? View.VISIBLE : View.GONE
                layoutLoginViaEmailVisibility = ((vmCurrentLoginFlowIsEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null listener the local stays null, and the send-code text loses its
                // click listener below. Otherwise the cached OnClickListenerImpl is reused and
                // pointed at the new handler.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickListenerImpl = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener));
                }
        }
        // Text and enabled state share one block because both come from the same email value read
        // above.
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // That stops the write-back from etEmailAttrChanged from bouncing back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmEmailValueGetValue);
            this.tvSendEmailCode.setEnabled(tvSendEmailCodeEnabled);
        }
        // Watchers are attached only on a full rebind (0x20), which only invalidateAll sets, so
        // ordinary value changes never add them again.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailCodeAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailCode, vmEmailCodeValueGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.layoutLoginViaEmail.setVisibility(layoutLoginViaEmailVisibility);
            // Reports the same visibility value to VdsAgent right after the view has been changed.
            VdsAgent.onSetViewVisibility((View) this.layoutLoginViaEmail, layoutLoginViaEmailVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Also runs with a null value, which removes any earlier click listener.
            this.tvSendEmailCode.setOnClickListener(listenerOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandler value;

        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // VdsAgent is told about the click before the handler runs. executeBindings installs
            // this object only after setValue with a non-null handler.
            VdsAgent.onClick(this, arg0);
            this.value.onClick(arg0);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailAttrChanged = new InverseBindingListener() {
        // Runs when the email field's text changes, through the watcher attached in the 0x20
        // block.
        @Override
        public void onChange() {
            // Inverse of vm.emailValue.getValue()
            //         is vm.emailValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.emailValue != null
            boolean vmEmailValueJavaLangObjectNull = false;
            // vm
            ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;
            // vm.emailValue
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailValue = null;



            // With no view model, or no email LiveData, the typed text is dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmailValue = vm.getEmailValue();

                vmEmailValueJavaLangObjectNull = (vmEmailValue) != (null);
                if (vmEmailValueJavaLangObjectNull) {




                    // Setting the value fires the slot-0 observer, which sets 0x1 and reruns the
                    // email block, so send-code enabled state tracks each keystroke.
                    vmEmailValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the code field into vm.emailCodeValue. Its observer sets 0x2, which only
     * rewrites the code text.
     */
    private InverseBindingListener etEmailCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.emailCodeValue.getValue()
            //         is vm.emailCodeValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmailCode);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.emailCodeValue
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailCodeValue = null;
            // vm
            ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;
            // vm.emailCodeValue != null
            boolean vmEmailCodeValueJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmailCodeValue = vm.getEmailCodeValue();

                vmEmailCodeValueJavaLangObjectNull = (vmEmailCodeValue) != (null);
                if (vmEmailCodeValueJavaLangObjectNull) {




                    vmEmailCodeValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
