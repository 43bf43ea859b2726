/*
 * Binds a contact-detail layout to a ContactInfoViewModel and a ClickHandler. The two setters and
 * the LiveData change callbacks each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, recomputes only the values whose inputs
 * changed, and writes them to the views. It observes four LiveData of the view model (user,
 * mobile/email visibility, department text, Matrix user) under local field ids 0–3. Bits above
 * 0x40 live only in the local copy during one pass and record which side of a null or empty test
 * was taken, so later steps know which getters to call.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.glide.GlideUtils;
import ai.ralnerel.eachchat.android.contact.BR;
import ai.ralnerel.eachchat.android.contact.R;
import ai.ralnerel.eachchat.android.contact.info.ContactInfoViewModel;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.autoburry.VdsAgent;

import org.matrix.android.sdk.api.util.Optional;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 18–28. The constructor only casts those views into fields, and no
        // binding writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.view_line_jd, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.view_bottom_line_status, 21);
        sViewsWithIds.put(R.id.layout_user_name, 22);
        sViewsWithIds.put(R.id.tv_signature_title, 23);
        sViewsWithIds.put(R.id.tv_reporting_relationship, 24);
        sViewsWithIds.put(R.id.tv_view_reporting_relationship, 25);
        sViewsWithIds.put(R.id.tv_department_text, 26);
        sViewsWithIds.put(R.id.tv_user_title_hint, 27);
        sViewsWithIds.put(R.id.view_bottom_btn_divider, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Adapter from ClickHandler to View.OnClickListener. It is created on the first pass that has
     * a non-null listener and is reused on later passes.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 vm.user, 0x2 vm.layoutMobileEmailVisible, 0x4 vm.departmentText,
    // 0x8 vm.matrixUser, 0x10 vm, 0x20 listener, 0x40 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: slot 0 is the root LinearLayout, slots 18–28 come from the ids above, and the
        // other slots are the views the constructor untags below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0–3 in onFieldChange. The casts
        // must stay in the parameter order of the ActivityUserInfoBinding constructor.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            );
        // Clears the tags mapBindings used to locate these bound views.
        this.btnSendMessage.setTag(null);
        this.btnVoiceVideoCall.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.layoutDepartment.setTag(null);
        this.layoutMobileEmail.setTag(null);
        this.layoutReportingRelationship.setTag(null);
        this.layoutStatus.setTag(null);
        this.layoutUserTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.scrollView.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvErrorHint.setTag(null);
        this.tvSignatureInfo.setTag(null);
        this.tvStatusInfo.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserTitle.setTag(null);
        this.tvUserTitleText.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit so that the first pass computes and writes every
        // bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in each primary mask tested in executeBindings (0x51, 0x52, 0x54, 0x59,
                // 0x60), so every block runs.
                mDirtyFlags = 0x40L;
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

    /**
     * Returns false for any id other than vm and listener, which tells the caller this layout does
     * not declare that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.contact.info.ContactInfoViewModel) variable);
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
     * Bit 0x10 is in masks 0x51, 0x52, 0x54 and 0x59. Replacing the view model therefore re-reads
     * all four LiveData and moves their observers to the new instances.
     */
    public void setVm(@Nullable ai.ralnerel.eachchat.android.contact.info.ContactInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is only in mask 0x60, so a new listener rebinds just the five click targets.
     */
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Returning true tells the
        // base class the change marked a bit, and it then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.base.bean.contacts.User>) object, fieldId);
            case 1 :
                return onChangeVmLayoutMobileEmailVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDepartmentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMatrixUser((androidx.lifecycle.LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.base.bean.contacts.User> VmUser, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id leaves the flags untouched and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLayoutMobileEmailVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLayoutMobileEmailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDepartmentText(androidx.lifecycle.MutableLiveData<java.lang.String> VmDepartmentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMatrixUser(androidx.lifecycle.LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>> VmMatrixUser, int fieldId) {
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
        // The flags are read and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactInfoViewModel vm = mVm;
        ClickHandler listener = mListener;
        MediatorLiveData<User> vmUser = null;
        User vmUserValue = null;
        boolean vmUserIsNull = false;
        boolean vmUserNotNull = false;
        String vmUserDisplayName = null;
        int tvErrorHintVisibility = 0;
        int scrollViewVisibility = 0;
        int layoutMobileEmailVisibility = 0;
        String vmDepartmentTextValue = null;
        String vmMatrixUserAvatarUrl = null;
        boolean vmMatrixUserAvatarUrlEmpty = false;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        String vmUserAvatarTUrl = null;
        String vmUserUserName = null;
        String vmUserMatrixId = null;
        boolean vmUserMatrixIdNotEmpty = false;
        String vmUserStatusDescription = null;
        boolean vmUserStatusDescriptionEmpty = false;
        String vmUserUserTitle = null;
        boolean vmUserUserTitleEmpty = false;
        boolean layoutUserTitleHidden = true;
        int layoutStatusVisibility = 0;
        int layoutUserTitleVisibility = 0;
        String tvUserTitleTextValue = null;

        // 0x5f covers every bit except the listener bit 0x20.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x51 = invalidate-all, vm or vm.user changed.
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Registration is redone on each pass so the observer follows whichever LiveData
                // the current vm returns; a null vm yields null here.
                updateLiveDataRegistration(0, vmUser);

                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserValue = vmUser.getValue();
                }

                vmUserIsNull = vmUserValue == null;
                vmUserNotNull = vmUserValue != null;
                // These pass-local bits steer later reads. For a non-null user, 0x100 reads the
                // user name, 0x40000 the title, 0x40000000 the Matrix id and 0x200000 the status
                // description; a null user sets none of them.
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmUserIsNull) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmUserNotNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if (vmUserValue != null) {
                    // read vm.user.getValue().getDisplayName()
                    vmUserDisplayName = vmUserValue.getDisplayName();
                }
                // Exactly one of the error hint and the scroll view is visible: a null user shows
                // the hint, and any user shows the scroll view.
                tvErrorHintVisibility = ((vmUserIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                scrollViewVisibility = ((vmUserNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x52L) != 0) {
                MutableLiveData<Boolean> vmLayoutMobileEmailVisible = null;
                if (vm != null) {
                    // read vm.layoutMobileEmailVisible
                    vmLayoutMobileEmailVisible = vm.getLayoutMobileEmailVisible();
                }
                updateLiveDataRegistration(1, vmLayoutMobileEmailVisible);

                // safeUnbox turns a missing LiveData or a null value into false, so the
                // mobile/email row stays GONE until the view model supplies true.
                boolean layoutMobileEmailVisible = ViewDataBinding.safeUnbox(vmLayoutMobileEmailVisible != null
                        ? vmLayoutMobileEmailVisible.getValue() : null);
                if((dirtyFlags & 0x52L) != 0) {
                    if(layoutMobileEmailVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                layoutMobileEmailVisibility = ((layoutMobileEmailVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x54L) != 0) {
                MutableLiveData<String> vmDepartmentText = null;
                if (vm != null) {
                    // read vm.departmentText
                    vmDepartmentText = vm.getDepartmentText();
                }
                updateLiveDataRegistration(2, vmDepartmentText);

                // A null department value is passed through unchanged to tvDepartment.
                if (vmDepartmentText != null) {
                    // read vm.departmentText.getValue()
                    vmDepartmentTextValue = vmDepartmentText.getValue();
                }
            }

            // 0x59 also includes the user bit 0x1 because the avatar falls back to the contact
            // user's avatar.
            if ((dirtyFlags & 0x59L) != 0) {
                LiveData<Optional<org.matrix.android.sdk.api.session.user.model.User>> vmMatrixUser = null;
                if (vm != null) {
                    // read vm.matrixUser
                    vmMatrixUser = vm.getMatrixUser();
                }
                updateLiveDataRegistration(3, vmMatrixUser);

                Optional<org.matrix.android.sdk.api.session.user.model.User> vmMatrixUserValue = null;
                if (vmMatrixUser != null) {
                    // read vm.matrixUser.getValue()
                    vmMatrixUserValue = vmMatrixUser.getValue();
                }

                // A null at any step (LiveData, Optional, or the user inside it) leaves the URL
                // null, which TextUtils.isEmpty treats as empty.
                org.matrix.android.sdk.api.session.user.model.User vmMatrixUserValueOrNull = null;
                if (vmMatrixUserValue != null) {
                    // read vm.matrixUser.getValue().getOrNull()
                    vmMatrixUserValueOrNull = vmMatrixUserValue.getOrNull();
                }
                if (vmMatrixUserValueOrNull != null) {
                    // read vm.matrixUser.getValue().getOrNull().getAvatarUrl()
                    vmMatrixUserAvatarUrl = vmMatrixUserValueOrNull.getAvatarUrl();
                }

                vmMatrixUserAvatarUrlEmpty = TextUtils.isEmpty(vmMatrixUserAvatarUrl);
                if((dirtyFlags & 0x59L) != 0) {
                    // 0x400 marks an empty Matrix avatar and makes the block below read the
                    // contact's getAvatarTUrl as the fallback.
                    if(vmMatrixUserAvatarUrlEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // setValue returns the cached adapter for a non-null handler. With a null listener the
        // local stays null, and the views below get null click listeners.
        if ((dirtyFlags & 0x60L) != 0 && listener != null) {
            // read (mListener)::onClick
            listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }

        // 0x48240500 is the union of the branch bits 0x40000000, 0x8000000, 0x200000, 0x40000,
        // 0x400 and 0x100. vm.user is read again because 0x400 can come from a Matrix-user change
        // alone, which skips the first block.
        if ((dirtyFlags & 0x48240500L) != 0) {
            if (vm != null) {
                vmUser = vm.getUser();
            }
            updateLiveDataRegistration(0, vmUser);
            if (vmUser != null) {
                vmUserValue = vmUser.getValue();
            }

            // The contact avatar is needed only when the Matrix avatar is empty.
            if ((dirtyFlags & 0x400L) != 0 && vmUserValue != null) {
                vmUserAvatarTUrl = vmUserValue.getAvatarTUrl();
            }
            if ((dirtyFlags & 0x100L) != 0 && vmUserValue != null) {
                vmUserUserName = vmUserValue.getUserName();
            }

            if ((dirtyFlags & 0x40000000L) != 0) {
                if (vmUserValue != null) {
                    vmUserMatrixId = vmUserValue.getMatrixId();
                }
                // An empty Matrix id sets 0x80000, which makes the title be read again further
                // down; a non-empty id sets 0x100000.
                vmUserMatrixIdNotEmpty = !TextUtils.isEmpty(vmUserMatrixId);
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(vmUserMatrixIdNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }

            if ((dirtyFlags & 0x200000L) != 0) {
                if (vmUserValue != null) {
                    vmUserStatusDescription = vmUserValue.getStatusDescription();
                }
                vmUserStatusDescriptionEmpty = TextUtils.isEmpty(vmUserStatusDescription);
            }

            if ((dirtyFlags & 0x8040000L) != 0) {
                if (vmUserValue != null) {
                    vmUserUserTitle = vmUserValue.getUserTitle();
                }
                // The title is read for either 0x40000 or 0x8000000, but its emptiness is tested
                // only under 0x8000000.
                if ((dirtyFlags & 0x8000000L) != 0) {
                    vmUserUserTitleEmpty = TextUtils.isEmpty(vmUserUserTitle);
                }
            }
        }

        // Example: with a null user, the user name and title text become "", the status is forced
        // empty so layoutStatus is GONE, and layoutUserTitleHidden stays true so the title row is
        // GONE. A user with an empty title also hides that row.
        if ((dirtyFlags & 0x51L) != 0) {
            if (!vmUserNotNull) {
                vmUserUserName = "";
            }
            // This must come before the Matrix-id substitution below. For a user with Matrix id
            // "m1" and title "t", tvUserTitleText gets "t" and tvUserTitle gets "m1".
            tvUserTitleTextValue = ((vmUserNotNull) ? (vmUserUserTitle) : (""));
            if (vmUserIsNull) {
                vmUserStatusDescriptionEmpty = true;
            }
            if (!vmUserIsNull) {
                layoutUserTitleHidden = vmUserUserTitleEmpty;
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(vmUserStatusDescriptionEmpty) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(layoutUserTitleHidden) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            layoutStatusVisibility = ((vmUserStatusDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The same visibility is also applied to mboundView13, the view at slot 13.
            layoutUserTitleVisibility = ((layoutUserTitleHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        } else {
            // These values are written to views only under 0x51, so this branch just resets the
            // locals.
            vmUserUserName = null;
            tvUserTitleTextValue = null;
            layoutUserTitleVisibility = 0;
            vmUserStatusDescriptionEmpty = false;
        }

        // prefer the Matrix avatar, fall back to the contact's avatar
        String avatarUrl = ((dirtyFlags & 0x59L) != 0) ? ((!vmMatrixUserAvatarUrlEmpty) ? (vmMatrixUserAvatarUrl) : (vmUserAvatarTUrl)) : null;
        // 0x8000 is set only when the description is non-empty, so the text shown below is the
        // description itself.
        if ((dirtyFlags & 0x8000L) != 0 && vmUserValue != null) {
            vmUserStatusDescription = vmUserValue.getStatusDescription();
        }
        if ((dirtyFlags & 0x80000L) != 0 && vmUserValue != null) {
            vmUserUserTitle = vmUserValue.getUserTitle();
        }
        // An empty description shows "" instead of null.
        String tvStatusInfoValue = ((dirtyFlags & 0x51L) != 0) ? ((vmUserStatusDescriptionEmpty) ? ("") : (vmUserStatusDescription)) : null;
        // show the Matrix ID when present, otherwise the user title
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (vmUserMatrixIdNotEmpty) {
                vmUserUserTitle = vmUserMatrixId;
            }
        } else {
            // Without 0x40000000 (null user or no user change), the title is cleared; tvUserTitle
            // then gets "" for a null user, or is not written at all.
            vmUserUserTitle = null;
        }
        String tvUserTitleValue = ((dirtyFlags & 0x51L) != 0) ? ((vmUserNotNull) ? (vmUserUserTitle) : ("")) : null;

        // One shared adapter handles all five click targets, so ClickHandler must tell them apart
        // by the View argument.
        if ((dirtyFlags & 0x60L) != 0) {
            this.btnSendMessage.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnVoiceVideoCall.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivUserAvatar.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutDepartment.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.layoutReportingRelationship.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // avatarUrl may still be null when neither the Matrix user nor the contact has an
            // avatar.
            GlideUtils.loadAvatar(this.ivUserAvatar, avatarUrl);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.layoutMobileEmail.setVisibility(layoutMobileEmailVisibility);
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility((View) this.layoutMobileEmail, layoutMobileEmailVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.layoutStatus.setVisibility(layoutStatusVisibility);
            VdsAgent.onSetViewVisibility((View) this.layoutStatus, layoutStatusVisibility);
            this.layoutUserTitle.setVisibility(layoutUserTitleVisibility);
            VdsAgent.onSetViewVisibility((View) this.layoutUserTitle, layoutUserTitleVisibility);
            this.mboundView13.setVisibility(layoutUserTitleVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView13, layoutUserTitleVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
            VdsAgent.onSetViewVisibility((View) this.scrollView, scrollViewVisibility);
            this.tvErrorHint.setVisibility(tvErrorHintVisibility);
            VdsAgent.onSetViewVisibility((View) this.tvErrorHint, tvErrorHintVisibility);
            // tvSignatureInfo shows the user's getUserName value, while tvUserName shows
            // getDisplayName.
            TextViewBindingAdapter.setText(this.tvSignatureInfo, vmUserUserName);
            TextViewBindingAdapter.setText(this.tvStatusInfo, tvStatusInfoValue);
            TextViewBindingAdapter.setText(this.tvUserName, vmUserDisplayName);
            TextViewBindingAdapter.setText(this.tvUserTitle, tvUserTitleValue);
            TextViewBindingAdapter.setText(this.tvUserTitleText, tvUserTitleTextValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepartment, vmDepartmentTextValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        /**
         * Returning null for a null handler means the caller installs no listener instead of an
         * adapter with nothing to call.
         */
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reports the click to VdsAgent, then forwards it. value is non-null here because
            // views receive this instance only after setValue returned it for a non-null handler.
            com.growingio.android.sdk.autoburry.VdsAgent.onClick(this, arg0);
            this.value.onClick(arg0);
        }
    }
}
