/*
 * Keeps the home drawer views in step with a HomeDrawerViewModel and a ClickHandler using a bit
 * mask of dirty flags. Setters and LiveData change callbacks set bits under the object's lock and
 * ask for a rebind. executeBindings later takes and clears the mask, reads only the values whose
 * bits are set, and writes only the views those values feed. Three LiveData sources (user, status
 * message and presence) are watched through registration slots 0 to 2, which onFieldChange maps
 * back to bits 0x1, 0x2 and 0x4. One reused click listener forwards clicks from seven views to the
 * handler.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class FragmentHomeDrawerBindingImpl extends FragmentHomeDrawerBinding {

    /**
     * Both stay null because the layout has no included layouts and no extra views kept only for
     * their ids, so mapBindings finds every view through its binding index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private FragmentHomeDrawerBindingImpl.OnClickListenerImpl mListenerOnClick;

    /**
     * mapBindings collects the layout's bound views into an array by index; 9 matches slots 0 to 8
     * read by the private constructor.
     */
    public FragmentHomeDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots later used by updateLiveDataRegistration. The array
        // order is fixed by the layout: index 0 is the root, 1 the profile area, 2 the user name,
        // 3 the avatar, 4 the id text, 5 presence, 6 status, 7 apps and 8 settings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each mapped view once the view objects are held in fields.
        this.btnApps.setTag(null);
        this.btnPresence.setTag(null);
        this.btnSettings.setTag(null);
        this.btnStatus.setTag(null);
        this.ivAvatar.setTag(null);
        this.layoutProfile.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMatrixId.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules a first pass that
        // writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replacing the mask with 0x20 marks everything, because every test in executeBindings
     * includes 0x20 (for example 0x29, 0x2a, 0x2c and 0x30), so the next pass recomputes and
     * writes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings, so only this object's own mask decides whether work is
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id; any other id leaves the binding untouched and returns false so the
     * caller knows the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.usercenter.home.HomeDrawerViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 forces the user, status and presence reads in executeBindings, which also moves the
     * LiveData registrations from the old view model's sources to the new one's.
     */
    public void setVm(@Nullable ai.ralnerel.eachchat.android.usercenter.home.HomeDrawerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 makes the next pass rebuild or clear the click listener on all seven clickable
     * views.
     */
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 user, 1 status message, 2
     * presence. Returning true tells the base class a rebind is needed; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>>) object, fieldId);
            case 1 :
                return onChangeVmStatusMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPresence((androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all and only then sets the user bit; any other
     * fieldId returns false and schedules nothing.
     */
    private boolean onChangeVmUser(androidx.lifecycle.LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>> VmUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the status message: slot 1, bit 0x2.
     */
    private boolean onChangeVmStatusMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmStatusMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for presence: slot 2, bit 0x4.
     */
    private boolean onChangeVmPresence(androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum> VmPresence, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that lands while this pass
        // runs sets fresh bits and produces another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmStatusMessageGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUserGetValueIsNotNull = false;
        ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum vmPresenceGetValue = null;
        org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User> vmUserGetValue = null;
        ai.ralnerel.eachchat.android.usercenter.home.HomeDrawerViewModel vm = mVm;
        androidx.lifecycle.LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>> vmUser = null;
        androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum> vmPresence = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStatusMessage = null;
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOnline = false;
        FragmentHomeDrawerBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String stringValueBtnPresenceAndroidStringStatusOffline = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOffline = false;
        android.graphics.drawable.Drawable presenceOfflineOrUnavailableDrawable = null;
        java.lang.String btnPresenceText = null;
        android.graphics.drawable.Drawable btnPresenceDrawableStart = null;
        boolean vmUserGetValueHasValue = false;
        java.lang.String vmUserGetValueGetDisplayName1 = null;
        java.lang.String vmUserGetValueGetAvatarUrl = null;
        org.matrix.android.sdk.api.session.user.model.User vmUserGetValueGet = null;
        java.lang.String vmUserGetValueGetUserId = null;

        // 0x2f is 0x20|0x8|0x4|0x2|0x1, meaning a full invalidation, a new view model, or a change
        // in any of its three LiveData.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is 0x20|0x8|0x1; with a null vm, vmUser stays null and the user fields below
            // fall back to empty text.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.user
                        vmUser = vm.getUser();
                    }
                // Slot 0 is re-pointed at the current user LiveData, or dropped when it is null,
                // so later user changes come back through onFieldChange.
                updateLiveDataRegistration(0, vmUser);


                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserGetValue = vmUser.getValue();
                }


                // Branch bits local to this pass: 0x80 when the user LiveData holds a non-null
                // Optional, 0x40 otherwise; only 0x80 is tested later.
                androidxDatabindingViewDataBindingSafeUnboxVmUserGetValueIsNotNull = androidx.databinding.ViewDataBinding.safeUnbox(vmUserGetValue != null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmUserGetValueIsNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {


                if (vm != null) {
                    // read vm.statusMessage
                    vmStatusMessage = vm.getStatusMessage();
                }
                updateLiveDataRegistration(1, vmStatusMessage);


                if (vmStatusMessage != null) {
                    // read vm.statusMessage.getValue()
                    vmStatusMessageGet = vmStatusMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                if (vm != null) {
                    // read vm.presence
                    vmPresence = vm.getPresence();
                }
                updateLiveDataRegistration(2, vmPresence);


                if (vmPresence != null) {
                    // read vm.presence.getValue()
                    vmPresenceGetValue = vmPresence.getValue();
                }


                // Bits 0x20000 and 0x80000 mark Online. Bits 0x10000 and 0x40000 mark any other
                // value, including null, and later pick between the offline and unavailable
                // resources.
                androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOnline = androidx.databinding.ViewDataBinding.safeUnbox(vmPresenceGetValue == ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum.Online);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOnline) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

                // One OnClickListenerImpl is created on first use and re-pointed at each new
                // handler; with a null handler the local stays null.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClick == null) ? (mListenerOnClick = new OnClickListenerImpl()) : mListenerOnClick).setValue(listener));
                }
        }
        // 0x50000 is 0x40000|0x10000, so this block runs only when presence was recomputed and is
        // not Online. Bits 0x800/0x400 and 0x2000/0x1000 record the offline result but are not
        // tested afterwards.
        if ((dirtyFlags & 0x50000L) != 0) {

                    // read vm.presence.getValue() == ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum.Offline
                    androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOffline = (vmPresenceGetValue) == (ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum.Offline);
                if((dirtyFlags & 0x40000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOffline) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOffline) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // Example: a null presence is neither Online nor Offline, so the button gets
                // status_unavailable text and the ic_presence_unavailable drawable.
                if((dirtyFlags & 0x40000L) != 0) {
                    // read vm.presence.getValue() == Offline ? @string/status_offline : @string/status_unavailable
                    stringValueBtnPresenceAndroidStringStatusOffline = ((androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOffline) ? (btnPresence.getResources().getString(R.string.status_offline)) : (btnPresence.getResources().getString(R.string.status_unavailable)));
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    // read vm.presence.getValue() == Offline ? @drawable/ic_presence_offline : @drawable/ic_presence_unavailable
                    presenceOfflineOrUnavailableDrawable = ((androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOffline) ? (getDrawableFromResource(btnPresence, R.drawable.ic_presence_offline)) : (getDrawableFromResource(btnPresence, R.drawable.ic_presence_unavailable)));
                }
            }
        // hasValue is read only when the Optional itself is non-null (bit 0x80).
        if ((dirtyFlags & 0x80L) != 0) {

                if (vmUserGetValue != null) {
                    // read vm.user.getValue().hasValue()
                    vmUserGetValueHasValue = vmUserGetValue.hasValue();
                }
        }
        // Folds a null Optional into false. A true result sets 0x200, 0x8000 and 0x200000, which
        // gate reading the display name, user id and avatar URL; false sets the 0x100 group, and
        // those reads are skipped.
        if ((dirtyFlags & 0x29L) != 0) {

                // read vm.user.getValue() != null ? vm.user.getValue().hasValue() : false
                vmUserGetValueHasValue = ((androidxDatabindingViewDataBindingSafeUnboxVmUserGetValueIsNotNull) ? (vmUserGetValueHasValue) : (false));
                if (vmUserGetValueHasValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
        }
        // When presence is Online, the fallback text and drawable computed above are still null
        // but never chosen.
        if ((dirtyFlags & 0x2cL) != 0) {

                // read vm.presence.getValue() == Online ? @drawable/ic_presence_online : offline or unavailable drawable
                btnPresenceDrawableStart = ((androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOnline) ? (getDrawableFromResource(btnPresence, R.drawable.ic_presence_online)) : (presenceOfflineOrUnavailableDrawable));
                // read vm.presence.getValue() == Online ? @string/status_online : offline or unavailable text
                btnPresenceText = ((androidxDatabindingViewDataBindingSafeUnboxVmPresenceGetValueEnumOnline) ? (btnPresence.getResources().getString(R.string.status_online)) : (stringValueBtnPresenceAndroidStringStatusOffline));
        }

        // 0x208200 is 0x200000|0x8000|0x200, which is set only when the Optional has a value; a
        // null User inside it leaves all three strings null.
        if ((dirtyFlags & 0x208200L) != 0) {

                if (vmUserGetValue != null) {
                    // read vm.user.getValue().get()
                    vmUserGetValueGet = vmUserGetValue.get();
                }
                if((dirtyFlags & 0x200000L) != 0) {
                    if(vmUserGetValueGet != null) {
                            // read vm.user.getValue().get().getAvatarUrl()
                            vmUserGetValueGetAvatarUrl = vmUserGetValueGet.getAvatarUrl();
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {

                    java.lang.String vmUserGetValueGetDisplayName = null;
                    if(vmUserGetValueGet != null) {

                        // read vm.user.getValue().get().getDisplayName()
                        vmUserGetValueGetDisplayName = vmUserGetValueGet.getDisplayName();
                    }

                        // read ("") + (vm.user.getValue().get().getDisplayName())
                        vmUserGetValueGetDisplayName1 = ("") + (vmUserGetValueGetDisplayName);
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    if(vmUserGetValueGet != null) {
                            // read vm.user.getValue().get().getUserId()
                            vmUserGetValueGetUserId = vmUserGetValueGet.getUserId();
                    }
                }
        }
        // Without a value, the name, id and avatar URL all become "", so text from a previous user
        // is overwritten rather than kept.
        if ((dirtyFlags & 0x29L) != 0) {

                    // read hasValue ? ("") + (displayName) : ("")
                    vmUserGetValueGetDisplayName1 = ((vmUserGetValueHasValue) ? (vmUserGetValueGetDisplayName1) : (""));


                    // read hasValue ? userId : ("")
                    vmUserGetValueGetUserId = ((vmUserGetValueHasValue) ? (vmUserGetValueGetUserId) : (""));


                    // read hasValue ? avatarUrl : ("")
                    vmUserGetValueGetAvatarUrl = ((vmUserGetValueHasValue) ? (vmUserGetValueGetAvatarUrl) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Every clickable view, including the root, shares one listener; a null value here
            // removes click handling from all of them.
            this.btnApps.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnPresence.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnSettings.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnStatus.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivAvatar.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutProfile.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.rootLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // Both values depend only on presence and the view model, so they share mask 0x2c.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnPresence, btnPresenceDrawableStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPresence, btnPresenceText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null view model or status LiveData yields null, which setText receives as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStatus, vmStatusMessageGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The avatar URL may be "" or null here; GlideUtils.loadAvatar receives it unchanged.
            ai.ralnerel.eachchat.android.base.glide.GlideUtils.loadAvatar(this.ivAvatar, vmUserGetValueGetAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatrixId, vmUserGetValueGetUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmUserGetValueGetDisplayName1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that every click is forwarded to, replaced by each setValue call.
         */
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // VdsAgent.onClick sees the click first; the handler then receives the clicked view
            // itself.
            VdsAgent.onClick(this, arg0);
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
