/*
 * Binds the settings home screen to a SettingsViewModel and a ViewClickListener by tracking which
 * inputs changed in a bitmask and reapplying only the affected views. Setters and LiveData change
 * callbacks each OR one bit into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears the mask under the object's lock, re-reads the view model's four LiveData values
 * (languages, text size, cache size, version update), re-registers observers on them, and writes
 * text, visibility and click listeners. LiveData slots 0–3 tie updateLiveDataRegistration to the
 * matching cases of onFieldChange, so slot numbers and bit numbers must stay in step.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.ViewClickListener;
import app.usercenter.BR;
import app.usercenter.ResourceIds;
import app.usercenter.settings.SettingsViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class SettingsBindingImpl extends AbstractSettingsHomeBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array;
     * slots 16–27 come from here, while slots 0–15 are the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.title_bar, 16);
        sViewsWithIds.put(ResourceIds.tv_general, 17);
        sViewsWithIds.put(ResourceIds.line_profile, 18);
        sViewsWithIds.put(ResourceIds.line_languages, 19);
        sViewsWithIds.put(ResourceIds.tv_chat_top_bar, 20);
        sViewsWithIds.put(ResourceIds.layout_send_layout, 21);
        sViewsWithIds.put(ResourceIds.auto_accept_invite_ll, 22);
        sViewsWithIds.put(ResourceIds.tv_notification_top_bar, 23);
        sViewsWithIds.put(ResourceIds.layout_new_message_notify, 24);
        sViewsWithIds.put(ResourceIds.tv_security_privacy_top_bar, 25);
        sViewsWithIds.put(ResourceIds.line_security_privacy, 26);
        sViewsWithIds.put(ResourceIds.tv_system_settings_top_bar, 27);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Created lazily in executeBindings and reused on later passes, so every clickable view shares
     * one adapter instance that is re-pointed at the current listener.
     */
    public SettingsBindingImpl.ClickListenerImpl clickListener;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the length of the bindings array and must exceed the highest slot used, 27 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching cases 0–3 of onFieldChange.
        // Each bindings index below must line up with the parent constructor's parameter order,
        // e.g. slot 14 is the about-tips image and slot 15 the sign-out text.
        super(bindingComponent, root, 4
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[22]
            , (SwitchView) bindings[7]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[4]
            , (View) bindings[19]
            , (View) bindings[18]
            , (View) bindings[26]
            , (SwitchView) bindings[6]
            , (SwitchView) bindings[8]
            , (TitleBar) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[5]
            );
        // Slots 0 to 15 are views located through layout tags; clearing each tag once the view is
        // captured leaves no binding markers on them.
        this.aboutTipsIv.setTag(null);
        this.autoAcceptInviteSv.setTag(null);
        this.btnSignOut.setTag(null);
        this.layoutAbout.setTag(null);
        this.layoutAccountManagement.setTag(null);
        this.layoutCacheClear.setTag(null);
        this.layoutLanguages.setTag(null);
        this.layoutProfile.setTag(null);
        this.layoutSecurityPrivacy.setTag(null);
        this.layoutTextSize.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svEnterSendMessage.setTag(null);
        this.svNewMessageNotification.setTag(null);
        this.tvCacheSize.setTag(null);
        this.tvLanguages.setTag(null);
        this.tvTextSize.setTag(null);
        // Links the root view to this binding, after which invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask tested in executeBindings
                // (0x5f, 0x51, 0x52, 0x54, 0x58, 0x60), so the next pass recomputes every view.
                // Assigning instead of OR-ing drops bits already set, which loses nothing because
                // 0x40 covers them all.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a changed LiveData, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        if (BR.vm == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SettingsViewModel Vm) {
        // The field is written before the bit is set so the pass triggered by requestRebind reads
        // the new model. Bit 0x10 passes every LiveData mask (0x51, 0x52, 0x54, 0x58) but not the
        // listener mask 0x60.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(ViewClickListener Listener) {
        // Bit 0x20 only passes mask 0x60, so swapping the listener re-attaches click handlers
        // without re-reading any view-model data.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a slot with no case
        // returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLanguages((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmTextSize((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVmCacheSize((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmNewVersion((LiveData<VersionUpdateResult>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmLanguages(LiveData<Integer> ViewModelLanguages, int fieldId) {
        // Only a whole-object change (BR._all) marks vm.languages dirty; a change reported for any
        // other field id is ignored and returns false. The three handlers below follow the same
        // rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTextSize(LiveData<Integer> ViewModelTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCacheSize(LiveData<String> ViewModelCacheSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmNewVersion(LiveData<VersionUpdateResult> ViewModelNewVersion, int fieldId) {
        // Bit 0x8 alone passes only mask 0x58, so a version change refreshes nothing but the
        // about-tips visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a change arriving while views are being written sets
            // fresh bits, which produce another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmNewVersionJavaLangObjectNullVmNewVersionNeedUpdateContextBooleanFalseViewVISIBLEViewGONE = 0;
        boolean vmNewVersionNeedUpdateContext = false;
        SettingsViewModel vm = this.viewModel;
        View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        ViewClickListener listener = this.listener;
        LiveData<Integer> vmLanguages = null;
        LiveData<Integer> vmTextSize = null;
        String contextGetStringVmTextSize = null;
        String vmCacheSizeGetValue = null;
        boolean vmNewVersionJavaLangObjectNull = false;
        Integer vmLanguagesGetValue = null;
        LiveData<String> vmCacheSize = null;
        VersionUpdateResult vmNewVersionGetValue = null;
        LiveData<VersionUpdateResult> vmNewVersion = null;
        String contextGetStringVmLanguages = null;
        Integer vmTextSizeGetValue = null;

        // 0x5f covers bits 0–4 and 6, i.e. any LiveData change, a new view model or a full
        // refresh.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x51 means full refresh, new view model or languages changed. Example: setViewModel
            // alone leaves 0x10, which also passes 0x52, 0x54 and 0x58, so all four values are
            // re-read.
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    // read vm.languages
                    vmLanguages = vm.getLanguage();
                }
                // Re-registering on each pass keeps slot 0 observing the current view model's
                // LiveData, whose changes come back through onChangeVmLanguages as bit 0x1; with a
                // null view model the slot is given null.
                updateLiveDataRegistration(0, vmLanguages);
                if (vmLanguages != null) {
                    // read vm.languages.getValue()
                    vmLanguagesGetValue = vmLanguages.getValue();
                }
                // safeUnbox turns a null Integer into 0; the int is then passed to getString, so
                // the LiveData holds a string resource id rather than display text.
                int androidxDatabindingViewDataBindingSafeUnboxVmLanguagesGetValue = ViewDataBinding.safeUnbox(vmLanguagesGetValue);
                // read context.getString(safeUnbox(vm.languages.getValue()))
                contextGetStringVmLanguages = getRoot().getContext()
                        .getString(androidxDatabindingViewDataBindingSafeUnboxVmLanguagesGetValue);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (vm != null) {
                    // read vm.textSize
                    vmTextSize = vm.getTextSize();
                }
                // Slot 1 pairs with onChangeVmTextSize; the text-size value is likewise a string
                // resource id resolved below.
                updateLiveDataRegistration(1, vmTextSize);
                if (vmTextSize != null) {
                    // read vm.textSize.getValue()
                    vmTextSizeGetValue = vmTextSize.getValue();
                }
                int androidxDatabindingViewDataBindingSafeUnboxVmTextSizeGetValue = ViewDataBinding.safeUnbox(vmTextSizeGetValue);
                // read context.getString(safeUnbox(vm.textSize.getValue()))
                contextGetStringVmTextSize = getRoot().getContext()
                        .getString(androidxDatabindingViewDataBindingSafeUnboxVmTextSizeGetValue);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (vm != null) {
                    // read vm.cacheSize
                    vmCacheSize = vm.getCacheSize();
                }
                // Slot 2 pairs with onChangeVmCacheSize; the cache size is already a String and is
                // shown as-is, null included.
                updateLiveDataRegistration(2, vmCacheSize);
                if (vmCacheSize != null) {
                    // read vm.cacheSize.getValue()
                    vmCacheSizeGetValue = vmCacheSize.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (vm != null) {
                    // read vm.newVersion
                    vmNewVersion = vm.getVersionUpdate();
                }
                updateLiveDataRegistration(3, vmNewVersion);
                if (vmNewVersion != null) {
                    // read vm.newVersion.getValue()
                    vmNewVersionGetValue = vmNewVersion.getValue();
                }
                // read vm.newVersion.getValue() != null
                vmNewVersionJavaLangObjectNull = vmNewVersionGetValue != null;
            // Records the null check as bit 0x400 or 0x200 in the local copy; only 0x400 is
            // consulted later, to decide whether the version object is queried.
            if((dirtyFlags & 0x58L) != 0) {
                if(vmNewVersionJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            }
        }
        // Runs on a listener change or a full refresh: a null listener yields a null click
        // listener, otherwise the cached adapter is created once, re-pointed, and returned by
        // setListener.
        if ((dirtyFlags & 0x60L) != 0) {
            // read listener == null ? null : listener stub bound to listener
            listenerOnClickAndroidViewViewOnClickListener = (listener == null) ? (null) : ((clickListener == null) ? (clickListener = new SettingsBindingImpl.ClickListenerImpl()).setListener(listener) : clickListener.setListener(listener));
        }
        // isNewerThanCurrent needs a Context and is called only when a version value exists.
        if ((dirtyFlags & 0x400L) != 0) {
                if (vmNewVersionGetValue != null) {
                    // read vm.newVersion.getValue().needUpdate(context)
                    vmNewVersionNeedUpdateContext = vmNewVersionGetValue.isNewerThanCurrent(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // read vm.newVersion.getValue() != null ? vm.newVersion.getValue().needUpdate(context) : false
            boolean vmNewVersionJavaLangObjectNullVmNewVersionNeedUpdateContextBooleanFalse = vmNewVersionJavaLangObjectNull
                    ? vmNewVersionNeedUpdateContext : false;
            if((dirtyFlags & 0x58L) != 0) {
                if(vmNewVersionJavaLangObjectNullVmNewVersionNeedUpdateContextBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            vmNewVersionJavaLangObjectNullVmNewVersionNeedUpdateContextBooleanFalseViewVISIBLEViewGONE = vmNewVersionJavaLangObjectNullVmNewVersionNeedUpdateContextBooleanFalse
                    ? View.VISIBLE : View.GONE;
        }

        // Each write below is guarded by the same mask that computed its value, so inputs that did
        // not change leave their views untouched.
        if ((dirtyFlags & 0x58L) != 0) {
            this.aboutTipsIv.setVisibility(vmNewVersionJavaLangObjectNullVmNewVersionNeedUpdateContextBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The same adapter is attached to all eleven clickable views, so the ViewClickListener
            // receives every click with the clicked View as its argument.
            this.autoAcceptInviteSv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnSignOut.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutAbout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutAccountManagement.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutCacheClear.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutLanguages.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutProfile.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutSecurityPrivacy.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutTextSize.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.svEnterSendMessage.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.svNewMessageNotification.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.tvCacheSize, vmCacheSizeGetValue);
        }
        // Resolved from the languages resource id above; written only when languages, the view
        // model or a full refresh is dirty.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.tvLanguages, contextGetStringVmLanguages);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.tvTextSize, contextGetStringVmTextSize);
        }
    }
    /**
     * Adapts the platform OnClickListener to ViewClickListener; it is attached only while its
     * listener is non-null, because setListener returns null otherwise.
     */
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        public ViewClickListener listener;
        public SettingsBindingImpl.ClickListenerImpl setListener(ViewClickListener value) {
            this.listener = value;
            // Returning null for a null value makes the caller attach no listener at all rather
            // than an adapter with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
            // The app listener runs first; the click is then reported to a tracking helper, and
            // any Throwable it raises is swallowed so tracking cannot break the click.
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable throwable) {}
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.languages
        flag 1 (0x2L): vm.textSize
        flag 2 (0x4L): vm.cacheSize
        flag 3 (0x8L): vm.newVersion
        flag 4 (0x10L): vm
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
        flag 7 (0x80L): no update needed, about tips hidden
        flag 8 (0x100L): update needed, about tips visible
        flag 9 (0x200L): vm.newVersion.getValue() == null
        flag 10 (0x400L): vm.newVersion.getValue() != null
    flag mapping end*/
}
