/*
 * Renders a user profile panel from five LiveData values of a view model (name, status message,
 * subtitle, presence and avatar URL) and wires one click listener to eleven views. Each LiveData
 * is observed in its own local slot, 0 to 4. A change calls onFieldChange, which sets that value's
 * dirty bit; setVm and setListener set bits 0x20 and 0x40, and each requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and re-reads and re-registers only
 * the dirty sources. It then derives presence text and icon through secondary bits and pushes
 * values into the views whose masks match.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.analysys.allgro.plugin.ASMProbeHelp;

import app.glide.GlideUtils;
import app.base.ViewClickListener;
import app.usercenter.DrawableResources;
import app.usercenter.FlagConstants;
import app.usercenter.StringResources;
import usercenter.home.drawer.HomeDrawerViewModel;

public class UserProfileBinding extends AbstractUserProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID table, all 13 views, the root included, are located by layout tags. The
     * constructor clears every one of those tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public OnClickWrapper listenerCache;

    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observable slots, one per view-model LiveData handled in
        // onFieldChange. Arguments follow the parent's order, so btnApps comes from slot 11.
        super(bindingComponent, root, 5
                , (AppCompatButton) bindings[11]
                , (AppCompatButton) bindings[8]
                , (AppCompatButton) bindings[7]
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[9]
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[6]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        this.btnApps.setTag(null);
        this.btnChat.setTag(null);
        this.btnFavorite.setTag(null);
        this.btnJoinGroupChat.setTag(null);
        this.btnPresence.setTag(null);
        this.btnSecretChat.setTag(null);
        this.btnSettings.setTag(null);
        this.btnStatus.setTag(null);
        this.ivAvatar.setTag(null);
        this.layoutProfile.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMatrixId.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80, so the first pass reads every source,
        // even with a null view model, and sets all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is invalidate all, and every read and apply mask in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes by variable ID; anything else returns false so the caller knows this layout does
        // not declare it.
        if (FlagConstants.SecondSlot == variableId) {
            setVm((HomeDrawerViewModel) variable);
        }
        else if (FlagConstants.ThirdSlot == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(HomeDrawerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in all five read masks, so a new view model re-reads every LiveData and
            // moves each slot's observation from the old model's sources to the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }
    public void setListener(ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x40 is only in the click mask 0xc0, so a listener change leaves the view-model
            // reads untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 name, 1
        // status message, 2 subtitle, 3 presence, 4 avatar URL. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBestName((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1 :
                return onChangeVmStatusMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeVmSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeVmPresence((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeVmAvatarUrl((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a FlagConstants.FirstSlot change dirties the name. Any other field ID is ignored and returns
     * false.
     */
    public final boolean onChangeVmBestName(androidx.lifecycle.MediatorLiveData<String> VmBestName, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, read by mask 0xa2, under the lock so a concurrent executeBindings cannot drop
     * it; other field IDs return false.
     */
    public final boolean onChangeVmStatusMessage(androidx.lifecycle.MutableLiveData<String> VmStatusMessage, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0xa4, which refreshes the tvMatrixId text from the subtitle.
     */
    public final boolean onChangeVmSubtitle(androidx.lifecycle.MutableLiveData<String> VmSubtitle, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0xa8, which recomputes the presence text and icon together.
     */
    public final boolean onChangeVmPresence(androidx.lifecycle.MutableLiveData<PresenceEnum> VmPresence, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0xb0, which reloads the avatar image.
     */
    public final boolean onChangeVmAvatarUrl(androidx.lifecycle.MediatorLiveData<String> VmAvatarUrl, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a change during this pass sets fresh bits and
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmStatusMessageValue = null;
        androidx.lifecycle.MediatorLiveData<String> vmBestName = null;
        String presenceTextOfflineOrUnavailable = null;
        Drawable presenceIconOfflineOrUnavailable = null;
        androidx.lifecycle.MutableLiveData<String> vmStatusMessage = null;
        HomeDrawerViewModel vm = mVm;
        String vmAvatarUrlValue = null;
        View.OnClickListener listenerAndroidViewViewOnClickListener = null;
        ViewClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<String> vmSubtitle = null;
        String vmSubtitleValue = null;
        String vmBestNameValue = null;
        Drawable presenceIcon = null;
        boolean vmPresenceOnline = false;
        String presenceText = null;
        androidx.lifecycle.MutableLiveData<PresenceEnum> vmPresence = null;
        androidx.lifecycle.MediatorLiveData<String> vmAvatarUrl = null;
        PresenceEnum vmPresenceValue = null;

        // 0xbf is every view-model bit plus invalidate all, leaving out only the listener bit, so
        // a listener-only change skips all LiveData reads.
        if (((dirtyFlags & 0xbfL) != 0)) {

                // 0xa1 is the name bit, the view-model bit and invalidate all. Each of the other
                // read blocks uses the same pattern with its own bit.
                if (((dirtyFlags & 0xa1L) != 0)) {
                        if (vm != null) {
                            // read Vm.bestName
                            vmBestName = vm.getBestName();
                        }
                    // Called even when vm is null. It replaces whatever slot 0 watched with the
                    // current source, or with nothing, so later changes arrive at onFieldChange
                    // with localFieldId 0.
                    updateLiveDataRegistration(0, vmBestName);


                        // A null source leaves the value null, so the name text is then set to
                        // null.
                        if (vmBestName != null) {
                            // read Vm.bestName.getValue()
                            vmBestNameValue = vmBestName.getValue();
                        }
                }
                if (((dirtyFlags & 0xa2L) != 0)) {
                        if (vm != null) {
                            // read Vm.statusMessage
                            vmStatusMessage = vm.getStatusMessage();
                        }
                    updateLiveDataRegistration(1, vmStatusMessage);


                        if (vmStatusMessage != null) {
                            // read Vm.statusMessage.getValue()
                            vmStatusMessageValue = vmStatusMessage.getValue();
                        }
                }
                if (((dirtyFlags & 0xa4L) != 0)) {
                        if (vm != null) {
                            // read Vm.subtitle
                            vmSubtitle = vm.getSubTitleLive();
                        }
                    updateLiveDataRegistration(2, vmSubtitle);


                        if (vmSubtitle != null) {
                            // read Vm.subtitle.getValue()
                            vmSubtitleValue = vmSubtitle.getValue();
                        }
                }
                if (((dirtyFlags & 0xa8L) != 0)) {
                        if (vm != null) {
                            // read Vm.presence
                            vmPresence = vm.getPresence();
                        }
                    updateLiveDataRegistration(3, vmPresence);


                        if (vmPresence != null) {
                            // read Vm.presence.getValue()
                            vmPresenceValue = vmPresence.getValue();
                        }


                        // read Vm.presence == PresenceEnum.Online
                        vmPresenceOnline = (vmPresenceValue) == (PresenceEnum.Online);
                    // A null presence, including when vm is null, is not equal to Online, so it
                    // takes the not-online path. Online sets the online text and icon bits 0x8000
                    // and 0x2000. Any other value sets 0x4000 and 0x1000, which the next block
                    // resolves to offline or unavailable.
                    if((dirtyFlags & 0xa8L) != 0) {
                        if(vmPresenceOnline) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                if (((dirtyFlags & 0xb0L) != 0)) {
                        if (vm != null) {
                            // read Vm.avatarUrl
                            vmAvatarUrl = vm.getAvatarUrl();
                        }
                    // Slot 4 is re-pointed at the current view model's avatar source on each read,
                    // like the other four slots.
                    updateLiveDataRegistration(4, vmAvatarUrl);


                        if (vmAvatarUrl != null) {
                            // read Vm.avatarUrl.getValue()
                            vmAvatarUrlValue = vmAvatarUrl.getValue();
                        }
                }
        }
        // 0xc0 is the listener bit plus invalidate all; a null listener leaves the local handler
        // null.
        if (((dirtyFlags & 0xc0L) != 0) && listener != null) {
                // wrap listener::onClick in a reused click handler
                if (listenerCache == null) {
                    listenerCache = new OnClickWrapper();
                }
                listenerAndroidViewViewOnClickListener = listenerCache.setListener(listener);
        }
        // The 0x5000 bits are set only by the presence branch above, so vmPresenceValue here is
        // this pass's value. For example, a null presence is not Offline, which gives
        // status_unavailable and ic_presence_unavailable.
        if((dirtyFlags & 0x5000L) != 0) {

                // read Vm.presence == PresenceEnum.Offline
                boolean vmPresenceOffline = (vmPresenceValue) == (PresenceEnum.Offline);
            if((dirtyFlags & 0x4000L) != 0) {
                if(vmPresenceOffline) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(vmPresenceOffline) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // The text is looked up through btnPresence's resources, and the icon is loaded
                // against the same view.
                if ((dirtyFlags & 0x4000L) != 0) {

                        // read Vm.presence == PresenceEnum.Offline ? @string/status_offline : @string/status_unavailable
                        presenceTextOfflineOrUnavailable = (vmPresenceOffline) ? (btnPresence.getResources().getString(StringResources.status_offline)) : (btnPresence.getResources().getString(StringResources.status_unavailable));
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                        // read Vm.presence == PresenceEnum.Offline ? @drawable/ic_presence_offline : @drawable/ic_presence_unavailable
                        presenceIconOfflineOrUnavailable = ViewDataBinding.getDrawableFromResource(btnPresence, (vmPresenceOffline) ? (DrawableResources.ic_presence_offline) : (DrawableResources.ic_presence_unavailable));
                }
        }
        // Online picks the online icon and text directly. Any other presence uses the
        // offline-or-unavailable values from the block above, which ran because the not-online
        // bits were set.
        if((dirtyFlags & 0xa8L) != 0) {

                // read Vm.presence == PresenceEnum.Online ? @drawable/ic_presence_online : {Vm.presence == PresenceEnum.Offline ? @drawable/ic_presence_offline : @drawable/ic_presence_unavailable}
                presenceIcon = (vmPresenceOnline) ? (ViewDataBinding.getDrawableFromResource(btnPresence, DrawableResources.ic_presence_online)) : (presenceIconOfflineOrUnavailable);

                // read Vm.presence == PresenceEnum.Online ? @string/status_online : {Vm.presence == PresenceEnum.Offline ? @string/status_offline : @string/status_unavailable}
                presenceText = (vmPresenceOnline) ? (btnPresence.getResources().getString(StringResources.status_online)) : (presenceTextOfflineOrUnavailable);
        }
        // Runs even with no listener, so clearing the listener replaces every handler with null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnApps.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.btnChat.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.btnFavorite.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.btnJoinGroupChat.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.btnPresence.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.btnSecretChat.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.btnSettings.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.btnStatus.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.ivAvatar.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.layoutProfile.setOnClickListener((listenerAndroidViewViewOnClickListener));
            this.rootLayout.setOnClickListener((listenerAndroidViewViewOnClickListener));
        }
        // Both values go on btnPresence: the icon as its start drawable, the text as its label.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnPresence, presenceIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPresence, presenceText);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStatus, vmStatusMessageValue);
        }
        // Avatar loading is handed to GlideUtils with the URL as read, which may be null.
        if ((dirtyFlags & 0xb0L) != 0) {

            GlideUtils.loadPersonAvatar(this.ivAvatar, vmAvatarUrlValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The subtitle value is shown in tvMatrixId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatrixId, vmSubtitleValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmBestNameValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickWrapper implements android.view.View.OnClickListener{
        public ViewClickListener value;
        public OnClickWrapper setListener(ViewClickListener value) {
            this.value = value;
            // A null target returns null, so views are given no handler rather than a wrapper with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClick(arg0);
            // Tracking runs after the forwarded click, and its Throwables are swallowed. A throw
            // from the listener skips tracking.
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
            }catch (Throwable e){}
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bestName
        flag 1 (0x2L): vm.statusMessage
        flag 2 (0x4L): vm.subtitle
        flag 3 (0x8L): vm.presence
        flag 4 (0x10L): vm.avatarUrl
        flag 5 (0x20L): vm
        flag 6 (0x40L): listener
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): status text, presence not offline
        flag 9 (0x200L): status text, presence offline
        flag 10 (0x400L): presence icon, presence not offline
        flag 11 (0x800L): presence icon, presence offline
        flag 12 (0x1000L): presence icon, presence not online
        flag 13 (0x2000L): presence icon, presence online
        flag 14 (0x4000L): status text, presence not online
        flag 15 (0x8000L): status text, presence online
    flag mapping end*/
}
