/*
 * Concrete binding for the about screen. It observes two LiveData values on the view model, the
 * version name and the new-version result, and tracks what changed as bits in mDirtyFlags. The
 * setters and onFieldChange only set bits and request a rebind. executeBindings takes the bits
 * under a lock, re-registers observers, then does three things: it writes the version text, shows
 * the new-version label only when a result exists and needs an update, and routes the three
 * clickable views through one reusable click adapter to the handler.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 11 are found by id. Slots 1 to 5 come from binding tags and slot 0 is the
        // root, which gives 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.tv_current_version_title, 8);
        sViewsWithIds.put(R.id.line_version_update, 9);
        sViewsWithIds.put(R.id.line_user_agreements, 10);
        sViewsWithIds.put(R.id.tv_copy_right, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 matches the LiveData registrations: id 0 for versionName and id 1 for
        // newVersion.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
                , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        // Clearing the tags on the bound views keeps mapBindings from matching them again.
        this.layoutVersionUpdate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNewVersion.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserAgreements.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so texts, visibility and listeners all start from the current,
        // possibly null, values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "everything" bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the vm and listener ids. Any other id is reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.usercenter.settings.about.AboutViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.usercenter.settings.about.AboutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is the vm bit. It falls inside both 0x15 and 0x16, so the version text and the
            // label are both refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 is the listener bit. It is part of mask 0x18, so only the click listeners are
            // rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration order in executeBindings. An unknown id changes nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNewVersion((androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> VmVersionName, int fieldId) {
        // Only a whole-value change marks the version name dirty (0x1). Returning true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewVersion(androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult> VmNewVersion, int fieldId) {
        // A whole-value change marks the new-version result dirty (0x2), which feeds mask 0x16.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the same lock lets concurrent setters add bits for a
            // later pass without losing them.
            mDirtyFlags = 0;
        }
        java.lang.String vmVersionNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVersionName = null;
        ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult vmNewVersionGetValue = null;
        androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult> vmNewVersion = null;
        ai.ralnerel.eachchat.android.usercenter.settings.about.AboutViewModel vm = mVm;
        boolean vmNewVersionGetValueNull = false;
        boolean vmNewVersionGetValueNeedUpdateRootGetContext = false;
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        boolean vmNewVersionGetValueNeedUpdateRootGetContextNot = false;
        boolean vmNewVersionHidden = false;
        int vmNewVersionVisibility = 0;

        // 0x17 joins the version-name, new-version, vm and everything bits. A listener-only change
        // (0x8) skips all model reads.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.versionName
                        vmVersionName = vm.getVersionName();
                    }
                    // Runs even when the LiveData is null, so a removed model's old observer is
                    // dropped.
                    updateLiveDataRegistration(0, vmVersionName);


                    if (vmVersionName != null) {
                        // read vm.versionName.getValue()
                        vmVersionNameGetValue = vmVersionName.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.newVersion
                        vmNewVersion = vm.getNewVersion();
                    }
                    // Re-registers slot 1 so that later value changes reach onChangeVmNewVersion.
                    updateLiveDataRegistration(1, vmNewVersion);


                    if (vmNewVersion != null) {
                        // read vm.newVersion.getValue()
                        vmNewVersionGetValue = vmNewVersion.getValue();
                    }


                    // read vm.newVersion.getValue() == null
                    vmNewVersionGetValueNull = (vmNewVersionGetValue) == (null);
                // These bits are added to the local copy only. 0x20 means a result exists, so
                // needUpdate must be asked. 0x40 means it does not.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (vmNewVersionGetValueNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null handler leaves the listener null, so the three views lose their click
                // listener.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }

        // needUpdate is called only when a result exists. With 0x40 set, the negated value stays
        // false and is not used.
        if (((dirtyFlags & 0x20L) != 0)) {

                if (vmNewVersionGetValue != null) {
                    // read vm.newVersion.getValue().needUpdate(getRoot().getContext())
                    vmNewVersionGetValueNeedUpdateRootGetContext = vmNewVersionGetValue.needUpdate(getRoot().getContext());
                }

            // read !vm.newVersion.getValue().needUpdate(getRoot().getContext())
            vmNewVersionGetValueNeedUpdateRootGetContextNot = !vmNewVersionGetValueNeedUpdateRootGetContext;
        }
        // A null result makes the label hidden. Otherwise it is hidden when needUpdate is false.
        // Example: needUpdate returns true, so the negation is false, hidden is false and the
        // visibility is 0 (VISIBLE). With a null result the visibility is 8 (GONE).
        if ((dirtyFlags & 0x16L) != 0) {

                // read (vm.newVersion.getValue() == null) ? true : !vm.newVersion.getValue().needUpdate(getRoot().getContext())
                vmNewVersionHidden = ((vmNewVersionGetValueNull) ? (true) : (vmNewVersionGetValueNeedUpdateRootGetContextNot));
            if ((dirtyFlags & 0x16L) != 0) {
                if (vmNewVersionHidden) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read hidden ? View.GONE : View.VISIBLE
                vmNewVersionVisibility = ((vmNewVersionHidden) ? (8) : (0));
        }
        // Every clickable view gets the same adapter instance, or null, from the step above.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutVersionUpdate.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvPrivacyPolicy.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvUserAgreements.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.tvNewVersion.setVisibility(vmNewVersionVisibility);
            // VdsAgent receives the same view and visibility value just applied.
            VdsAgent.onSetViewVisibility((View) this.tvNewVersion, vmNewVersionVisibility);
        }
        // The version text gets null when the model, its LiveData or the value is null.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, vmVersionNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target handler. It is replaced on each rebind rather than creating a new adapter.
         */
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener instead of one
            // that would call a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // VdsAgent is told of the click before the handler runs.
            VdsAgent.onClick(this, arg0);
            // value is never null here, because a null value makes setValue return null and the
            // adapter is then not installed.
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.versionName
        flag 1 (0x2L): vm.newVersion
        flag 2 (0x4L): vm
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.newVersion.getValue() != null
        flag 6 (0x40L): vm.newVersion.getValue() == null
        flag 7 (0x80L): new version shown
        flag 8 (0x100L): new version hidden
    flag mapping end*/
}
