/*
 * Fills the user profile screen from a UserProfileViewModel and a ClickHandler, tracking what
 * needs redrawing in one bit mask. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears the mask, re-reads
 * just the sources whose bits are set, and pushes texts, visibilities, the avatar image and click
 * listeners to the views. The view model's four LiveData sources (contact, matrixUser, user and
 * departmentText) are observed through slots 0 to 3, and each is re-registered when the view model
 * changes. The mask is read and written under the instance lock because invalidation can arrive
 * from other threads.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanKt;
import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no bound
        // expression. Slots 23 to 32 follow the expression-bound views in 0 to 22, and mapBindings
        // uses this table to fill those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 23);
        sViewsWithIds.put(R.id.tv_my_profile, 24);
        sViewsWithIds.put(R.id.line_full_name_top, 25);
        sViewsWithIds.put(R.id.layout_full_name, 26);
        sViewsWithIds.put(R.id.line_full_name_bottom, 27);
        sViewsWithIds.put(R.id.view_display_name, 28);
        sViewsWithIds.put(R.id.layout_user_name, 29);
        sViewsWithIds.put(R.id.view_user_name, 30);
        sViewsWithIds.put(R.id.layout_matrix_id, 31);
        sViewsWithIds.put(R.id.tv_work_info, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Views that carry bound expressions but have no public field. The number in each name is the
     * view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView22;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl listenerOnClickListener;

    // long field to indicate when bindings are dirty.
    // invalidateAll() can be called on different threads.
    private long mDirtyFlags = -1L;

    /**
     * Allocates 33 binding slots, indices 0 to 32, which covers the highest slot in sViewsWithIds.
     */
    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, one for each LiveData registered in
        // executeBindings. Each remaining argument is cast from its fixed slot in the bindings
        // array.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            );
        // The bound views' tags were only needed to find them while the bindings array was filled,
        // so they are reset to null.
        this.ivUserAvatar.setTag(null);
        this.layoutDepartment.setTag(null);
        this.layoutDisplayName.setTag(null);
        this.layoutEmail.setTag(null);
        this.layoutMobile.setTag(null);
        this.layoutTelephone.setTag(null);
        this.layoutUserAvatar.setTag(null);
        this.layoutUserTitle.setTag(null);
        this.lineEmailTop.setTag(null);
        this.lineMobileTop.setTag(null);
        this.lineTelephoneTop.setTag(null);
        this.lineUserTitleTop.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.constraintlayout.widget.Group) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 means everything. Every section mask in executeBindings (0x50, 0x61,
                // 0x62, 0x64, 0x68) includes it, so one pass updates every view. Plain assignment
                // is enough because 0x40 already implies all other bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter, LiveData change or invalidateAll until the next executeBindings clears
     * the mask.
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
     * Dispatches by BR id to the typed setter. An unknown id returns false and changes nothing. A
     * value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else if (BR.profileVm == variableId) {
            setProfileVm((ai.ralnerel.eachchat.android.usercenter.profile.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 marks only the listener, so the next pass reattaches click listeners without
     * re-reading any profile data. notifyPropertyChanged informs observers of this binding, and
     * requestRebind schedules the pass.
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
     * Bit 0x20 marks a new view model. It falls inside the contact, matrixUser, user and
     * departmentText masks but not the listener mask 0x50. As a result, all four LiveData slots
     * are re-registered against the new model and every profile view is refreshed.
     */
    public void setProfileVm(@Nullable ai.ralnerel.eachchat.android.usercenter.profile.UserProfileViewModel ProfileVm) {
        this.mProfileVm = ProfileVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.profileVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings:
        // 0 is contact, 1 matrixUser, 2 user and 3 departmentText. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileVmContact((androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean>) object, fieldId);
            case 1 :
                return onChangeProfileVmMatrixUser((androidx.lifecycle.LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>>) object, fieldId);
            case 2 :
                return onChangeProfileVmUser((androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.base.bean.contacts.User>) object, fieldId);
            case 3 :
                return onChangeProfileVmDepartmentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is BR._all, meaning the whole value changed. It returns true
     * so the base class schedules a rebind. Any other field id is ignored and returns false.
     */
    private boolean onChangeProfileVmContact(androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean> ProfileVmContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which drives the avatar, display name, derived name and user id.
     */
    private boolean onChangeProfileVmMatrixUser(androidx.lifecycle.LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>> ProfileVmMatrixUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which drives the name text, the title row and the Group's
     * visibility.
     */
    private boolean onChangeProfileVmUser(androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.base.bean.contacts.User> ProfileVmUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8, which drives only the department text.
     */
    private boolean onChangeProfileVmDepartmentText(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileVmDepartmentText, int fieldId) {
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
        // The mask is copied and zeroed in one locked step. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every section of this pass sees the same
        // listener and view model.
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        ai.ralnerel.eachchat.android.usercenter.profile.UserProfileViewModel profileVm = mProfileVm;
        OnClickListenerImpl listenerOnClick = null;
        androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean> profileVmContact = null;
        ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean profileVmContactValue = null;
        java.lang.String profileVmContactMobile = null;
        java.lang.String profileVmContactTelephone = null;
        java.lang.String profileVmContactEmail = null;
        boolean androidTextTextUtilsIsEmptyProfileVmContactMobile = false;
        boolean androidTextTextUtilsIsEmptyProfileVmContactTelephone = false;
        boolean androidTextTextUtilsIsEmptyProfileVmContactEmail = false;
        int profileVmContactMobileEmpty = 0;
        int profileVmContactTelephoneEmpty = 0;
        int profileVmContactEmailEmpty = 0;
        androidx.lifecycle.LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>> profileVmMatrixUser = null;
        org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User> profileVmMatrixUserGetValue = null;
        org.matrix.android.sdk.api.session.user.model.User profileVmMatrixUserGetOrNull = null;
        java.lang.String profileVmMatrixUserGetOrNullGetAvatarUrl = null;
        java.lang.String profileVmMatrixUserGetOrNullGetUserId = null;
        java.lang.String profileVmMatrixUserGetOrNullGetDisplayName = null;
        java.lang.String matrixName = null;
        androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.base.bean.contacts.User> profileVmUser = null;
        ai.ralnerel.eachchat.android.base.bean.contacts.User profileVmUserGetValue = null;
        boolean profileVmUserGetValueJavaLangObjectNull = false;
        java.lang.String profileVmUserUserTitleUserTitle = null;
        java.lang.String profileVmUserName = null;
        boolean androidTextTextUtilsIsEmptyProfileVmUserUserTitle = false;
        int profileVmUserGone = 0;
        int androidTextTextUtilsIsEmptyProfileVmUserUserTitleJavaLangObjectNull = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileVmDepartmentText = null;
        java.lang.String profileVmDepartmentTextGetValue = null;

        // Mask 0x50 covers a listener change or invalidate-all. With a null listener,
        // listenerOnClick stays null, and the null is then set on both clickable rows below.
        if ((dirtyFlags & 0x50L) != 0) {

                if (listener != null) {
                    // read listener::onClick, reusing the cached listener stub
                    if (listenerOnClickListener == null) {
                        listenerOnClickListener = new OnClickListenerImpl();
                    }
                    // A single stub is created lazily, then reused and retargeted on later passes.
                    // setValue returns it only when the handler is non-null.
                    listenerOnClick = listenerOnClickListener.setValue(listener);
                }
        }
        // Mask 0x61 covers a contact change, a replaced view model or invalidate-all.
        if ((dirtyFlags & 0x61L) != 0) {



                if (profileVm != null) {
                    // read profileVm.contact
                    profileVmContact = profileVm.getContact();
                }
            // Points slot 0 at the current contact LiveData, replacing any earlier one, so later
            // contact updates reach onChangeProfileVmContact. It runs even when profileVm is null.
            updateLiveDataRegistration(0, profileVmContact);


                if (profileVmContact != null) {
                    // read profileVm.contact.value
                    profileVmContactValue = profileVmContact.getValue();
                }


                // With no view model, contact or value, all three strings stay null.
                // TextUtils.isEmpty treats null and "" alike, so a missing value hides its row.
                // Example: mobile "138", telephone "" and email null give VISIBLE for the mobile
                // row and GONE for the telephone and email rows.
                if (profileVmContactValue != null) {
                    // read profileVm.contact.value.mobile
                    profileVmContactMobile = profileVmContactValue.getMobile();
                    // read profileVm.contact.value.telephone
                    profileVmContactTelephone = profileVmContactValue.getTelephone();
                    // read profileVm.contact.value.email
                    profileVmContactEmail = profileVmContactValue.getEmail();
                }


                // read TextUtils.isEmpty(profileVm.contact.value.mobile)
                androidTextTextUtilsIsEmptyProfileVmContactMobile = android.text.TextUtils.isEmpty(profileVmContactMobile);
                // read TextUtils.isEmpty(profileVm.contact.value.telephone)
                androidTextTextUtilsIsEmptyProfileVmContactTelephone = android.text.TextUtils.isEmpty(profileVmContactTelephone);
                // read TextUtils.isEmpty(profileVm.contact.value.email)
                androidTextTextUtilsIsEmptyProfileVmContactEmail = android.text.TextUtils.isEmpty(profileVmContactEmail);
            if((dirtyFlags & 0x61L) != 0) {
                if(androidTextTextUtilsIsEmptyProfileVmContactMobile) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(androidTextTextUtilsIsEmptyProfileVmContactTelephone) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(androidTextTextUtilsIsEmptyProfileVmContactEmail) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read TextUtils.isEmpty(profileVm.contact.value.mobile) ? View.GONE : View.VISIBLE
                profileVmContactMobileEmpty = ((androidTextTextUtilsIsEmptyProfileVmContactMobile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(profileVm.contact.value.telephone) ? View.GONE : View.VISIBLE
                profileVmContactTelephoneEmpty = ((androidTextTextUtilsIsEmptyProfileVmContactTelephone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(profileVm.contact.value.email) ? View.GONE : View.VISIBLE
                profileVmContactEmailEmpty = ((androidTextTextUtilsIsEmptyProfileVmContactEmail) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x62 covers a matrixUser change, a replaced view model or invalidate-all. Slot 1 is
        // re-pointed the same way as slot 0.
        if ((dirtyFlags & 0x62L) != 0) {



                if (profileVm != null) {
                    // read profileVm.matrixUser
                    profileVmMatrixUser = profileVm.getMatrixUser();
                }
            updateLiveDataRegistration(1, profileVmMatrixUser);


                if (profileVmMatrixUser != null) {
                    // read profileVm.matrixUser.getValue()
                    profileVmMatrixUserGetValue = profileVmMatrixUser.getValue();
                }


                // The LiveData holds an Optional, and getOrNull unwraps it to the User. An empty
                // Optional leaves the user id, display name and avatar URL null.
                if (profileVmMatrixUserGetValue != null) {
                    // read profileVm.matrixUser.getValue().getOrNull()
                    profileVmMatrixUserGetOrNull = profileVmMatrixUserGetValue.getOrNull();
                }


                // matrixName is then derived from the user id by ContactsDisplayBeanKt.userName,
                // which receives null when no user is present.
                if (profileVmMatrixUserGetOrNull != null) {
                    // read profileVm.matrixUser.getValue().getOrNull().userId
                    profileVmMatrixUserGetOrNullGetUserId = profileVmMatrixUserGetOrNull.getUserId();
                    // read profileVm.matrixUser.getValue().getOrNull().displayName
                    profileVmMatrixUserGetOrNullGetDisplayName = profileVmMatrixUserGetOrNull.getDisplayName();
                    // read profileVm.matrixUser.getValue().getOrNull().avatarUrl
                    profileVmMatrixUserGetOrNullGetAvatarUrl = profileVmMatrixUserGetOrNull.getAvatarUrl();
                }


                // read userName(profileVm.matrixUser.getValue().getOrNull().userId)
                matrixName = ContactsDisplayBeanKt.userName(profileVmMatrixUserGetOrNullGetUserId);
        }
        // Mask 0x64 covers a user change, a replaced view model or invalidate-all, and re-points
        // slot 2.
        if ((dirtyFlags & 0x64L) != 0) {



                if (profileVm != null) {
                    // read profileVm.user
                    profileVmUser = profileVm.getUser();
                }
            updateLiveDataRegistration(2, profileVmUser);


                // When the user value is null, the Group is hidden and the name and title stay
                // null.
                if (profileVmUser != null) {
                    // read profileVm.user.getValue()
                    profileVmUserGetValue = profileVmUser.getValue();
                }


                // read (profileVm.user.getValue()) == (null)
                profileVmUserGetValueJavaLangObjectNull = (profileVmUserGetValue) == (null);
            if((dirtyFlags & 0x64L) != 0) {
                if(profileVmUserGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // The title row is shown only for a non-empty title. Example: a title of "" or
                // null gives GONE for layoutUserTitle and lineUserTitleTop, while "Engineer" gives
                // VISIBLE.
                if (profileVmUserGetValue != null) {
                    // read profileVm.user.getValue().userTitle
                    profileVmUserUserTitleUserTitle = profileVmUserGetValue.getUserTitle();
                    // read profileVm.user.getValue().name
                    profileVmUserName = profileVmUserGetValue.getName();
                }


                // read (profileVm.user.getValue()) == (null) ? View.GONE : View.VISIBLE
                profileVmUserGone = ((profileVmUserGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(profileVm.user.getValue().userTitle)
                androidTextTextUtilsIsEmptyProfileVmUserUserTitle = android.text.TextUtils.isEmpty(profileVmUserUserTitleUserTitle);
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidTextTextUtilsIsEmptyProfileVmUserUserTitle) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read TextUtils.isEmpty(profileVm.user.getValue().userTitle) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyProfileVmUserUserTitleJavaLangObjectNull = ((androidTextTextUtilsIsEmptyProfileVmUserUserTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x68 covers departmentText and re-points slot 3. Its current string, null included,
        // goes to mboundView18.
        if ((dirtyFlags & 0x68L) != 0) {



                if (profileVm != null) {
                    // read profileVm.departmentText
                    profileVmDepartmentText = profileVm.getDepartmentText();
                }
            updateLiveDataRegistration(3, profileVmDepartmentText);


                if (profileVmDepartmentText != null) {
                    // read profileVm.departmentText.getValue()
                    profileVmDepartmentTextGetValue = profileVmDepartmentText.getValue();
                }
        }
        // Writes the matrixUser values. With no user present, the avatar loader gets a null URL
        // and the three texts are set to null.
        if ((dirtyFlags & 0x62L) != 0) {

            ai.ralnerel.eachchat.android.base.glide.GlideUtils.loadCircleImage(this.ivUserAvatar, profileVmMatrixUserGetOrNullGetAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, profileVmMatrixUserGetOrNullGetDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, matrixName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, profileVmMatrixUserGetOrNullGetUserId);
        }
        // The email, mobile and telephone rows each share one visibility value with their top
        // line, so a row and its separator appear together. Each setVisibility is followed by
        // VdsAgent.onSetViewVisibility with the same view and value.
        if ((dirtyFlags & 0x61L) != 0) {

            this.layoutDepartment.setVisibility(profileVmContactEmailEmpty);
            VdsAgent.onSetViewVisibility((View) this.layoutDepartment, profileVmContactEmailEmpty);
            this.layoutEmail.setVisibility(profileVmContactEmailEmpty);
            VdsAgent.onSetViewVisibility((View) this.layoutEmail, profileVmContactEmailEmpty);
            this.layoutMobile.setVisibility(profileVmContactMobileEmpty);
            VdsAgent.onSetViewVisibility((View) this.layoutMobile, profileVmContactMobileEmpty);
            this.layoutTelephone.setVisibility(profileVmContactTelephoneEmpty);
            VdsAgent.onSetViewVisibility((View) this.layoutTelephone, profileVmContactTelephoneEmpty);
            this.lineEmailTop.setVisibility(profileVmContactEmailEmpty);
            VdsAgent.onSetViewVisibility(this.lineEmailTop, profileVmContactEmailEmpty);
            this.lineMobileTop.setVisibility(profileVmContactMobileEmpty);
            VdsAgent.onSetViewVisibility(this.lineMobileTop, profileVmContactMobileEmpty);
            this.lineTelephoneTop.setVisibility(profileVmContactTelephoneEmpty);
            VdsAgent.onSetViewVisibility(this.lineTelephoneTop, profileVmContactTelephoneEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, profileVmContactMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, profileVmContactTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, profileVmContactEmail);
        }
        // The same stub, or null, goes to both the display name row and the avatar row, so both
        // forward to one handler.
        if ((dirtyFlags & 0x50L) != 0) {

            this.layoutDisplayName.setOnClickListener(listenerOnClick);
            this.layoutUserAvatar.setOnClickListener(listenerOnClick);
        }
        // The user section sets the title row and its line from the title check, and the Group
        // from the null check on the user value.
        if ((dirtyFlags & 0x64L) != 0) {

            this.layoutUserTitle.setVisibility(androidTextTextUtilsIsEmptyProfileVmUserUserTitleJavaLangObjectNull);
            VdsAgent.onSetViewVisibility((View) this.layoutUserTitle, androidTextTextUtilsIsEmptyProfileVmUserUserTitleJavaLangObjectNull);
            this.lineUserTitleTop.setVisibility(androidTextTextUtilsIsEmptyProfileVmUserUserTitleJavaLangObjectNull);
            VdsAgent.onSetViewVisibility(this.lineUserTitleTop, androidTextTextUtilsIsEmptyProfileVmUserUserTitleJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, profileVmUserUserTitleUserTitle);
            this.mboundView22.setVisibility(profileVmUserGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, profileVmUserName);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, profileVmDepartmentTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler the stub forwards to. setValue replaces it on each pass that rebinds the
         * listener.
         */
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        /**
         * Returns null for a null handler, so views get no listener instead of a stub with nothing
         * to call.
         */
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // VdsAgent.onClick is called first with this stub and the clicked view, and then the
            // click is passed to the handler.
            VdsAgent.onClick(this,arg0);
            value.onClick(arg0);
        }
    }
}
