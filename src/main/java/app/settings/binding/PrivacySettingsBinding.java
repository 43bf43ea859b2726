/*
 * Binds the security and privacy settings screen to a SecurityPrivacyViewModel and a click
 * listener. Setters and the LiveData callback OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, counts the devices list into a plural sessions
 * text, and sets or clears one shared click handler on eleven views. The lock on this guards
 * mDirtyFlags between the writers and the binding pass.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.ViewClickListener;
import app.security.privacy.SecurityPrivacyViewModel;
import app.security.privacy.model.DeviceInfoItem;
import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;
import app.usercenter.StringIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

import java.util.List;

public class PrivacySettingsBinding extends PrivacySettingsBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views land at indices 13–28; indices 0–12 are tagged views read straight from
        // the bindings array.
        sViewsWithIds.put(ResourceIds.tv_privacy_top_bar, 13);
        sViewsWithIds.put(ResourceIds.layout_auto_accept, 14);
        sViewsWithIds.put(ResourceIds.v_auto_accept, 15);
        sViewsWithIds.put(ResourceIds.tv_security_top_bar, 16);
        sViewsWithIds.put(ResourceIds.line_account_management, 17);
        sViewsWithIds.put(ResourceIds.line_change_password, 18);
        sViewsWithIds.put(ResourceIds.tv_export_keys_title, 19);
        sViewsWithIds.put(ResourceIds.tv_export_keys_hint, 20);
        sViewsWithIds.put(ResourceIds.line_export_keys, 21);
        sViewsWithIds.put(ResourceIds.tv_import_keys_title, 22);
        sViewsWithIds.put(ResourceIds.tv_import_keys_hint, 23);
        sViewsWithIds.put(ResourceIds.tv_show_all_sessions_title, 24);
        sViewsWithIds.put(ResourceIds.tv_data_top_bar, 25);
        sViewsWithIds.put(ResourceIds.tv_cache_size, 26);
        sViewsWithIds.put(ResourceIds.contact_management, 27);
        sViewsWithIds.put(ResourceIds.line_import_contact, 28);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvSessionsCount;
    // variables
    @Nullable
    public app.settings.binding.PrivacySettingsBinding.ClickListenerWrapper clickHandler;
    // dirty flags: 0x1 vm.fullDevices, 0x2 vm, 0x4 listener, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    public PrivacySettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots, one for each index 0–28 that the constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public PrivacySettingsBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // 1 LiveData slot, used for getCombinedDevices. The casts must follow the layout's index
        // order; for example, bindings[2] is the switch and bindings[9] the sessions count text.
        super(bindingComponent, root, 1
                , (TextView) bindings[27], (TextView) bindings[4], (ConstraintLayout) bindings[8]
                , (LinearLayout) bindings[14], (LinearLayout) bindings[10], (TextView) bindings[5]
                , (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (View) bindings[17]
                , (View) bindings[18], (View) bindings[21], (View) bindings[28], (SwitchView) bindings[2]
                , (TextView) bindings[1], (TextView) bindings[26], (TextView) bindings[25]
                , (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[3]
                , (TextView) bindings[11], (TextView) bindings[23], (TextView) bindings[22]
                , (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[16]
                , (TextView) bindings[24], (View) bindings[15]
        );
        // Tagged views have their layout binding tags cleared after mapping.
        this.layoutAccountManagement.setTag(null);
        this.layoutActiveSessions.setTag(null);
        this.layoutCacheClear.setTag(null);
        this.layoutChangePassword.setTag(null);
        this.layoutExportE2eKeys.setTag(null);
        this.layoutImportE2eKeys.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSessionsCount = (TextView) bindings[9];
        this.tvSessionsCount.setTag(null);
        this.svAutoAccept.setTag(null);
        this.tvAutoAccept.setTag(null);
        this.tvFindMyWay.setTag(null);
        this.tvImportContact.setTag(null);
        this.tvOutputContact.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass fills the count text and all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks, 0xb and 0xc, so it triggers the count text and every click
            // handler.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (FlagConstants.SecondSlot == variableId) {
            setViewModel((SecurityPrivacyViewModel) variable);
        }
        else if (FlagConstants.ThirdSlot == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            // Unknown ids return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecurityPrivacyViewModel ViewModel) {
        this.mVm = ViewModel;
        synchronized (this) {
            // 0x2 lies in 0xb but not in 0xc, so a new view model recounts the sessions without
            // resetting click handlers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }

    public void setListener(@Nullable ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x4 lies only in 0xc, so a new listener leaves the sessions text alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed LiveData; any other slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeVmFullDevices((LiveData<List<DeviceInfoItem>>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmFullDevices(LiveData<List<DeviceInfoItem>> VmFullDevices, int fieldId) {
        // Only the value field id of the devices LiveData marks the count dirty.
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<DeviceInfoItem>> vmFullDevices = null;
        android.view.View.OnClickListener javaLangObjectNullClickListener = null;
        List<DeviceInfoItem> fullDevicesGetValue = null;
        ViewClickListener listener = mListener;
        int fullDevicesGetValueSize = 0;
        SecurityPrivacyViewModel vm = mVm;
        java.lang.String javaLangStringFullDevicesSize = null;

        // 0xb = 0x1 | 0x2 | 0x8, so a list change, a new view model or a full invalidation
        // recomputes the count.
        if ((dirtyFlags & 0xbL) != 0) {



            if (vm != null) {
                // read vm.fullDevices
                vmFullDevices = vm.getCombinedDevices();
            }
            // Observes the current LiveData in slot 0, or drops the observer when it is null, so
            // list changes return through onFieldChange.
            updateLiveDataRegistration(0, vmFullDevices);


            if (vmFullDevices != null) {
                // read vm.fullDevices.getValue()
                fullDevicesGetValue = (List<DeviceInfoItem>) (List) vmFullDevices.getValue();
            }


            // A null view model, LiveData or list leaves the count at 0, so the text takes the
            // zero form of the plural.
            if (fullDevicesGetValue != null) {
                // read vm.fullDevices.getValue().size()
                fullDevicesGetValueSize = fullDevicesGetValue.size();
            }

            tvSessionsCount.getResources().getQuantityString(StringIds.settings_active_sessions_count, fullDevicesGetValueSize, fullDevicesGetValueSize);
            // read "@plurals/settings_active_sessions_count", vm.fullDevices.getValue().size()
            javaLangStringFullDevicesSize = tvSessionsCount.getResources().getQuantityString(StringIds.settings_active_sessions_count, fullDevicesGetValueSize, fullDevicesGetValueSize);
        }

        // 0xc = 0x4 | 0x8. The single wrapper is made once and rewrapped, so all eleven views
        // share it.
        if (((dirtyFlags & 0xcL) != 0) && (listener != null)) {
            // read !(listener == null)
            final app.settings.binding.PrivacySettingsBinding.ClickListenerWrapper clickHandler1 = (clickHandler == null) ? (clickHandler = new app.settings.binding.PrivacySettingsBinding.ClickListenerWrapper()) : clickHandler;
            clickHandler1.wrap(listener);
            javaLangObjectNullClickListener = clickHandler1;
        }

        // With a null listener, every view gets null, which removes any earlier handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutAccountManagement.setOnClickListener(javaLangObjectNullClickListener);
            this.layoutActiveSessions.setOnClickListener(javaLangObjectNullClickListener);
            this.layoutCacheClear.setOnClickListener(javaLangObjectNullClickListener);
            this.layoutChangePassword.setOnClickListener(javaLangObjectNullClickListener);
            this.layoutExportE2eKeys.setOnClickListener(javaLangObjectNullClickListener);
            this.layoutImportE2eKeys.setOnClickListener(javaLangObjectNullClickListener);
            svAutoAccept.setOnClickListener(javaLangObjectNullClickListener);
            tvAutoAccept.setOnClickListener(javaLangObjectNullClickListener);
            tvFindMyWay.setOnClickListener(javaLangObjectNullClickListener);
            tvImportContact.setOnClickListener(javaLangObjectNullClickListener);
            tvOutputContact.setOnClickListener(javaLangObjectNullClickListener);
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // Written only under 0xb, so a listener-only pass keeps the current count text.
            TextViewBindingAdapter.setText(tvSessionsCount, javaLangStringFullDevicesSize);
        }
    }

    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public ViewClickListener listener;

        public ClickListenerWrapper wrap(ViewClickListener listener) {
            this.listener = listener;
            // Stores the listener even when it is null, and then returns null instead of this.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The listener runs first, and then the click is reported to the tracker. Throwables
            // from tracking are swallowed so they cannot disrupt the click.
            listener.onClick(view);
            try{
                ASMProbeHelp.getInstance().trackViewOnClick(view,false);
            }catch (Throwable t){

            }
        }
    }
}
