/*
 * Keeps the home-server field in two-way sync with the view model's homeServer LiveData, and
 * routes clicks on the login and sign-up buttons to one ClickHandler. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags under the instance lock and then ask for a rebind.
 * executeBindings later snapshots and clears those bits and touches only the views whose inputs
 * changed. Typed edits flow back through an InverseBindingListener that is attached once, on the
 * first full pass.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.BR;
import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class FragmentLoginStartBindingImpl extends FragmentLoginStartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_login_logo, 4);
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.tv_home_server_text_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentLoginStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the three tagged views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the vm.homeServer LiveData registered at index 0; slot 2
        // becomes btnLogin, 3 btnSignup and 1 the home-server field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags were only needed by mapBindings to place these views, so they are
        // cleared.
        this.btnLogin.setTag(null);
        this.btnSignup.setTag(null);
        this.etHomeServer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds this instance.
        setRootTag(root);
        // Forces a first full pass so every view gets its initial state and the text watcher is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes the 0xb and 0xc masks and the 0x8-only
                // watcher step, so the next pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter or LiveData callback has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.login.viewmodel.LoginViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.login.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is set under the lock before the rebind request, so the scheduled pass is
            // sure to see it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 marks the handler; it only affects the click-listener steps guarded by 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable this binding registers; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHomeServer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHomeServer(androidx.lifecycle.MutableLiveData<java.lang.String> VmHomeServer, int fieldId) {
        // Only a whole-object change notice (BR._all), which is what LiveData observation reports,
        // marks homeServer dirty; returning true asks for a rebind.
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmHomeServerValue = null;
        ai.ralnerel.eachchat.android.login.viewmodel.LoginViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmHomeServer = null;
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        // 0xb combines vm.homeServer (0x1), vm (0x2) and full invalidation (0x8); any of them
        // means the LiveData and its text must be re-read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.homeServer
                    vmHomeServer = vm.getHomeServer();
                }
                // Re-points local field 0 at the current LiveData, dropping any observer on a
                // previous view model's LiveData; a null argument just unregisters.
                updateLiveDataRegistration(0, vmHomeServer);


                // With no vm or no LiveData the text stays null, and setText below empties the
                // field.
                if (vmHomeServer != null) {
                    // read vm.homeServer.getValue()
                    vmHomeServerValue = vmHomeServer.getValue();
                }
        }
        // Example: after setListener alone, dirtyFlags is 0x4, so 0x4 & 0xb is 0 and 0x4 & 0xc is
        // 4; only the buttons' listeners are reset and the typed home-server text is left alone.
        if ((dirtyFlags & 0xcL) != 0) {

                // When listener is null the variable stays null, so both buttons lose their click
                // listener below; otherwise the cached OnClickListenerImpl is reused with its
                // handler swapped.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((dirtyFlags & 0xcL) != 0) && ((listener) != null)) ? ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue((listener)) : null;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both buttons share one listener, so the handler has to tell them apart by the view
            // it receives.
            this.btnLogin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnSignup.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // which keeps the write-back from looping while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHomeServer, vmHomeServerValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so the watcher is attached once; the before, on
            // and after callbacks are null and only the inverse listener is passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHomeServer, null, null, null, etHomeServerandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etHomeServerandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the field's current text in vm.homeServer; if vm or its homeServer is null the
        // edit is stored nowhere. Setting the LiveData triggers the observer registered in
        // executeBindings, whose pass then finds matching text.
        @Override
        public void onChange() {
            // writes the edited text back to vm.homeServer
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHomeServer);
            // vm
            ai.ralnerel.eachchat.android.login.viewmodel.LoginViewModel vm = mVm;
            // vm.homeServer
            androidx.lifecycle.MutableLiveData<java.lang.String> vmHomeServer = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.homeServer != null
            boolean vmHomeServerJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmHomeServer = vm.getHomeServer();

                vmHomeServerJavaLangObjectNull = (vmHomeServer) != (null);
                if (vmHomeServerJavaLangObjectNull) {




                    vmHomeServer.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.homeServer
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current handler; one instance serves both buttons.
         */
        private ClickHandler value;
        /**
         * Returns null instead of this for a null handler, so the caller installs no listener in
         * that case.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // VdsAgent.onClick receives this listener and the view before the handler runs.
            VdsAgent.onClick(this, view);
            // value is non-null here because the listener is only installed when setValue got a
            // non-null handler.
            this.value.onClick(view);
        }
    }
}
