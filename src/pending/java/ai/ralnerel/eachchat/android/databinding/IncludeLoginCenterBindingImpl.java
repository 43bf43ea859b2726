/*
 * Keeps a login screen section in step with a LoginSwitchViewModel and a ClickHandler. It shows or
 * hides and labels the two alternative-login buttons and the forget-password link, and hands the
 * view model and listener down to three included sub-layouts. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and runs only the update blocks whose mask overlaps them. Each LiveData
 * is registered under a local field id so that its changes arrive in onFieldChange, which maps the
 * id back to a dirty bit.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.BR;
import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class IncludeLoginCenterBindingImpl extends IncludeLoginCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots: index 0 is the root LinearLayout, 1 to 4 are the plain
        // views passed to the superclass, and 5 to 7 hold the included layouts listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three includes sit inside the view at slot 0. Their bindings go to slots 5, 6 and 7
        // in the order of the names, each paired with the layout resource at the same position in
        // the last array.
        sIncludes.setIncludes(0,
            new String[] {"include_login_account_password", "include_login_mobile", "include_login_email"},
            new int[] {5, 6, 7},
            new int[] {R.layout.include_login_account_password, R.layout.include_login_mobile, R.layout.include_login_email});
        // No view is looked up by id alone; every bound view comes from the slot table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private IncludeLoginCenterBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    // 标志位，它确定哪些数据绑定表达式需要重新执行（如果有）
    private long mDirtyFlags = -1L;

    public IncludeLoginCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 8 entries matching the
        // slot layout above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeLoginCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the setIncludes table: 5 is account-password, 6 is mobile and 7 is
        // email, which is why slot 7 is passed before slot 6 here.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (ai.ralnerel.eachchat.android.databinding.IncludeLoginAccountPasswordBinding) bindings[5]
            , (ai.ralnerel.eachchat.android.databinding.IncludeLoginEmailBinding) bindings[7]
            , (ai.ralnerel.eachchat.android.databinding.IncludeLoginMobileBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then tags the root
        // so this binding can be looked up from it.
        this.btnLogin.setTag(null);
        this.btnOtherWaysLoginLeft.setTag(null);
        this.btnOtherWaysLoginRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPassword.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x400 is part of every mask tested in
                // executeBindings, so this one bit already forces every block to run.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own flags, so each one must be invalidated separately.
        includeLoginAccountPassword.invalidateAll();
        includeLoginMobile.invalidateAll();
        includeLoginEmail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the include-change bits 0x1, 0x4 and 0x10, which no
            // update block tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; the included bindings are asked afterwards
        // without holding it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ids vm and listener belong to this layout; for any other id the method changes
        // nothing and returns false.
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is in every view-model mask (0x502, 0x508, 0x520, 0x540, 0x580, 0x500). A new
            // view model therefore makes every LiveData be fetched and registered again, and is
            // passed on to the included layouts.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x200 appears only in mask 0x600, which rebuilds the click listeners and passes the
            // handler to the email and mobile includes.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so that their own LiveData observation follows
        // this lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        includeLoginAccountPassword.setLifecycleOwner(lifecycleOwner);
        includeLoginMobile.setLifecycleOwner(lifecycleOwner);
        includeLoginEmail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under. Ids 1, 3, 5, 6 and 7 match
        // the updateLiveDataRegistration calls in executeBindings, and each case sets the matching
        // dirty bit. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoginMobile((ai.ralnerel.eachchat.android.databinding.IncludeLoginMobileBinding) object, fieldId);
            case 1 :
                return onChangeVmRightBtnLoginFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludeLoginEmail((ai.ralnerel.eachchat.android.databinding.IncludeLoginEmailBinding) object, fieldId);
            case 3 :
                return onChangeVmLeftBtnLoginFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIncludeLoginAccountPassword((ai.ralnerel.eachchat.android.databinding.IncludeLoginAccountPasswordBinding) object, fieldId);
            case 5 :
                return onChangeVmLeftBtnText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmRightBtnText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmCurrentLoginFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoginMobile(ai.ralnerel.eachchat.android.databinding.IncludeLoginMobileBinding IncludeLoginMobile, int fieldId) {
        // Only a whole-object change (BR._all) is accepted, and returning true lets the superclass
        // schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightBtnLoginFlow(androidx.lifecycle.MutableLiveData<java.lang.String> VmRightBtnLoginFlow, int fieldId) {
        // A change here marks 0x2, which falls in mask 0x502 and re-reads the right button's flow.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoginEmail(ai.ralnerel.eachchat.android.databinding.IncludeLoginEmailBinding IncludeLoginEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftBtnLoginFlow(androidx.lifecycle.MutableLiveData<java.lang.String> VmLeftBtnLoginFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks 0x8, covered by mask 0x508 for the left button's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoginAccountPassword(ai.ralnerel.eachchat.android.databinding.IncludeLoginAccountPasswordBinding IncludeLoginAccountPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftBtnText(androidx.lifecycle.MediatorLiveData<java.lang.String> VmLeftBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks 0x20, covered by mask 0x520 for the left button's text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightBtnText(androidx.lifecycle.MediatorLiveData<java.lang.String> VmRightBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks 0x40, covered by mask 0x540 for the right button's text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentLoginFlow(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrentLoginFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks 0x80, covered by mask 0x580 for the forget-password link.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A change that arrives while
            // views are being updated then sets a fresh bit for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String vmLeftBtnTextGetValue = null;
            androidx.lifecycle.MediatorLiveData<java.lang.String> vmLeftBtnText = null;
            java.lang.String vmLeftBtnLoginFlowGetValue = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRightBtnLoginFlow = null;
            java.lang.String vmRightBtnLoginFlowGetValue = null;
            boolean vmCurrentLoginFlowEqualsMLoginTypePassword = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmLeftBtnLoginFlow = null;
            IncludeLoginCenterBindingImpl.OnClickListenerImpl listenerOnClick = null;
            int vmCurrentLoginFlowVISIBLEGONE = 0;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrentLoginFlow = null;
            java.lang.String vmCurrentLoginFlowGetValue = null;
            boolean vmRightBtnLoginFlowNotEmpty = false;
            boolean vmLeftBtnLoginFlowNotEmpty = false;
            int vmLeftBtnLoginFlowVISIBLEGONE = 0;
            // vm and listener are read once into locals so the whole pass works from a single pair
            // of values.
            ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm = mVm;
            ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
            int vmRightBtnLoginFlowVISIBLEGONE = 0;
            androidx.lifecycle.MediatorLiveData<java.lang.String> vmRightBtnText = null;
            java.lang.String vmRightBtnTextGetValue = null;

        // 0x502 covers invalidateAll (0x400), a new view model (0x100) and a change in
        // rightBtnLoginFlow (0x2).
        if ((dirtyFlags & 0x502L) != 0) {

                if (vm != null) {
                    // read vm.rightBtnLoginFlow
                    vmRightBtnLoginFlow = vm.getRightBtnLoginFlow();
                }
            // Re-registering under id 1 moves observation to the current LiveData, or to none when
            // the view model is null; later changes come back through onFieldChange case 1.
            updateLiveDataRegistration(1, vmRightBtnLoginFlow);


                // When the view model or its LiveData is null, the value stays null, which the
                // length test treats as length 0. For example, null or "" gives GONE, while "x"
                // (length 1) gives VISIBLE.
                if (vmRightBtnLoginFlow != null) {
                    // read vm.rightBtnLoginFlow.value
                    vmRightBtnLoginFlowGetValue = vmRightBtnLoginFlow.getValue();
                }


                // read vm.rightBtnLoginFlow.value is neither null nor empty
                vmRightBtnLoginFlowNotEmpty = (vmRightBtnLoginFlowGetValue != null ? vmRightBtnLoginFlowGetValue.length() : 0) > 0;
            if((dirtyFlags & 0x502L) != 0) {
                if(vmRightBtnLoginFlowNotEmpty) {
                        // This bit pair, like 0x4000/0x2000 and 0x10000/0x8000 below, is set only
                        // in the local copy and records which branch was taken; mDirtyFlags is not
                        // touched.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read !(vm.rightBtnLoginFlow.value.isEmpty()) ? VISIBLE : GONE
                vmRightBtnLoginFlowVISIBLEGONE = ((vmRightBtnLoginFlowNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x508 covers invalidateAll, a new view model or a change in leftBtnLoginFlow (0x8). The
        // same null-as-empty rule decides the left button's visibility.
        if ((dirtyFlags & 0x508L) != 0) {

                if (vm != null) {
                    // read vm.leftBtnLoginFlow
                    vmLeftBtnLoginFlow = vm.getLeftBtnLoginFlow();
                }
            updateLiveDataRegistration(3, vmLeftBtnLoginFlow);


                if (vmLeftBtnLoginFlow != null) {
                    // read vm.leftBtnLoginFlow.value
                    vmLeftBtnLoginFlowGetValue = vmLeftBtnLoginFlow.getValue();
                }


                // read vm.leftBtnLoginFlow.value is neither null nor empty
                vmLeftBtnLoginFlowNotEmpty = (vmLeftBtnLoginFlowGetValue != null ? vmLeftBtnLoginFlowGetValue.length() : 0) > 0;
            if((dirtyFlags & 0x508L) != 0) {
                if(vmLeftBtnLoginFlowNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read !(vm.leftBtnLoginFlow.value.isEmpty()) ? VISIBLE : GONE
                vmLeftBtnLoginFlowVISIBLEGONE = ((vmLeftBtnLoginFlowNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The left label is re-read only for invalidateAll, a new view model or a leftBtnText
        // change (0x20); a null value is passed on as null text.
        if ((dirtyFlags & 0x520L) != 0) {

                if (vm != null) {
                    // read vm.leftBtnText
                    vmLeftBtnText = vm.getLeftBtnText();
                }
            updateLiveDataRegistration(5, vmLeftBtnText);


                if (vmLeftBtnText != null) {
                    // read vm.leftBtnText.value
                    vmLeftBtnTextGetValue = vmLeftBtnText.getValue();
                }
        }
        // Same as the left label, driven by rightBtnText (0x40).
        if ((dirtyFlags & 0x540L) != 0) {

                if (vm != null) {
                    // read vm.rightBtnText
                    vmRightBtnText = vm.getRightBtnText();
                }
            updateLiveDataRegistration(6, vmRightBtnText);


                if (vmRightBtnText != null) {
                    // read vm.rightBtnText.value
                    vmRightBtnTextGetValue = vmRightBtnText.getValue();
                }
        }
        // The forget-password link depends only on currentLoginFlow (0x80), a new view model or
        // invalidateAll.
        if ((dirtyFlags & 0x580L) != 0) {

                if (vm != null) {
                    // read vm.currentLoginFlow
                    vmCurrentLoginFlow = vm.getCurrentLoginFlow();
                }
            updateLiveDataRegistration(7, vmCurrentLoginFlow);


                // equals is called on the literal, so a null value simply compares false. With the
                // value "m.login.password" the link is VISIBLE; with null or any other flow it is
                // GONE.
                if (vmCurrentLoginFlow != null) {
                    // read vm.currentLoginFlow.value
                    vmCurrentLoginFlowGetValue = vmCurrentLoginFlow.getValue();
                }


                // read ("m.login.password").equals(vm.currentLoginFlow.value)
                vmCurrentLoginFlowEqualsMLoginTypePassword = "m.login.password".equals(vmCurrentLoginFlowGetValue);
            if((dirtyFlags & 0x580L) != 0) {
                if(vmCurrentLoginFlowEqualsMLoginTypePassword) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ("m.login.password").equals(vm.currentLoginFlow.value) ? VISIBLE : GONE
                vmCurrentLoginFlowVISIBLEGONE = ((vmCurrentLoginFlowEqualsMLoginTypePassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x600 means invalidateAll or a new listener. One OnClickListenerImpl is kept and its
        // handler swapped, so repeated rebinds do not allocate.
        if ((dirtyFlags & 0x600L) != 0 && listener != null) {
                // reuse a single click listener instance
                if (this.mListenerOnClickAndroidViewViewOnClickListener == null) {
                    this.mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                listenerOnClick = this.mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }

        // When listener is null, listenerOnClick stays null and the click listeners below are
        // removed. Only the email and mobile includes receive the handler here; the
        // account-password include does not.
        if ((dirtyFlags & 0x600L) != 0) {

                this.btnLogin.setOnClickListener(listenerOnClick);
                this.btnOtherWaysLoginLeft.setOnClickListener(listenerOnClick);
                this.btnOtherWaysLoginRight.setOnClickListener(listenerOnClick);
                this.includeLoginEmail.setListener(listener);
                this.includeLoginMobile.setListener(listener);
                this.tvForgetPassword.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x520L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOtherWaysLoginLeft, vmLeftBtnTextGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {

                this.btnOtherWaysLoginLeft.setVisibility(vmLeftBtnLoginFlowVISIBLEGONE);
                // After the visibility change, the view and the new value are also passed to
                // VdsAgent.onSetViewVisibility.
                VdsAgent.onSetViewVisibility((View) this.btnOtherWaysLoginLeft, vmLeftBtnLoginFlowVISIBLEGONE);
        }
        if ((dirtyFlags & 0x540L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOtherWaysLoginRight, vmRightBtnTextGetValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {

                this.btnOtherWaysLoginRight.setVisibility(vmRightBtnLoginFlowVISIBLEGONE);
                VdsAgent.onSetViewVisibility((View) this.btnOtherWaysLoginRight, vmRightBtnLoginFlowVISIBLEGONE);
        }
        if ((dirtyFlags & 0x500L) != 0) {

                // The includes receive the view model only on invalidateAll or setVm, not on
                // individual LiveData changes.
                this.includeLoginAccountPassword.setVm(vm);
                this.includeLoginEmail.setVm(vm);
                this.includeLoginMobile.setVm(vm);
        }
        if ((dirtyFlags & 0x580L) != 0) {

                this.tvForgetPassword.setVisibility(vmCurrentLoginFlowVISIBLEGONE);
                VdsAgent.onSetViewVisibility((View) this.tvForgetPassword, vmCurrentLoginFlowVISIBLEGONE);
        }
        // Runs the included bindings' pending work now, after they have received this pass's view
        // model and listener.
        executeBindingsOn(includeLoginAccountPassword);
        executeBindingsOn(includeLoginMobile);
        executeBindingsOn(includeLoginEmail);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced whenever a rebind sees a new
         * listener.
         */
        private ClickHandler value;
        /**
         * Returns null for a null handler, so the caller installs no click listener rather than
         * one whose onClick would call a null handler.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the listener and the clicked view to VdsAgent.onClick before forwarding the
            // click to the handler.
            VdsAgent.onClick(this,arg0);
            value.onClick(arg0);
        }
    }
}
