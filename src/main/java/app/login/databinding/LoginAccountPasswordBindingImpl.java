/*
 * Binds two edit fields, etAccount and etPassword, and their root LinearLayout to five
 * LiveData<String> values of a LoginSwitchViewModel. Setters and LiveData callbacks only raise
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads only the affected LiveData, re-registers observers for them, and writes
 * the hints, texts and root visibility. Text the user types flows back through two inverse-binding
 * listeners, which are attached during a full rebind. With no view model set, hints and texts are
 * set to null and the root is GONE.
 */
package app.login.databinding;

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import ai.ralnerel.eachchat.android.kt.ui.PasswordEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.login.BR;
import app.login.viewmodel.LoginSwitchViewModel;

public class LoginAccountPasswordBindingImpl extends LoginBindingBase  {

    /**
     * Both null, so mapBindings collects only the tagged views; the second constructor reads the
     * three slots it fills.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Inverse-binding callback for etAccount; executeBindings passes it to setTextWatcher only
     * when bit 0x40 (full invalidation) is set, so it is attached once per invalidateAll rather
     * than on every value change.
     */
    public InverseBindingListener accountAttrChanged = new AccountInverseBindingListener( this ) ;
    /**
     * Same role for etPassword, attached alongside accountAttrChanged in the same 0x40 branch.
     */
    public InverseBindingListener passwordAttrChanged = new PasswordInverseBindingListener( this ) ;

