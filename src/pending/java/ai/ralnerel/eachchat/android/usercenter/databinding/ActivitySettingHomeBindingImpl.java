/*
 * Binds the settings home screen to a SettingsViewModel and a ClickHandler. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads
 * and clears those bits, reads the model's four LiveData values (languages, text size, cache size
 * and new version), and re-registers observers on them. It then updates text, visibility and click
 * listeners only on the views whose bits are set. Bits: 0x1 languages, 0x2 text size, 0x4 cache
 * size, 0x8 new version, 0x10 vm, 0x20 listener, 0x40 full invalidation; higher bits only record
 * branches taken inside one pass.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Holds the only mutable state, mVm, mListener and mDirtyFlags; every write to mDirtyFlags happens
 * under the instance lock.
 */
public class ActivitySettingHomeBindingImpl extends ActivitySettingHomeBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that take no binding expression to their slots 13 to 20 in the
        // bindings array; slot 0 is the root and slots 1 to 12 hold the views the bindings write
        // to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(R.id.tv_general, 14);
        sViewsWithIds.put(R.id.line_profile, 15);
        sViewsWithIds.put(R.id.line_languages, 16);
        sViewsWithIds.put(R.id.tv_notification_top_bar, 17);
        sViewsWithIds.put(R.id.layout_new_message_notify, 18);
        sViewsWithIds.put(R.id.tv_security_privacy_top_bar, 19);
        sViewsWithIds.put(R.id.tv_system_settings_top_bar, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private OnClickListenerImpl onClickListenerImpl;

    /**
     * mapBindings walks the view tree from root into a 21-slot array (indices 0 to 20), which the
     * private constructor then splits into typed fields.
     */
    public ActivitySettingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySettingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange; each slot is cast to the view type its field expects, so a layout change
        // that alters a slot's view type fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            , (ai.ralnerel.eachchat.android.base.ui.view.SwitchView) bindings[6]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the views carried in the layout once they have been mapped into fields.
        this.btnSignOut.setTag(null);
        this.layoutAbout.setTag(null);
        this.layoutCacheClear.setTag(null);
        this.layoutLanguages.setTag(null);
        this.layoutProfile.setTag(null);
        this.layoutSecurityPrivacy.setTag(null);
        this.layoutTextSize.setTag(null);
        // The root ConstraintLayout always sits in slot 0 of the mapped array.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svNewMessageNotification.setTag(null);
        this.tvCacheSize.setTag(null);
        this.tvLanguages.setTag(null);
        this.tvNewVersion.setTag(null);
        this.tvTextSize.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x40 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask tested in executeBindings (0x5f, 0x51, 0x52,
                // 0x54, 0x58, 0x60), so one pass after this refreshes every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter, LiveData change or invalidateAll until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than vm and listener, so a caller can tell the variable is
        // not used by this layout; a value of the wrong type for vm or listener throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.usercenter.settings.SettingsViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.usercenter.settings.SettingsViewModel Vm) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new model and re-observes its LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        // Bit 0x20 is matched only by the 0x60 mask, so a new listener re-runs just the
        // click-listener part of executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 languages, 1 textSize, 2
        // cacheSize, 3 newVersion; a true result tells the base class that this binding needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLanguages((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmTextSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNewVersion((androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLanguages(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLanguages, int fieldId) {
        // LiveData changes are reported with BR._all, so only that id sets bit 0x1; any other id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> VmCacheSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewVersion(androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult> VmNewVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a change that arrives while this pass
            // runs sets fresh bits and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLanguagesIntGetValueFromVm = 0;
        int vmLanguagesIntGet = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmTextSvalue = null;
        int vmTextSizeIntGet = 0;
        int vmTextSizeIntGetValueFromVm = 0;
        ai.ralnerel.eachchat.android.usercenter.settings.SettingsViewModel Vm = mVm;
        java.lang.Integer vmLanguagesIntGetValue = null;
        java.lang.Integer vmTextSizeValue = null;
        java.lang.String vmCacheSizeValue = null;
        ai.ralnerel.eachchat.android.kt.ClickHandler Listener = mListener;
        OnClickListenerImpl listenerOnClick = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmLanguagesvalue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLanguages = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTextSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCacheSize = null;
        ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult vmNewVersionValue = null;
        int vmNewVersionNeedUpdateContextVmNewVersionVISIBLEVmNewVersionGONE = 0;
        androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult> vmNewVersion = null;
        boolean vmNewVersionNeedUpdateContextVmNewVersion = false;

        // 0x5f is the union of every view-model-related bit (0x1 to 0x8, 0x10 and 0x40); the
        // listener bit alone skips all model reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means the languages LiveData changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (Vm != null) {
                        // read Vm.languages
                        vmLanguages = Vm.getLanguages();
                    }
                    // Moves the slot 0 observer to the current LiveData; a null model passes null
                    // here, which drops the observer from a previous model.
                    updateLiveDataRegistration(0, vmLanguages);


                    if (vmLanguages != null) {
                        // read Vm.languages.getValue()
                        vmLanguagesIntGetValue = vmLanguages.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.languages.getValue())
                    vmLanguagesIntGetValueFromVm = androidx.databinding.ViewDataBinding.safeUnbox(vmLanguagesIntGetValue);


                    // languages holds a string resource id, and safeUnbox has turned a null value
                    // or a missing model into 0 before that id is looked up below.
                    vmLanguagesIntGet = vmLanguagesIntGetValueFromVm;
                // The id is resolved through the root view's context, so the text follows that
                // context's resources.
                android.content.Context context0 = getRoot().getContext();
                // read context0.getString(Vm.languages.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLanguagesvalue = context0.getString(vmLanguagesIntGet);
            }
            // Same read, unbox and getString sequence as languages, for the text size label, on
            // slot 1 and mask 0x52.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (Vm != null) {
                        // read Vm.textSize
                        vmTextSize = Vm.getTextSize();
                    }
                    updateLiveDataRegistration(1, vmTextSize);


                    if (vmTextSize != null) {
                        // read Vm.textSize.getValue()
                        vmTextSizeValue = vmTextSize.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.textSize.getValue())
                    vmTextSizeIntGetValueFromVm = androidx.databinding.ViewDataBinding.safeUnbox(vmTextSizeValue);


                    vmTextSizeIntGet = vmTextSizeIntGetValueFromVm;
                android.content.Context context1 = getRoot().getContext();
                // read context1.getString(Vm.textSize.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmTextSvalue = context1.getString(vmTextSizeIntGet);
            }
            // The cache size string is shown as-is; with a null model or value tvCacheSize
            // receives null text.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (Vm != null) {
                        // read Vm.cacheSize
                        vmCacheSize = Vm.getCacheSize();
                    }
                    updateLiveDataRegistration(2, vmCacheSize);


                    if (vmCacheSize != null) {
                        // read Vm.cacheSize.getValue()
                        vmCacheSizeValue = vmCacheSize.getValue();
                    }
            }
            // 0x58 covers a new-version change, a model swap or full invalidation; the visibility
            // below is recomputed under the same mask.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (Vm != null) {
                        // read Vm.newVersion
                        vmNewVersion = Vm.getNewVersion();
                    }
                    updateLiveDataRegistration(3, vmNewVersion);


                    if (vmNewVersion != null) {
                        // read Vm.newVersion.getValue()
                        vmNewVersionValue = vmNewVersion.getValue();
                    }


                    // read (Vm.newVersion.getValue()) != null
                    vmNewVersionNeedUpdateContextVmNewVersion = (vmNewVersionValue) != (null);
                // Records in the local copy only which branch was taken: 0x100 for a non-null
                // value, 0x80 for null; 0x100 then gates the needUpdate call below.
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmNewVersionNeedUpdateContextVmNewVersion) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // 0x60 means the listener changed or everything was invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            if (Listener != null) {
                // One OnClickListenerImpl is created lazily and reused across passes; setValue
                // only swaps the handler it delegates to.
                if (onClickListenerImpl == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                }
                listenerOnClick = onClickListenerImpl.setValue(Listener);
            }
        }

        boolean needUpdate = false;
        // needUpdate is called only when a version result exists and is given the root view's
        // context.
        if ((dirtyFlags & 0x100L) != 0) {

                if (vmNewVersionValue != null) {
                    // read Vm.newVersion.getValue().needUpdate(getRoot().getContext())
                    needUpdate = vmNewVersionValue.needUpdate(getRoot().getContext());
                }
        }
        // Example: a null newVersion value sets 0x80, needUpdate stays false, and tvNewVersion
        // becomes GONE; a non-null value whose needUpdate(context) returns true sets 0x400 and
        // makes it VISIBLE.
        if ((dirtyFlags & 0x58L) != 0) {

                // read ((Vm.newVersion.getValue()) != null) ? needUpdate : false
                if (!vmNewVersionNeedUpdateContextVmNewVersion) {
                    needUpdate = false;
                }
            if((dirtyFlags & 0x58L) != 0) {
                if(needUpdate) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read needUpdate ? View.VISIBLE : View.GONE
                vmNewVersionNeedUpdateContextVmNewVersionVISIBLEVmNewVersionGONE = ((needUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All eight clickable views share one listener, so the handler tells them apart by the
        // view passed to onClick; a null Listener leaves listenerOnClick null, removing their
        // click listeners.
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnSignOut.setOnClickListener(listenerOnClick);
            this.layoutAbout.setOnClickListener(listenerOnClick);
            this.layoutCacheClear.setOnClickListener(listenerOnClick);
            this.layoutLanguages.setOnClickListener(listenerOnClick);
            this.layoutProfile.setOnClickListener(listenerOnClick);
            this.layoutSecurityPrivacy.setOnClickListener(listenerOnClick);
            this.layoutTextSize.setOnClickListener(listenerOnClick);
            this.svNewMessageNotification.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCacheSize, vmCacheSizeValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguages, androidxDatabindingViewDataBindingSafeUnboxVmLanguagesvalue);
        }
        // Visibility is applied first, then VdsAgent is given the same view and value.
        if ((dirtyFlags & 0x58L) != 0) {

            this.tvNewVersion.setVisibility(vmNewVersionNeedUpdateContextVmNewVersionVISIBLEVmNewVersionGONE);
            VdsAgent.onSetViewVisibility((android.view.View) this.tvNewVersion, vmNewVersionNeedUpdateContextVmNewVersionVISIBLEVmNewVersionGONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextSize, androidxDatabindingViewDataBindingSafeUnboxVmTextSvalue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; replaced on each listener pass.
         */
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler so the views receive no listener rather than one
            // that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // VdsAgent receives the click before the handler, which is passed the clicked view.
            VdsAgent.onClick(this,arg0);
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
