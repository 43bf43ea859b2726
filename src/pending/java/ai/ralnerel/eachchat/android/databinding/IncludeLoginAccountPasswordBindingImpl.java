/*
 * Binds a LinearLayout holding two EditTextWithDel inputs to a LoginSwitchViewModel, in both
 * directions. Setting the view model, or a change in one of its three MutableLiveData fields, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots the bits,
 * re-registers observers on the LiveData it reads, and pushes the account text, the password text
 * and the container's visibility to the views. Text typed into either input flows back through two
 * InverseBindingListener fields into the matching LiveData. The methods read and write mDirtyFlags
 * under the instance lock, because observers may set bits while a binding pass is running.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.BR;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class IncludeLoginAccountPasswordBindingImpl extends IncludeLoginAccountPasswordBinding {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views for
     * mapBindings to resolve.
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
     * mapBindings fills a three-slot array from the root. The private constructor reads slot 0 as
     * the root LinearLayout, slot 1 as the account input and slot 2 as the password input, so the
     * count and these indexes must stay in step.
     */
    public IncludeLoginAccountPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeLoginAccountPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of local observable fields, matching slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (EditTextWithDel) bindings[1]
            , (EditTextWithDel) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Tags are cleared once the views are resolved, and setRootTag then marks the root with
        // this binding.
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.layoutLoginViaEachChat.setTag(null);
        setRootTag(root);
        // The field initializer gave mDirtyFlags every bit; this call replaces them with 0x10
        // before the first pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, replacing any pending bits. Every mask in executeBindings includes 0x10,
     * so the next pass recomputes all three targets. It also attaches the text watchers, which no
     * other bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setVm((LoginSwitchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginSwitchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPasswordValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCurrentLoginFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAccountValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPasswordValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmPasswordValue, int fieldId) {
        // Only a whole-value change (BR._all) of the LiveData marks bit 0x1; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentLoginFlow(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrentLoginFlow, int fieldId) {
        // Same rule as the password handler, here for bit 0x2, which drives the container's
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmAccountValue, int fieldId) {
        // Same rule again for bit 0x4, which drives the account text.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPasswordValueGet = null;
        int vmCurrentLoginFlowIsLoginIsPasswordLoginVmCurrentLoginFlowIsLoginInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrentLoginFlow = null;
        ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;
        java.lang.String vmCurrentLoginFlowIsLogin = null;
        boolean vmCurrentLoginFlowIsLoginIsPasswordLoginVmCurrentLoginFlowIsLogin = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccountValue = null;
        java.lang.String vmAccountValueGet = null;

        // 0x1f covers all five input bits; a pass with none of them set reads nothing from the
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.passwordValue
                        vmPasswordValue = vm.getPasswordValue();
                    }
                    // This runs even when vmPasswordValue is null, so the observer on a previous
                    // model's LiveData is dropped when the model or its field goes away.
                    updateLiveDataRegistration(0, vmPasswordValue);


                    if (vmPasswordValue != null) {
                        // read vm.passwordValue.getValue()
                        vmPasswordValueGet = vmPasswordValue.getValue();
                    }
            }
            // Worked case: a flow value of "m.login.password" makes equals true and the container
            // VISIBLE. A null model, a null value or any other string gives false and GONE.
            // Calling equals on the literal means a null value never throws.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.currentLoginFlow
                        vmCurrentLoginFlow = vm.getCurrentLoginFlow();
                    }
                    updateLiveDataRegistration(1, vmCurrentLoginFlow);


                    if (vmCurrentLoginFlow != null) {
                        // read vm.currentLoginFlow.getValue()
                        vmCurrentLoginFlowIsLogin = vmCurrentLoginFlow.getValue();
                    }


                    // read ("m.login.password").equals(vm.currentLoginFlow.getValue())
                    vmCurrentLoginFlowIsLoginIsPasswordLoginVmCurrentLoginFlowIsLogin = ("m.login.password").equals(vmCurrentLoginFlowIsLogin);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmCurrentLoginFlowIsLoginIsPasswordLoginVmCurrentLoginFlowIsLogin) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read ("m.login.password").equals(vm.currentLoginFlow.getValue()) ? View.VISIBLE : View.GONE
                    vmCurrentLoginFlowIsLoginIsPasswordLoginVmCurrentLoginFlowIsLoginInt = ((vmCurrentLoginFlowIsLoginIsPasswordLoginVmCurrentLoginFlowIsLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.accountValue
                        vmAccountValue = vm.getAccountValue();
                    }
                    updateLiveDataRegistration(2, vmAccountValue);


                    if (vmAccountValue != null) {
                        // read vm.accountValue.getValue()
                        vmAccountValueGet = vmAccountValue.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged. Echoing
            // back a value that came from the inverse listener therefore does not rewrite the view
            // or loop through the watcher.
            TextViewBindingAdapter.setText(this.etAccount, vmAccountValueGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only on a full rebind (bit 0x10), so each invalidateAll
            // installs them once. After that the inverse listeners fire on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, vmPasswordValueGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.layoutLoginViaEachChat.setVisibility(vmCurrentLoginFlowIsLoginIsPasswordLoginVmCurrentLoginFlowIsLoginInt);
            // The visibility value just applied is also handed to VdsAgent.onSetViewVisibility for
            // the same view.
            VdsAgent.onSetViewVisibility((View) this.layoutLoginViaEachChat, vmCurrentLoginFlowIsLoginIsPasswordLoginVmCurrentLoginFlowIsLoginInt);
        }
    }
    /**
     * Inverse side of the account binding: it reads the input's current text and writes it into
     * vm.accountValue. If no model is set, or its LiveData is null, the typed text is not stored
     * anywhere. mVm is read once into a local, so the checks and the write use the same model. The
     * write raises a change on slot 2, which schedules a rebind that pushes the same text back.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.accountValue
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.accountValue
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAccountValue = null;
            // vm.accountValue != null
            boolean vmSetAccountValueAndroidDatabindingAdapterTextViewBindingAdapterGetTextStringEtAccountAndroidJavaLangObjectNull = false;
            // vm
            ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccountValue = vm.getAccountValue();

                vmSetAccountValueAndroidDatabindingAdapterTextViewBindingAdapterGetTextStringEtAccountAndroidJavaLangObjectNull = (vmAccountValue) != (null);
                if (vmSetAccountValueAndroidDatabindingAdapterTextViewBindingAdapterGetTextStringEtAccountAndroidJavaLangObjectNull) {




                    vmAccountValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the password input into vm.passwordValue on slot 0. Both listeners are field
     * initializers, so they exist before the constructor body runs invalidateAll and attaches
     * them.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordValue
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;
            // vm.passwordValue != null
            boolean vmSetPasswordValueAndroidDatabindingAdapterTextViewBindingAdapterGetTextStringEtPasswordAndroidJavaLangObjectNull = false;
            // vm.passwordValue
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordValue = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPasswordValue = vm.getPasswordValue();

                vmSetPasswordValueAndroidDatabindingAdapterTextViewBindingAdapterGetTextStringEtPasswordAndroidJavaLangObjectNull = (vmPasswordValue) != (null);
                if (vmSetPasswordValueAndroidDatabindingAdapterTextViewBindingAdapterGetTextStringEtPasswordAndroidJavaLangObjectNull) {




                    vmPasswordValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.passwordValue
        flag 1 (0x2L): vm.currentLoginFlow
        flag 2 (0x4L): vm.accountValue
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): ("m.login.password").equals(vm.currentLoginFlow.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ("m.login.password").equals(vm.currentLoginFlow.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