    /**
     * Inflation entry point: mapBindings walks root and fills a 3-slot array (0 = root
     * LinearLayout, 1 = etAccount, 2 = etPassword) that the next constructor unpacks.
     */
    public LoginAccountPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the count of local observable fields, matching ids 0 to 4 used by
     * updateLiveDataRegistration and onFieldChange. Calling invalidateAll last replaces the
     * all-ones starting value of mDirtyFlags with 0x40 and schedules the first bind, which also
     * installs the text watchers.
     */
    public LoginAccountPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (EditTextWithDel) bindings[1]
            , (PasswordEditText) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // The tags held the binding markers mapBindings read; they are reset to null once the
        // views are resolved.
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.layoutLoginViaEachChat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Assigns the single bit 0x40, which every branch mask in executeBindings includes, so the
     * next pass recomputes every value and reattaches the text watchers; earlier bits are
     * overwritten because 0x40 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    /**
     * Pending exactly when any dirty bit is left; this binding has no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts only BR.vm; any other id returns false so the caller knows the variable is not part
     * of this layout. An object of the wrong type for BR.vm fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((LoginSwitchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and raises bit 0x20, which every value-reading mask includes, then notifies
     * BR.vm and requests a rebind; no LiveData is read here, only later in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable LoginSwitchViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Dispatches LiveData change callbacks by the local id given to updateLiveDataRegistration: 0
     * account hint, 1 password hint, 2 password text, 3 login flow, 4 account text. Returning true
     * makes the framework schedule a rebind; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserNamePlaceHolder((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmPasswordPlaceHolder((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmPasswordValue((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmCurrentLoginFlow((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmAccountValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here sets one bit (0x1, 0x2, 0x4, 0x8, 0x10 in id order) only for BR._all, the
     * field id LiveData changes arrive with; any other field id reports no change.
     */
    public final boolean onChangeVmUserNamePlaceHolder(MutableLiveData<String> VmUserNamePlaceHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPasswordPlaceHolder(MutableLiveData<String> VmPasswordPlaceHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPasswordValue(MutableLiveData<String> VmPasswordValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives a visibility computation and not only a text, because the root's visibility
     * depends on the login flow value.
     */
    public final boolean onChangeVmCurrentLoginFlow(MutableLiveData<String> VmCurrentLoginFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmAccountValue(MutableLiveData<String> VmAccountValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so bits raised while this runs survive for
     * the next pass. Each mask joins one value bit with 0x20 (model replaced) and 0x40 (full
     * invalidation); e.g. 0x64 = 0x40 | 0x20 | 0x4 reloads the password text. All values are read
     * first, then written to views in a second phase.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserNamePlaceHolderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUserNamePlaceHolder = null;
        java.lang.String vmPasswordPlaceHolderGetValue = null;
        java.lang.String vmAccountValueGetValue = null;
        boolean loginTypesLDAPEqualsVmCurrentLoginFlow = false;
        java.lang.String vmCurrentLoginFlowGetValue = null;
        boolean loginTypesPASSWORDEqualsVmCurrentLoginFlow = false;
        app.login.viewmodel.LoginSwitchViewModel viewModel = this.viewModel;
        java.lang.String vmPasswordValueGetValue = null;
        int loginTypesPASSWORDEqualsVmCurrentLoginFlowBooleanTrueLoginTypesLDAPEqualsVmCurrentLoginFlowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordPlaceHolder = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrentLoginFlow = null;

        // 0x7f covers bits 0 to 6; if none is set, no LiveData needs reading.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // The account field's hint comes from the model's getSendCodeButtonText
                    // LiveData.
                    if (viewModel != null) {
                        // read vm.userNamePlaceHolder
                        vmUserNamePlaceHolder = viewModel.getSendCodeButtonText();
                    }
                    // Re-registers local field 0 on whatever LiveData was just read, possibly
                    // null, so a new model's LiveData replaces the old one's observer and later
                    // changes reach onChangeVmUserNamePlaceHolder.
                    updateLiveDataRegistration(0, vmUserNamePlaceHolder);


                    if (vmUserNamePlaceHolder != null) {
                        // read vm.userNamePlaceHolder.getValue()
                        vmUserNamePlaceHolderGetValue = vmUserNamePlaceHolder.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // The password field's hint comes from getSendCodeTimerText, observed as field
                    // 1.
                    if (viewModel != null) {
                        // read vm.passwordPlaceHolder
                        vmPasswordPlaceHolder = viewModel.getSendCodeTimerText();
                    }
                    updateLiveDataRegistration(1, vmPasswordPlaceHolder);


                    if (vmPasswordPlaceHolder != null) {
                        // read vm.passwordPlaceHolder.getValue()
                        vmPasswordPlaceHolderGetValue = vmPasswordPlaceHolder.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read vm.passwordValue
                        vmPasswordValue = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, vmPasswordValue);


                    if (vmPasswordValue != null) {
                        // read vm.passwordValue.getValue()
                        vmPasswordValueGetValue = vmPasswordValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // The login flow comes from getCenterLoginFlow, observed as field 3.
                    if (viewModel != null) {
                        // read vm.currentLoginFlow
                        vmCurrentLoginFlow = viewModel.getCenterLoginFlow();
                    }
                    updateLiveDataRegistration(3, vmCurrentLoginFlow);


                    if (vmCurrentLoginFlow != null) {
                        // read vm.currentLoginFlow.getValue()
                        vmCurrentLoginFlowGetValue = vmCurrentLoginFlow.getValue();
                    }


                    // A null value (no model, or a LiveData with no value) compares unequal, so it
                    // counts as neither password nor LDAP.
                    loginTypesPASSWORDEqualsVmCurrentLoginFlow = "m.login.password".equals(vmCurrentLoginFlowGetValue);
                // Bits 0x100 and 0x80 live only in the local copy: they record which side of the
                // later ternary applies, so the LDAP comparison under 0x80 runs only when the
                // password test failed.
                if((dirtyFlags & 0x68L) != 0) {
                    if(loginTypesPASSWORDEqualsVmCurrentLoginFlow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read vm.accountValue
                        vmAccountValue = viewModel.getAccountName();
                    }
                    updateLiveDataRegistration(4, vmAccountValue);


                    if (vmAccountValue != null) {
                        // read vm.accountValue.getValue()
                        vmAccountValueGetValue = vmAccountValue.getValue();
                    }
            }
        }

        // Evaluated only when the flow is not "m.login.password"; e.g. "m.login.sso.ldap" gives
        // true here, while null or any other string gives false.
        if ((dirtyFlags & 0x80L) != 0) {

                // read "m.login.sso.ldap".equals(vmCurrentLoginFlowGetValue)
                loginTypesLDAPEqualsVmCurrentLoginFlow = "m.login.sso.ldap".equals(vmCurrentLoginFlowGetValue);
        }

        // The root is VISIBLE for "m.login.password" or "m.login.sso.ldap" and GONE otherwise;
        // e.g. a flow LiveData holding null hides it. Bits 0x400 and 0x200 again only mark the
        // chosen branch in the local copy.
        if ((dirtyFlags & 0x68L) != 0) {

                // read loginTypesPASSWORDEqualsVmCurrentLoginFlow ? true : loginTypesLDAPEqualsVmCurrentLoginFlow
                boolean loginTypesPASSWORDEqualsVmCurrentLoginFlowBooleanTrueLoginTypesLDAPEqualsVmCurrentLoginFlow = loginTypesPASSWORDEqualsVmCurrentLoginFlow ? true : loginTypesLDAPEqualsVmCurrentLoginFlow;
            if((dirtyFlags & 0x68L) != 0) {
                if(loginTypesPASSWORDEqualsVmCurrentLoginFlowBooleanTrueLoginTypesLDAPEqualsVmCurrentLoginFlow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read loginTypesPASSWORDEqualsVmCurrentLoginFlow ? true : loginTypesLDAPEqualsVmCurrentLoginFlow ? View.VISIBLE : View.GONE
                loginTypesPASSWORDEqualsVmCurrentLoginFlowBooleanTrueLoginTypesLDAPEqualsVmCurrentLoginFlowViewVISIBLEViewGONE = ((loginTypesPASSWORDEqualsVmCurrentLoginFlowBooleanTrueLoginTypesLDAPEqualsVmCurrentLoginFlow) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.etAccount.setHint(vmUserNamePlaceHolderGetValue);
        }
        // Written only when the account value, the model or everything changed, so unrelated
        // updates don't overwrite what the user is typing; TextViewBindingAdapter.setText also
        // skips text equal to what is shown.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountValueGetValue);
        }
        // Watchers are attached only on full invalidation, never on a plain value or model change,
        // so they are not added again on each rebind. The before- and on-change hooks are null;
        // only the inverse listener reports edits.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, accountAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.etPassword.setHint(vmPasswordPlaceHolderGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordValueGetValue);
        }
        // Uses the visibility that was computed only under mask 0x68, so it is written only in
        // that same case.
        if ((dirtyFlags & 0x68L) != 0) {

            this.layoutLoginViaEachChat.setVisibility(loginTypesPASSWORDEqualsVmCurrentLoginFlowBooleanTrueLoginTypesLDAPEqualsVmCurrentLoginFlowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userNamePlaceHolder
        flag 1 (0x2L): vm.passwordPlaceHolder
        flag 2 (0x4L): vm.passwordValue
        flag 3 (0x8L): vm.currentLoginFlow
        flag 4 (0x10L): vm.accountValue
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): "m.login.password".equals(vm.currentLoginFlow.getValue()) ? true : "m.login.sso.ldap".equals(vm.currentLoginFlow.getValue())
        flag 8 (0x100L): "m.login.password".equals(vm.currentLoginFlow.getValue()) ? true : "m.login.sso.ldap".equals(vm.currentLoginFlow.getValue())
        flag 9 (0x200L): (...) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (...) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
