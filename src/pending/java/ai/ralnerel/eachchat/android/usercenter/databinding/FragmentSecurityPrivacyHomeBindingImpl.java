/*
 * Binds the security and privacy home screen to a SecurityPrivacyViewModel and a ClickHandler,
 * keeping a label in step with how many devices the model lists and routing four tappable views to
 * one click handler. Setters and LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * views whose inputs changed. Bit 0x8, set by invalidateAll, is inside both masks used there, so
 * it forces a full refresh.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class FragmentSecurityPrivacyHomeBindingImpl extends FragmentSecurityPrivacyHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the 15-entry array that mapBindings fills. Slots 0 to 5
     * hold the root and the views this class updates. Slots 6 to 14 are views that are only handed
     * to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_account_management_top_bar, 6);
        sViewsWithIds.put(R.id.tv_keys_management_top_bar, 7);
        sViewsWithIds.put(R.id.tv_export_keys_title, 8);
        sViewsWithIds.put(R.id.tv_export_keys_hint, 9);
        sViewsWithIds.put(R.id.line_export_keys, 10);
        sViewsWithIds.put(R.id.tv_import_keys_title, 11);
        sViewsWithIds.put(R.id.tv_import_keys_hint, 12);
        sViewsWithIds.put(R.id.tv_sessions_top_bar, 13);
        sViewsWithIds.put(R.id.tv_show_all_sessions_title, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the session count text. It is read from slot 5 and rewritten whenever the device list
     * or the view model changes.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentSecurityPrivacyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views under root and places each one in its slot of a 15-element array before
        // the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSecurityPrivacyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked through onFieldChange. Here that is
        // only the vm.devices LiveData, in local field slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to locate these views. A later binding pass
        // therefore cannot match them again.
        this.btnBindMobileEmail.setTag(null);
        this.layoutActiveSessions.setTag(null);
        this.layoutExportE2eKeys.setTag(null);
        this.layoutImportE2eKeys.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This overrides the all-ones starting value of mDirtyFlags with 0x8, which still
        // schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 ANDed with 0xb and with 0xc is non-zero in both cases, so the next pass
                // recomputes the count text and reattaches the listeners.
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
        // Returns false for any variable id other than vm and listener, and leaves the state
        // unchanged.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyViewModel) variable);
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
    public void setVm(@Nullable ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls inside mask 0xb but not 0xc. A new vm recomputes only the count text, not
            // the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 falls inside mask 0xc but not 0xb. A new listener only reattaches click
            // handlers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the vm.devices LiveData registered in executeBindings. Any
                // other id reports no change.
                return onChangeVmDevices((androidx.lifecycle.MutableLiveData<java.util.List<org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDevices(androidx.lifecycle.MutableLiveData<java.util.List<org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo>> VmDevices, int fieldId) {
        // Only a whole-value change (BR._all) marks the count text dirty. Other field ids return
        // false and trigger no rebind.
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
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass sets new bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDevicesGetQuantityStringVmDevicesSafeSizeVmDevicesSafeSize = null;
        int vmDevicesSafeSize = 0;
        ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyViewModel vm = mVm;
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        androidx.lifecycle.MutableLiveData<java.util.List<org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo>> vmDevices = null;
        java.util.List<org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo> vmDevicesSafe = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.devices
                    vmDevices = vm.getDevices();
                }
                // Points observation slot 0 at the current vm's devices LiveData, so changes to a
                // replaced view model's list stop driving this binding.
                updateLiveDataRegistration(0, vmDevices);


                if (vmDevices != null) {
                    // read vm.devices.getValue()
                    vmDevicesSafe = vmDevices.getValue();
                }


                // A null vm, LiveData or list leaves the size at 0, so the label then shows the
                // zero form of the plural.
                if (vmDevicesSafe != null) {
                    // read vm.devices.getValue().size()
                    vmDevicesSafeSize = vmDevicesSafe.size();
                }

            java.lang.Integer vmDevicesSafeSizeBoxed = vmDevicesSafeSize;
            // The count picks the plural form and is also passed as the format argument. For
            // example, 3 devices selects the plural entry for 3 and formats it with the number 3.
            vmDevicesGetQuantityStringVmDevicesSafeSizeVmDevicesSafeSize = mboundView5.getResources().getQuantityString(R.plurals.settings_active_sessions_count, vmDevicesSafeSize, vmDevicesSafeSizeBoxed);
        }
        // When listener is null, the local stays null and the next block detaches the click
        // listeners from all four views.
        if (((dirtyFlags & 0xcL) != 0) && (listener != null)) {
            // read listener::onClick
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                // One OnClickListenerImpl is reused across passes, and only its target handler is
                // swapped.
                mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            androidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All four views share one listener instance, so the ClickHandler must tell them apart
            // by the View it receives.
            this.btnBindMobileEmail.setOnClickListener(androidViewViewOnClickListener);
            this.layoutActiveSessions.setOnClickListener(androidViewViewOnClickListener);
            this.layoutExportE2eKeys.setOnClickListener(androidViewViewOnClickListener);
            this.layoutImportE2eKeys.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDevicesGetQuantityStringVmDevicesSafeSizeVmDevicesSafeSize);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards view clicks to a ClickHandler. setValue returns null for a null handler, so
         * callers clear the view's listener instead of installing one with no target.
         */
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // VdsAgent.onClick is called before the handler on every click.
            VdsAgent.onClick(this, arg0);
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.devices
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
