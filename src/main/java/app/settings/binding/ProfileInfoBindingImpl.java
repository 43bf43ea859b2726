/*
 * Binds a profile screen's views to a user-profile view model and a click listener. Setters and
 * LiveData change callbacks each OR one bit into a shared dirty mask under the object lock and ask
 * for a rebind. executeBindings then takes and clears that mask. It reads only the view-model
 * LiveData whose bits are set, re-registers observers on them, and writes text, visibility, the
 * avatar and click handlers. The mobile, telephone and email rows depend on both the user value
 * and the contact value, so a change to either one recomputes their visibility.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean;
import ai.ralnerel.eachchat.android.kt.models.MatrixIdsKt;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.ViewClickListener;
import app.glide.GlideUtils;
import app.usercenter.FlagConstants;
import app.ui.profile.listeners.UserProfileViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

import org.matrix.android.sdk.api.util.Optional;

public class ProfileInfoBindingImpl extends ProfileInfoBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 29 to 45 of the bindings array, so that views which have an id but no
     * binding expression can still be found and passed to the superclass constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.usercenter.R.id.title_bar, 29);
        sViewsWithIds.put(app.usercenter.R.id.top_div, 30);
        sViewsWithIds.put(app.usercenter.R.id.tv_my_profile, 31);
        sViewsWithIds.put(app.usercenter.R.id.line_display_name_top, 32);
        sViewsWithIds.put(app.usercenter.R.id.view_display_name, 33);
        sViewsWithIds.put(app.usercenter.R.id.layout_user_name, 34);
        sViewsWithIds.put(app.usercenter.R.id.view_user_name, 35);
        sViewsWithIds.put(app.usercenter.R.id.fl_info_container, 36);
        sViewsWithIds.put(app.usercenter.R.id.line_email_bottom, 37);
        sViewsWithIds.put(app.usercenter.R.id.tv_account_management, 38);
        sViewsWithIds.put(app.usercenter.R.id.ll_user_name, 39);
        sViewsWithIds.put(app.usercenter.R.id.v_user_name, 40);
        sViewsWithIds.put(app.usercenter.R.id.v_change_password, 41);
        sViewsWithIds.put(app.usercenter.R.id.v_email, 42);
        sViewsWithIds.put(app.usercenter.R.id.v_phone_number, 43);
        sViewsWithIds.put(app.usercenter.R.id.v_three_account, 44);
        sViewsWithIds.put(app.usercenter.R.id.container, 45);
    }
    // views
    public final android.widget.FrameLayout flRoot;
    /**
     * These views have no id-based field in the superclass; they are pulled from fixed slots of
     * the bindings array in the constructor.
     */
    public final android.widget.TextView tvDepartment;
    public final android.widget.TextView tvDisplayName;
    public final android.widget.TextView tvEmail;
    public final android.widget.TextView tvMobile;
    public final android.widget.TextView tvTelephone;
    public final android.widget.TextView tvUserId;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvUserNameAlt;
    public final android.widget.TextView tvUserTitle;
    // variables
    public ProfileInfoBindingImpl.OnClickListenerImpl mOnClickListener;

    /**
     * Resolves all 46 views under root into one array, from slot 0 (the root frame) to slot 45,
     * and hands it to the main constructor.
     */
    public ProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public ProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData fields, matching local ids 0 to 5 in
        // onFieldChange. The casts must match each slot's view type, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (androidx.fragment.app.FragmentContainerView) bindings[45]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[6]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            );
        // Clears the tag on each bound view once it has been located, so no view keeps a lookup
        // tag after construction.
        this.btnSignOut.setTag(null);
        this.contactInfoTv.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.layoutDepartment.setTag(null);
        this.layoutDisplayName.setTag(null);
        this.layoutEmail.setTag(null);
        this.layoutMobile.setTag(null);
        this.layoutTelephone.setTag(null);
        this.layoutUserAvatar.setTag(null);
        this.layoutUserTitle.setTag(null);
        this.lineDepartmentBottom.setTag(null);
        this.lineMobileBottom.setTag(null);
        this.lineTelephoneBottom.setTag(null);
        this.llChangePassword.setTag(null);
        this.llEmail.setTag(null);
        this.llPhoneNumber.setTag(null);
        this.llThreeAccount.setTag(null);
        this.matrixIdLl.setTag(null);
        // Slot 0 is the layout root.
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvDepartment = (android.widget.TextView) bindings[10];
        this.tvDepartment.setTag(null);
        this.tvUserTitle = (android.widget.TextView) bindings[13];
        this.tvUserTitle.setTag(null);
        this.tvMobile = (android.widget.TextView) bindings[16];
        this.tvMobile.setTag(null);
        this.tvTelephone = (android.widget.TextView) bindings[19];
        this.tvTelephone.setTag(null);
        this.tvEmail = (android.widget.TextView) bindings[22];
        this.tvEmail.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[23];
        this.tvUserName.setTag(null);
        this.tvDisplayName = (android.widget.TextView) bindings[4];
        this.tvDisplayName.setTag(null);
        this.tvUserNameAlt = (android.widget.TextView) bindings[5];
        this.tvUserNameAlt.setTag(null);
        this.tvUserId = (android.widget.TextView) bindings[7];
        this.tvUserId.setTag(null);
        this.tvWorkInfo.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules the first full bind, so nothing is shown from the view model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters, LiveData callbacks and executeBindings all read and modify the mask, so every
        // access holds this lock.
        synchronized(this) {
                // This replaces rather than ORs the mask. Bit 0x100 alone is enough for a full
                // refresh because every mask tested on mDirtyFlags in executeBindings includes
                // 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x100 after invalidateAll, means a bind is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than ThirdSlot or FourthSlot, so the caller knows the
        // value was not taken.
        boolean variableSet = true;
        if (FlagConstants.ThirdSlot == variableId) {
            setListener((ViewClickListener) variable);
        }
        else if (FlagConstants.FourthSlot == variableId) {
            setProfileVm((UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the bit is set and the rebind is requested, so the next
     * executeBindings sees the new listener. Bit 0x40 only refreshes the click handlers.
     */
    public void setListener(ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every view-model mask, so a new view model re-reads and re-registers all six
     * LiveData values.
     */
    public void setProfileVm(UserProfileViewModel ProfileVm) {
        this.mViewModel = ProfileVm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding itself; the views are updated later by the requested
        // rebind.
        notifyPropertyChanged(FlagConstants.FourthSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, from 0 to
        // 5. Returning true marks a bit and leads to a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContact((androidx.lifecycle.MediatorLiveData<ContactsDisplayBean>) object, fieldId);
            case 1 :
                return onChangeMatrixUser((LiveData<Optional<org.matrix.android.sdk.api.session.user.model.User>>) object, fieldId);
            case 2 :
                return onChangeAvatarUrl((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
            case 3 :
                return onChangeUser((androidx.lifecycle.MediatorLiveData<User>) object, fieldId);
            case 4 :
                return onChangeDepartmentText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeMatrixDisplayName((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Contact data sets bit 0x1. This refreshes the mobile, telephone and email text and, through
     * mask 0x189, the visibility of those rows. Changes reported with another fieldId are ignored.
     */
    public final boolean onChangeContact(androidx.lifecycle.MediatorLiveData<ContactsDisplayBean> ContactLiveData, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the two user-name views and the user-id view, all derived from the user
     * id.
     */
    public final boolean onChangeMatrixUser(LiveData<Optional<org.matrix.android.sdk.api.session.user.model.User>> MatrixUserLiveData, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reloads the avatar image only.
     */
    public final boolean onChangeAvatarUrl(androidx.lifecycle.MediatorLiveData<String> AvatarUrlLiveData, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the work-info and title views and, through mask 0x189, the contact rows,
     * whose visibility requires a non-null user.
     */
    public final boolean onChangeUser(androidx.lifecycle.MediatorLiveData<User> UserLiveData, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the department row, its divider and its text.
     */
    public final boolean onChangeDepartmentText(androidx.lifecycle.MutableLiveData<String> DepartmentTextLiveData, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the display-name text only.
     */
    public final boolean onChangeMatrixDisplayName(androidx.lifecycle.MediatorLiveData<String> MatrixDisplayNameLiveData, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and triggers another rebind instead of being lost. Bits above 0x100 are
        // only ever added to this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value keeps its default unless its block runs. Every apply step below uses the same
        // mask as the block that computes its value, so a default is never written out by mistake.
        int departmentTextVisibility = 0;
        ContactsDisplayBean contactValue = null;
        androidx.lifecycle.MediatorLiveData<ContactsDisplayBean> contact = null;
        String matrixUserGetUserId = null;
        View.OnClickListener listenerOnClick = null;
        // The listener and view model are read once, so one pass uses a consistent pair even if a
        // setter runs meanwhile.
        ViewClickListener listener = mListener;
        org.matrix.android.sdk.api.session.user.model.User matrixUserGetOrNull = null;
        LiveData<Optional<org.matrix.android.sdk.api.session.user.model.User>> matrixUser = null;
        androidx.lifecycle.MediatorLiveData<String> avatarUrl = null;
        boolean contactMobileNotEmpty = false;
        String userTitle = null;
        String contactMobile = null;
        UserProfileViewModel profileVm = mViewModel;
        int telephoneVisibility = 0;
        androidx.lifecycle.MediatorLiveData<User> user = null;
        int userTitleVisibility = 0;
        androidx.lifecycle.MutableLiveData<String> departmentText = null;
        String displayNameValue = null;
        String contactTelephone = null;
        boolean contactEmailNotEmpty = false;
        User userValue = null;
        int userVisibility = 0;
        String contactEmail = null;
        androidx.lifecycle.MediatorLiveData<String> displayName = null;
        Optional<org.matrix.android.sdk.api.session.user.model.User> matrixUserOptional = null;
        boolean userNotNull = false;
        boolean contactTelephoneNotEmpty = false;
        String departmentTextValue = null;
        int mobileVisibility = 0;
        int emailVisibility = 0;
        String avatarValue = null;
        String userName = null;

        // Mask 0x140 covers the listener bit and the full refresh. When the listener is null,
        // listenerOnClick stays null and the handlers below are cleared. One OnClickListenerImpl
        // is reused and only its delegate is swapped.
        if ((dirtyFlags & 0x140L) != 0 && listener != null) {
            ProfileInfoBindingImpl.OnClickListenerImpl onClickListener = this.mOnClickListener;
            if (onClickListener == null) {
                onClickListener = new ProfileInfoBindingImpl.OnClickListenerImpl();
                this.mOnClickListener = onClickListener;
            }
            listenerOnClick = onClickListener.setValue(listener);
        }
        // This gate covers all view-model bits and 0x100, but not the listener bit 0x40.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (profileVm != null) {
                    contact = profileVm.getContactsDisplay();
                }
                // Registration runs even when contact is null. Passing null drops the observer
                // held for id 0, so a replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(0, contact);
                if (contact != null) {
                    contactValue = contact.getValue();
                }
                if (contactValue != null) {
                    contactMobile = contactValue.getMobile();
                    contactTelephone = contactValue.getTelephone();
                    contactEmail = contactValue.getEmail();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (profileVm != null) {
                    matrixUser = profileVm.getUserLiveData();
                }
                updateLiveDataRegistration(1, matrixUser);
                if (matrixUser != null) {
                    matrixUserOptional = matrixUser.getValue();
                }
                if (matrixUserOptional != null) {
                    matrixUserGetOrNull = matrixUserOptional.getOrNull();
                }
                if (matrixUserGetOrNull != null) {
                    matrixUserGetUserId = matrixUserGetOrNull.getUserId();
                }
                // The user id is read through an Optional and may stay null here; the same derived
                // name feeds two text views.
                userName = MatrixIdsKt.toDisplayName(matrixUserGetUserId);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (profileVm != null) {
                    avatarUrl = profileVm.getAvatarUrl();
                }
                updateLiveDataRegistration(2, avatarUrl);
                if (avatarUrl != null) {
                    avatarValue = avatarUrl.getValue();
                }
            }
            // The contact bit 0x1 also enters this block, because row visibility needs userNotNull
            // even when only the contact changed.
            if ((dirtyFlags & 0x189L) != 0) {
                if (profileVm != null) {
                    user = profileVm.getUserResult();
                }
                updateLiveDataRegistration(3, user);
                if (user != null) {
                    userValue = user.getValue();
                }
                // The title and work-info visibility depend only on the user value, so they use
                // 0x188, which leaves out the contact bit.
                if ((dirtyFlags & 0x188L) != 0) {
                    boolean userIsNull = userValue == null;
                    if((dirtyFlags & 0x188L) != 0) {
                        if(userIsNull) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if (userValue != null) {
                        userTitle = userValue.getUserTitle();
                    }
                    // For example, if the user LiveData holds null, userVisibility becomes 8
                    // (GONE), and contactInfoTv and tvWorkInfo are hidden.
                    userVisibility = ((userIsNull) ? (8) : (0));
                    boolean userTitleNotEmpty = !TextUtils.isEmpty(userTitle);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(userTitleNotEmpty) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    userTitleVisibility = ((userTitleNotEmpty) ? (0) : (8));
                }
                // Computed on mask 0x189, so a contact-only change also gets the current user
                // state.
                userNotNull = userValue != null;
                if((dirtyFlags & 0x189L) != 0) {
                    // These three bits ask the block below to read the telephone, email and mobile
                    // values. With no user, none of those three bits is set, and the reads are
                    // skipped.
                    if(userNotNull) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // An empty or null department gives visibility 8 (GONE) for both the row and its
            // divider.
            if ((dirtyFlags & 0x190L) != 0) {
                if (profileVm != null) {
                    departmentText = profileVm.getDepartmentText();
                }
                updateLiveDataRegistration(4, departmentText);
                if (departmentText != null) {
                    departmentTextValue = departmentText.getValue();
                }
                boolean departmentTextNotEmpty = !TextUtils.isEmpty(departmentTextValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(departmentTextNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                departmentTextVisibility = ((departmentTextNotEmpty) ? (0) : (8));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (profileVm != null) {
                    displayName = profileVm.getDisplayName();
                }
                updateLiveDataRegistration(5, displayName);
                if (displayName != null) {
                    displayNameValue = displayName.getValue();
                }
            }
        }
        // contact fields are only read for the visibility of the rows when a user is present
        if ((dirtyFlags & 0x15000L) != 0) {
            // On a user-only change (dirty 0x8), the contact block above did not run and
            // contactValue is still null, so the contact is fetched and registered again here.
            if (profileVm != null) {
                contact = profileVm.getContactsDisplay();
            }
            updateLiveDataRegistration(0, contact);
            if (contact != null) {
                contactValue = contact.getValue();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (contactValue != null) {
                    contactMobile = contactValue.getMobile();
                }
                contactMobileNotEmpty = !TextUtils.isEmpty(contactMobile);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (contactValue != null) {
                    contactTelephone = contactValue.getTelephone();
                }
                contactTelephoneNotEmpty = !TextUtils.isEmpty(contactTelephone);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (contactValue != null) {
                    contactEmail = contactValue.getEmail();
                }
                contactEmailNotEmpty = !TextUtils.isEmpty(contactEmail);
            }
        }
        if ((dirtyFlags & 0x189L) != 0) {
            // With no user, each row is hidden regardless of contact data. For example, with a
            // user present and an empty mobile, mobileShown is false and mobileVisibility is 8.
            boolean telephoneShown = ((userNotNull) ? (contactTelephoneNotEmpty) : (false));
            boolean emailShown = ((userNotNull) ? (contactEmailNotEmpty) : (false));
            boolean mobileShown = ((userNotNull) ? (contactMobileNotEmpty) : (false));
            if((dirtyFlags & 0x189L) != 0) {
                if(telephoneShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x189L) != 0) {
                if(emailShown) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x189L) != 0) {
                if(mobileShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            telephoneVisibility = ((telephoneShown) ? (0) : (8));
            emailVisibility = ((emailShown) ? (0) : (8));
            mobileVisibility = ((mobileShown) ? (0) : (8));
        }
        // The same listener, or null, is set on every clickable row and on the sign-out button.
        if ((dirtyFlags & 0x140L) != 0) {
            this.btnSignOut.setOnClickListener(listenerOnClick);
            this.layoutDisplayName.setOnClickListener(listenerOnClick);
            this.layoutUserAvatar.setOnClickListener(listenerOnClick);
            this.llChangePassword.setOnClickListener(listenerOnClick);
            this.llEmail.setOnClickListener(listenerOnClick);
            this.llPhoneNumber.setOnClickListener(listenerOnClick);
            this.llThreeAccount.setOnClickListener(listenerOnClick);
            this.matrixIdLl.setOnClickListener(listenerOnClick);
        }
        // The title text is written even when its row is hidden.
        if ((dirtyFlags & 0x188L) != 0) {
            this.contactInfoTv.setVisibility(userVisibility);
            this.layoutUserTitle.setVisibility(userTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserTitle, userTitle);
            this.tvWorkInfo.setVisibility(userVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            GlideUtils.loadPersonAvatar(this.ivUserAvatar, avatarValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.layoutDepartment.setVisibility(departmentTextVisibility);
            this.lineDepartmentBottom.setVisibility(departmentTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, departmentTextValue);
        }
        // Each row and its bottom divider share one visibility value, so they always hide
        // together.
        if ((dirtyFlags & 0x189L) != 0) {
            this.layoutEmail.setVisibility(emailVisibility);
            this.layoutMobile.setVisibility(mobileVisibility);
            this.layoutTelephone.setVisibility(telephoneVisibility);
            this.lineMobileBottom.setVisibility(mobileVisibility);
            this.lineTelephoneBottom.setVisibility(telephoneVisibility);
        }
        // The contact text is written on contact or view-model changes whether or not its row is
        // visible.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, contactMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelephone, contactTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, contactEmail);
        }
        // tvUserName and tvUserNameAlt show the derived name; tvUserId shows the raw id.
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNameAlt, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, matrixUserGetUserId);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisplayName, displayNameValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileVm.contactLiveData
        flag 1 (0x2L): profileVm.userLiveData
        flag 2 (0x4L): profileVm.avatarUrl
        flag 3 (0x8L): profileVm.user
        flag 4 (0x10L): profileVm.departmentText
        flag 5 (0x20L): profileVm.displayName
        flag 6 (0x40L): listener
        flag 7 (0x80L): profileVm
        flag 8 (0x100L): null
        flag 9 (0x200L): !TextUtils.isEmpty(departmentText) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): !TextUtils.isEmpty(departmentText) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (user != null) ? !TextUtils.isEmpty(contact.telephone) : false
        flag 12 (0x1000L): (user != null) ? !TextUtils.isEmpty(contact.telephone) : false
        flag 13 (0x2000L): (user != null) ? !TextUtils.isEmpty(contact.email) : false
        flag 14 (0x4000L): (user != null) ? !TextUtils.isEmpty(contact.email) : false
        flag 15 (0x8000L): (user != null) ? !TextUtils.isEmpty(contact.mobile) : false
        flag 16 (0x10000L): (user != null) ? !TextUtils.isEmpty(contact.mobile) : false
        flag 17 (0x20000L): telephone row ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): telephone row ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): !TextUtils.isEmpty(user.userTitle) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): !TextUtils.isEmpty(user.userTitle) ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): user == null ? View.GONE : View.VISIBLE
        flag 22 (0x400000L): user == null ? View.GONE : View.VISIBLE
        flag 23 (0x800000L): mobile row ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): mobile row ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): email row ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): email row ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Receives every click from the views bound in executeBindings.
         */
        public ViewClickListener value;

        /**
         * Returns null for a null delegate so that no handler is installed, which lets onClick
         * assume value is set.
         */
        public ProfileInfoBindingImpl.OnClickListenerImpl setValue(ViewClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The delegate runs first, so a failure in tracking cannot skip the app's own
            // handling.
            this.value.onClick(arg0);
            // analytics click tracking must never break the click itself
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {}
        }
    }
}
