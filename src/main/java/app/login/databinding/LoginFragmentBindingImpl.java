/*
 * Binds a login layout to a LoginSwitchViewModel and a ViewClickListener. It shows or hides
 * btnOtherWaysLoginLeft, btnOtherWaysLoginRight and tvForgetPassword, sets the two side buttons'
 * labels, routes clicks from four views to the listener, and hands the model and listener to the
 * three included bindings. Setters and LiveData callbacks only set bits in mDirtyFlags;
 * executeBindings takes and clears them, re-reads the affected LiveData, updates views, and
 * finally runs each include's pending bindings so they refresh in the same pass. invalidateAll,
 * setLifecycleOwner and hasPendingBindings fan out to all three includes.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.login.BR;
import app.base.ViewClickListener;
import app.login.viewmodel.LoginSwitchViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count, the same number later passed to mapBindings. setIncludes(0,
        // ...) says the view in slot 0 holds the three includes, placed in slots 5, 6 and 7 in tag
        // order: account/password, mobile, email.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_login_account_password", "include_login_mobile", "include_login_email"},
            new int[] {5, 6, 7},
            new int[] {app.login.R.layout.include_login_account_password,
                app.login.R.layout.include_login_mobile,
                app.login.R.layout.include_login_email});
        // Views with an id but no binding expression, put in slots 8 to 10 so the base class can
        // expose them as bottomLayout, checkbox and bottomTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.login.R.id.bottom_layout, 8);
        sViewsWithIds.put(app.login.R.id.checkbox, 9);
        sViewsWithIds.put(app.login.R.id.bottom_tv, 10);
    }
    /**
     * Root LinearLayout from slot 0; kept only so its tag can be cleared, as no expression targets
     * it.
     */
    @NonNull
    public final LinearLayout mboundView01;
    /**
     * Cached click adapter, created on the first rebind with a non-null listener and reused
     * afterwards by swapping its target.
     */
    public OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks slots: 1 btnLogin, 2 and 3 the left and right side buttons, 4 tvForgetPassword, 5 to
     * 7 the includes, 8 to 10 the id-only views. The 8 passed to super matches local field ids 0
     * to 7 in onFieldChange. invalidateAll at the end replaces the all-ones start value of
     * mDirtyFlags with 0x400 and schedules the first bind.
     */
    public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[10]
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (CheckBox) bindings[9]
            , (app.login.databinding.LoginBindingBase) bindings[5]
            , (app.login.databinding.EmailLoginBindingBase) bindings[7]
            , (app.login.databinding.SmsLoginBindingBase) bindings[6]
            , (TextView) bindings[4]
            );
        this.btnLogin.setTag(null);
        this.btnOtherWaysLoginLeft.setTag(null);
        this.btnOtherWaysLoginRight.setTag(null);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvForgetPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * 0x400 is in every mask of executeBindings, so the next pass recomputes everything; the
     * includes are invalidated too, since their dirty state is their own and would otherwise keep
     * stale values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        includeLoginAccountPassword.invalidateAll();
        includeLoginMobile.invalidateAll();
        includeLoginEmail.invalidateAll();
        requestRebind();
    }
    
    /**
     * Pending if this binding has dirty bits or any include does, checked in the order
     * account/password, mobile, email and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoginAccountPassword.hasPendingBindings()) {
            return true;
        }
        if (includeLoginMobile.hasPendingBindings()) {
            return true;
        }
        if (includeLoginEmail.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Handles BR.vm and BR.listener; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((LoginSwitchViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 feeds every model-reading mask and the 0x500 branch that hands the model to the
     * includes.
     */
    @Override
    public void setVm(@Nullable LoginSwitchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds only the 0x600 branch, so a new listener rewires clicks without rereading
     * any model value.
     */
    @Override
    public void setListener(@Nullable ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Passed on to the includes so their own LiveData registrations use the same lifecycle owner
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLoginAccountPassword.setLifecycleOwner(lifecycleOwner);
        includeLoginMobile.setLifecycleOwner(lifecycleOwner);
        includeLoginEmail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0, 2 and 4 are the mobile, email and account/password includes; 1, 3, 5, 6 and 7
     * are LiveData registered in executeBindings. Returning true asks the framework to rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoginMobile((app.login.databinding.SmsLoginBindingBase) object, fieldId);
            case 1 :
                return onChangeVmRightBtnLoginFlow((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeIncludeLoginEmail((app.login.databinding.EmailLoginBindingBase) object, fieldId);
            case 3 :
                return onChangeVmLeftBtnLoginFlow((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeIncludeLoginAccountPassword((app.login.databinding.LoginBindingBase) object, fieldId);
            case 5 :
                return onChangeVmLeftBtnText((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeVmRightBtnText((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeVmCurrentLoginFlow((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1, 0x4 and 0x10, set by include changes, appear in no mask of executeBindings, so the
     * pass they trigger does only the executeBindingsOn calls at its end.
     */
    public final boolean onChangeIncludeLoginMobile(SmsLoginBindingBase IncludeLoginMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like each handler here, marks its bit only for BR._all, the field id LiveData changes use.
     */
    public final boolean onChangeVmRightBtnLoginFlow(MutableLiveData<String> VmRightBtnLoginFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeLoginEmail(EmailLoginBindingBase IncludeLoginEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLeftBtnLoginFlow(MutableLiveData<String> VmLeftBtnLoginFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeLoginAccountPassword(LoginBindingBase IncludeLoginAccountPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLeftBtnText(LiveData<String> VmLeftBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmRightBtnText(LiveData<String> VmRightBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCurrentLoginFlow(MutableLiveData<String> VmCurrentLoginFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot-and-clear under the lock lets changes made during this pass raise bits for the next
     * one. 0x5ea joins the model-value bits with 0x100 and 0x400, so listener-only (0x200) or
     * include changes skip all the reads below.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRightBtnLoginFlowLength = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRightBtnLoginFlow = null;
        app.login.viewmodel.LoginSwitchViewModel vm = mVm;
        int vmRightBtnLoginFlowGetValueInt0ViewVISIBLEViewGONE = 0;
        int vmLeftBtnLoginFlowGetValueInt0ViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListenerNull = null;
        app.base.ViewClickListener listener = mListener;
        int vmCurrentLoginFlowViewVISIBLEViewGONE = 0;
        java.lang.String vmLeftBtnLoginFlowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLeftBtnLoginFlow = null;
        java.lang.String vmCurrentLoginFlowGetValue = null;
        int vmLeftBtnLoginFlowLength = 0;
        androidx.lifecycle.LiveData<java.lang.String> vmLeftBtnText = null;
        androidx.lifecycle.LiveData<java.lang.String> vmRightBtnText = null;
        java.lang.String vmRightBtnTextGetValue = null;
        java.lang.String vmLeftBtnTextGetValue = null;
        java.lang.String vmRightBtnLoginFlowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrentLoginFlow = null;

        if ((dirtyFlags & 0x5eaL) != 0) {


            // 0x502 means full, model or right-flow change. Re-registering id 1 on the LiveData
            // just read makes a new model's LiveData the observed one.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (vm != null) {
                        // read vm.rightBtnLoginFlow
                        vmRightBtnLoginFlow = vm.getRightLoginFlow();
                    }
                    updateLiveDataRegistration(1, vmRightBtnLoginFlow);


                    if (vmRightBtnLoginFlow != null) {
                        // read vm.rightBtnLoginFlow.getValue()
                        vmRightBtnLoginFlowGetValue = vmRightBtnLoginFlow.getValue();
                    }


                    // Length stays 0 when the value is null, so null and "" both hide
                    // btnOtherWaysLoginRight; e.g. "m.login.sso" has length 11 and shows it.
                    if (vmRightBtnLoginFlowGetValue != null) {
                        // read vm.rightBtnLoginFlow.getValue().length()
                        vmRightBtnLoginFlowLength = vmRightBtnLoginFlowGetValue.length();
                    }


                    // read vm.rightBtnLoginFlow.getValue().length() > 0
                    boolean vmRightBtnLoginFlowGetValueLength0 = vmRightBtnLoginFlowLength > 0;
                // Bits 0x1000 and 0x800 are set only in the local copy to mark which branch of the
                // ternary was taken.
                if((dirtyFlags & 0x502L) != 0) {
                    if(vmRightBtnLoginFlowGetValueLength0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.rightBtnLoginFlow.getValue().length() > 0 ? View.VISIBLE : View.GONE
                    vmRightBtnLoginFlowGetValueInt0ViewVISIBLEViewGONE = ((vmRightBtnLoginFlowGetValueLength0) ? (View.VISIBLE) : (View.GONE));
            }
            // Same steps for btnOtherWaysLoginLeft under mask 0x508, using local id 3 and
            // getLeftLoginFlow.
            if ((dirtyFlags & 0x508L) != 0) {

                    if (vm != null) {
                        // read vm.leftBtnLoginFlow
                        vmLeftBtnLoginFlow = vm.getLeftLoginFlow();
                    }
                    updateLiveDataRegistration(3, vmLeftBtnLoginFlow);


                    if (vmLeftBtnLoginFlow != null) {
                        // read vm.leftBtnLoginFlow.getValue()
                        vmLeftBtnLoginFlowGetValue = vmLeftBtnLoginFlow.getValue();
                    }


                    if (vmLeftBtnLoginFlowGetValue != null) {
                        // read vm.leftBtnLoginFlow.getValue().length()
                        vmLeftBtnLoginFlowLength = vmLeftBtnLoginFlowGetValue.length();
                    }


                    // read vm.leftBtnLoginFlow.getValue().length() > 0
                    boolean vmLeftBtnLoginFlowGetValueLength0 = vmLeftBtnLoginFlowLength > 0;
                if((dirtyFlags & 0x508L) != 0) {
                    if(vmLeftBtnLoginFlowGetValueLength0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.leftBtnLoginFlow.getValue().length() > 0 ? View.VISIBLE : View.GONE
                    vmLeftBtnLoginFlowGetValueInt0ViewVISIBLEViewGONE = ((vmLeftBtnLoginFlowGetValueLength0) ? (View.VISIBLE) : (View.GONE));
            }
            // Left label comes from getLeftBtnText, observed as id 5; the right label uses
            // getRightBtnText as id 6 under 0x540.
            if ((dirtyFlags & 0x520L) != 0) {

                    if (vm != null) {
                        // read vm.leftBtnText
                        vmLeftBtnText = vm.getLeftBtnText();
                    }
                    updateLiveDataRegistration(5, vmLeftBtnText);


                    if (vmLeftBtnText != null) {
                        // read vm.leftBtnText.getValue()
                        vmLeftBtnTextGetValue = vmLeftBtnText.getValue();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (vm != null) {
                        // read vm.rightBtnText
                        vmRightBtnText = vm.getRightBtnText();
                    }
                    updateLiveDataRegistration(6, vmRightBtnText);


                    if (vmRightBtnText != null) {
                        // read vm.rightBtnText.getValue()
                        vmRightBtnTextGetValue = vmRightBtnText.getValue();
                    }
            }
            // tvForgetPassword is shown only for "m.login.password"; e.g. "m.login.sso.ldap" hides
            // it here, while the account/password include still shows its root for that flow.
            if ((dirtyFlags & 0x580L) != 0) {

                    if (vm != null) {
                        // read vm.currentLoginFlow
                        vmCurrentLoginFlow = vm.getCenterLoginFlow();
                    }
                    updateLiveDataRegistration(7, vmCurrentLoginFlow);


                    if (vmCurrentLoginFlow != null) {
                        // read vm.currentLoginFlow.getValue()
                        vmCurrentLoginFlowGetValue = vmCurrentLoginFlow.getValue();
                    }


                    // read "m.login.password".equals(vm.currentLoginFlow.getValue())
                    boolean typePASSWORD = "m.login.password".equals(vmCurrentLoginFlowGetValue);
                if((dirtyFlags & 0x580L) != 0) {
                    if(typePASSWORD) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read "m.login.password".equals(vm.currentLoginFlow.getValue()) ? View.VISIBLE : View.GONE
                    vmCurrentLoginFlowViewVISIBLEViewGONE = ((typePASSWORD) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // The adapter is fetched only when a listener is set; with a null listener the local stays
        // null, and the branch below clears the click listeners of all four views.
        if (((dirtyFlags & 0x600L) != 0) && (listener != null)) {
            // read listener::onClick
            listenerOnClickAndroidViewViewOnClickListenerNull = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setListener(listener));
        }
        // The email and mobile includes get the raw ViewClickListener through their own
        // setListener; the account/password include is given none.
        if ((dirtyFlags & 0x600L) != 0) {

            this.btnLogin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.btnOtherWaysLoginLeft.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.btnOtherWaysLoginRight.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
            this.includeLoginEmail.setListener(listener);
            this.includeLoginMobile.setListener(listener);
            this.tvForgetPassword.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOtherWaysLoginLeft, vmLeftBtnTextGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            this.btnOtherWaysLoginLeft.setVisibility(vmLeftBtnLoginFlowGetValueInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOtherWaysLoginRight, vmRightBtnTextGetValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.btnOtherWaysLoginRight.setVisibility(vmRightBtnLoginFlowGetValueInt0ViewVISIBLEViewGONE);
        }
        // 0x500 means model replaced or full invalidation; the includes then read their own
        // LiveData from the same model, the account/password one through setViewModel and the
        // others through setVm.
        if ((dirtyFlags & 0x500L) != 0) {

            this.includeLoginAccountPassword.setViewModel(vm);
            this.includeLoginEmail.setVm(vm);
            this.includeLoginMobile.setVm(vm);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            this.tvForgetPassword.setVisibility(vmCurrentLoginFlowViewVISIBLEViewGONE);
        }
        // Runs each include's pending bindings now, after the model and listener were handed down,
        // so they show the new values in this same pass instead of waiting for their own scheduled
        // rebind.
        ViewDataBinding.executeBindingsOn(this.includeLoginAccountPassword);
        ViewDataBinding.executeBindingsOn(this.includeLoginMobile);
        ViewDataBinding.executeBindingsOn(this.includeLoginEmail);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the forwarded clicks; replaced on each rebind where the listener or everything
         * changed.
         */
        public ViewClickListener value;
        /**
         * Returns this for a non-null value and null otherwise, so the caller can pass the result
         * straight to setOnClickListener and clear the views' listeners when the value is null.
         */
        public OnClickListenerImpl setListener(ViewClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the ViewClickListener first, then reports the click to ASMProbeHelp; any
            // Throwable from that report is caught and discarded, so it does not leave onClick.
            this.value.onClick(arg0); try { ASMProbeHelp.getInstance().trackViewOnClick(arg0, false); }catch (Throwable e){}
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoginMobile
        flag 1 (0x2L): vm.rightBtnLoginFlow
        flag 2 (0x4L): includeLoginEmail
        flag 3 (0x8L): vm.leftBtnLoginFlow
        flag 4 (0x10L): includeLoginAccountPassword
        flag 5 (0x20L): vm.leftBtnText
        flag 6 (0x40L): vm.rightBtnText
        flag 7 (0x80L): vm.currentLoginFlow
        flag 8 (0x100L): vm
        flag 9 (0x200L): listener
        flag 10 (0x400L): null
        flag 11 (0x800L): vm.rightBtnLoginFlow.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.rightBtnLoginFlow.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.leftBtnLoginFlow.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.leftBtnLoginFlow.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): "m.login.password".equals(vm.currentLoginFlow.getValue()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): "m.login.password".equals(vm.currentLoginFlow.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
