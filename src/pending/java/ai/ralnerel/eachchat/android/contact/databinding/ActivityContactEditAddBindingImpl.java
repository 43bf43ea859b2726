/*
 * Keeps the contact add/edit screen and its view model in step in both directions. Each of the
 * seven text rows has an inverse listener that copies typed text into the matching view-model
 * LiveData. executeBindings pushes LiveData values back into the rows, the title and the matrix-id
 * row's enabled state. LiveData changes reach onFieldChange, which sets one bit per field in
 * mDirtyFlags, while setVm and invalidateAll set 0x200 and 0x400. executeBindings takes and clears
 * those bits under the lock, then refreshes only the views whose masks overlap them, using extra
 * local bits to record which branch of a condition it chose.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.BR;
import ai.ralnerel.eachchat.android.contact.R;
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The dirty-bit layout is 0x1 to 0x100 for the nine LiveData slots, 0x200 for a new model and
 * 0x400 for a full refresh. Bits 0x800 and above exist only inside executeBindings and record
 * which branch a condition took.
 */
public class ActivityContactEditAddBindingImpl extends ActivityContactEditAddBinding  {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener layoutCompanytextAttrChanged = new InverseBindingListener() {
        // Called when the company row reports a text change. The row's current text is written
        // into vm.company, so the model follows what the user typed.
        @Override
        public void onChange() {
            // Inverse of vm.company.getValue()
            //         is vm.company.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ContactEditAddLayout.getText(layoutCompany);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.company
            MutableLiveData<java.lang.String> vmCompany = null;
            // vm
            ContactEditAddViewModel vm = mVm;


            // With no model set, the typed text is dropped rather than stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmCompany = vm.getCompany();

                // The getter may hand back null, and a null LiveData cannot take a value.
                if (vmCompany != null) {
                    // Setting the value notifies the LiveData's observers. Because this binding
                    // observes the same LiveData through slot 1, onFieldChange marks it dirty and
                    // the row is later refreshed from the model.
                    vmCompany.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener layoutEmailtextAttrChanged = new InverseBindingListener() {
        // Same flow as the company listener, but it reads layoutEmail and writes vm.email, which
        // is observed through slot 8.
        @Override
        public void onChange() {
            // Inverse of vm.email.getValue()
            //         is vm.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ContactEditAddLayout.getText(layoutEmail);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ContactEditAddViewModel vm = mVm;
            // vm.email
            MutableLiveData<java.lang.String> vmEmail = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmEmail = vm.getEmail();

                if (vmEmail != null) {
                    vmEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the other listeners for the matrix id row. It writes vm.matrixId in slot 0, which
     * also feeds the row's enabled state.
     */
    private InverseBindingListener layoutMatrixIdtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.matrixId.getValue()
            //         is vm.matrixId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ContactEditAddLayout.getText(layoutMatrixId);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ContactEditAddViewModel vm = mVm;
            // vm.matrixId
            MutableLiveData<java.lang.String> vmMatrixId = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmMatrixId = vm.getMatrixId();

                if (vmMatrixId != null) {
                    vmMatrixId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the mobile row's text into vm.mobile, which is observed through slot 2.
     */
    private InverseBindingListener layoutMobiletextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobile.getValue()
            //         is vm.mobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ContactEditAddLayout.getText(layoutMobile);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mobile
            MutableLiveData<java.lang.String> vmMobile = null;
            // vm
            ContactEditAddViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmMobile = vm.getMobile();

                if (vmMobile != null) {
                    vmMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The remark row feeds vm.remarkName, not a field named after the row. That LiveData is
     * observed through slot 4.
     */
    private InverseBindingListener layoutRemarktextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.remarkName.getValue()
            //         is vm.remarkName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ContactEditAddLayout.getText(layoutRemark);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.remarkName
            MutableLiveData<java.lang.String> vmRemarkName = null;
            // vm
            ContactEditAddViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmRemarkName = vm.getRemarkName();

                if (vmRemarkName != null) {
                    vmRemarkName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the telephone row's text into vm.telephone, which is observed through slot 3.
     */
    private InverseBindingListener layoutTelephonetextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.telephone.getValue()
            //         is vm.telephone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ContactEditAddLayout.getText(layoutTelephone);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ContactEditAddViewModel vm = mVm;
            // vm.telephone
            MutableLiveData<java.lang.String> vmTelephone = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmTelephone = vm.getTelephone();

                if (vmTelephone != null) {
                    vmTelephone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the user title row's text into vm.userTitle, which is observed through slot 6.
     */
    private InverseBindingListener layoutUserTitletextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userTitle.getValue()
            //         is vm.userTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ContactEditAddLayout.getText(layoutUserTitle);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ContactEditAddViewModel vm = mVm;
            // vm.userTitle
            MutableLiveData<java.lang.String> vmUserTitle = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmUserTitle = vm.getUserTitle();

                if (vmUserTitle != null) {
                    vmUserTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Field mask constants
    private static final int VM_MATRIXID = 0;
    /**
     * Each slot number serves as the index passed to updateLiveDataRegistration and as
     * localFieldId in onFieldChange. Slot n maps to dirty bit 1<<n; for example, VM_EMAIL 8 gives
     * 0x100 and VM_MODE 5 gives 0x20.
     */
    private static final int VM_COMPANY = 1;
    private static final int VM_MOBILE = 2;
    private static final int VM_TELEPHONE = 3;
    private static final int VM_REMARKNAME = 4;
    private static final int VM_MODE = 5;
    private static final int VM_USERTITLE = 6;
    private static final int VM_CONTACTVERIFIED = 7;
    private static final int VM_EMAIL = 8;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings finds the nine views of the layout and returns them in an array indexed by
     * binding position. The 9 here is the view count, while the 9 passed to super is the number of
     * observable slots.
     */
    public ActivityContactEditAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityContactEditAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions map as follows: 0 is the root LinearLayout, 1 the title bar, 2 matrix
        // id, 3 remark, 4 mobile, 5 telephone, 6 email, 7 company and 8 user title. A different
        // order would feed the wrong view to each field.
        super(bindingComponent, root, 9
            , (ContactEditAddLayout) bindings[7]
            , (ContactEditAddLayout) bindings[6]
            , (ContactEditAddLayout) bindings[2]
            , (ContactEditAddLayout) bindings[4]
            , (ContactEditAddLayout) bindings[3]
            , (ContactEditAddLayout) bindings[5]
            , (ContactEditAddLayout) bindings[8]
            , (TitleBar) bindings[1]
            );
        // Tags are cleared once the views have been located, so those tag values no longer sit on
        // the views.
        this.layoutCompany.setTag(null);
        this.layoutEmail.setTag(null);
        this.layoutMatrixId.setTag(null);
        this.layoutMobile.setTag(null);
        this.layoutRemark.setTag(null);
        this.layoutTelephone.setTag(null);
        this.layoutUserTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        // Links the root view to this binding so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x400, so the first executeBindings fills every view
        // and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. This is enough because every mask tested
                // in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, whether it comes from a LiveData slot, a new model or a full
            // refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((ContactEditAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, and only the dirty bit is set under it. Bit 0x200
     * appears in every LiveData mask, so a new model re-reads and re-registers all nine slots. The
     * inverse listeners are not re-attached here.
     */
    public void setVm(@Nullable ContactEditAddViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's own vm property before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration. The object is cast
        // to the LiveData type that was registered in that slot. An unknown id returns false and
        // leaves the flags unchanged.
        switch (localFieldId) {
            case VM_MATRIXID :
                return onChangeVmMatrixId((MutableLiveData<java.lang.String>) object, fieldId);
            case VM_COMPANY :
                return onChangeVmCompany((MutableLiveData<java.lang.String>) object, fieldId);
            case VM_MOBILE :
                return onChangeVmMobile((MutableLiveData<java.lang.String>) object, fieldId);
            case VM_TELEPHONE :
                return onChangeVmTelephone((MutableLiveData<java.lang.String>) object, fieldId);
            case VM_REMARKNAME :
                return onChangeVmRemarkName((MutableLiveData<java.lang.String>) object, fieldId);
            case VM_MODE :
                return onChangeVmMode((MutableLiveData<java.lang.Integer>) object, fieldId);
            case VM_USERTITLE :
                return onChangeVmUserTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case VM_CONTACTVERIFIED :
                return onChangeVmContactVerified((MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case VM_EMAIL :
                return onChangeVmEmail((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMatrixId(MutableLiveData<java.lang.String> VmMatrixId, int fieldId) {
        // Only a whole-object change, BR._all, sets a bit. A true result tells the base class a
        // rebind is needed; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompany(MutableLiveData<java.lang.String> VmCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMobile(MutableLiveData<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTelephone(MutableLiveData<java.lang.String> VmTelephone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemarkName(MutableLiveData<java.lang.String> VmRemarkName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20. The mode bit is included in the 0x620 title mask and the 0x6a1 enabled-state
     * mask, so a mode change redoes both.
     */
    private boolean onChangeVmMode(MutableLiveData<java.lang.Integer> VmMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserTitle(MutableLiveData<java.lang.String> VmUserTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80. This bit appears only in mask 0x6a1, so a verification change recomputes just the
     * matrix-id row's enabled state.
     */
    private boolean onChangeVmContactVerified(MediatorLiveData<java.lang.Boolean> VmContactVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read into a local copy and cleared in one locked step. A change that
        // arrives while this method is running therefore sets fresh bits and schedules another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.userTitle.getValue()
        java.lang.String vmUserTitleGetValue = null;
        // vm.matrixId
        MutableLiveData<java.lang.String> vmMatrixId = null;
        // vm.remarkName
        MutableLiveData<java.lang.String> vmRemarkName = null;
        // vm.telephone
        MutableLiveData<java.lang.String> vmTelephone = null;
        // vm.contactVerified.getValue()
        java.lang.Boolean vmContactVerifiedGetValue = null;
        // vm.matrixId.getValue() == null
        boolean vmMatrixIdJavaLangObjectNull = false;
        // vm.mode.getValue() == 0 ? true : vm.matrixId.getValue() == null
        boolean vmModeGetValueInt0VmMatrixIdJavaLangObjectNull = false;
        // vm.email
        MutableLiveData<java.lang.String> vmEmail = null;

        java.lang.String titleBarArg = null;
        // vm.matrixId.getValue()
        java.lang.String vmMatrixIdGetValue = null;
        // vm.email.getValue()
        java.lang.String vmEmailGetValue = null;
        // vm.mobile.getValue()
        java.lang.String vmMobileGetValue = null;
        // vm.company.getValue()
        java.lang.String vmCompanyGetValue = null;
        // vm.mode
        MutableLiveData<java.lang.Integer> vmMode = null;
        // vm.company
        MutableLiveData<java.lang.String> vmCompany = null;
        // vm.contactVerified
        MediatorLiveData<java.lang.Boolean> vmContactVerified = null;
        // vm.mobile
        MutableLiveData<java.lang.String> vmMobile = null;
        // vm.remarkName.getValue()
        java.lang.String vmRemarkNameGetValue = null;
        // vm.telephone.getValue()
        java.lang.String vmTelephoneGetValue = null;
        // vm.mode.getValue()
        java.lang.Integer vmModeGetValue = null;
        // !safeUnbox(vm.contactVerified.getValue())
        boolean vmContactVerifiedGetValueGet = false;
        // vm
        ContactEditAddViewModel vm = mVm;
        // safeUnbox(vm.mode.getValue()) == 0
        boolean vmModeGetValueInt0 = false;
        // vm.userTitle
        MutableLiveData<java.lang.String> vmUserTitle = null;
        // layoutMatrixId is editable while adding, without a matrix id or when the contact is not verified
        boolean layoutMatrixIdEnabled = false;


        // 0x7ff covers every externally set bit, from 0x1 through 0x400. If none of them is set,
        // all the value reads below are skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Each field block runs when its own bit, 0x200 (new model) or 0x400 (full
                // refresh) is set. For example, 0x601 is matrix id plus those two.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (vm != null) {
                            // read vm.matrixId
                            vmMatrixId = vm.getMatrixId();
                        }
                        // Re-registers slot 0 against the current LiveData. A null value drops any
                        // earlier observation, and a different instance is observed in its place.
                        updateLiveDataRegistration(0, vmMatrixId);


                        if (vmMatrixId != null) {
                            // read vm.matrixId.getValue()
                            vmMatrixIdGetValue = vmMatrixId.getValue();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {

                        if (vm != null) {
                            // read vm.company
                            vmCompany = vm.getCompany();
                        }
                        updateLiveDataRegistration(1, vmCompany);


                        if (vmCompany != null) {
                            // read vm.company.getValue()
                            vmCompanyGetValue = vmCompany.getValue();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        if (vm != null) {
                            // read vm.mobile
                            vmMobile = vm.getMobile();
                        }
                        updateLiveDataRegistration(2, vmMobile);


                        if (vmMobile != null) {
                            // read vm.mobile.getValue()
                            vmMobileGetValue = vmMobile.getValue();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        if (vm != null) {
                            // read vm.telephone
                            vmTelephone = vm.getTelephone();
                        }
                        updateLiveDataRegistration(3, vmTelephone);


                        if (vmTelephone != null) {
                            // read vm.telephone.getValue()
                            vmTelephoneGetValue = vmTelephone.getValue();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        if (vm != null) {
                            // read vm.remarkName
                            vmRemarkName = vm.getRemarkName();
                        }
                        updateLiveDataRegistration(4, vmRemarkName);


                        if (vmRemarkName != null) {
                            // read vm.remarkName.getValue()
                            vmRemarkNameGetValue = vmRemarkName.getValue();
                        }
                }
                // 0x6a1 means matrix id, mode, contact verified, new model or full refresh. Each
                // of these can change the title or the matrix-id row's enabled state, so mode is
                // re-read for any of them.
                if ((dirtyFlags & 0x6a1L) != 0) {

                        if (vm != null) {
                            // read vm.mode
                            vmMode = vm.getMode();
                        }
                        updateLiveDataRegistration(5, vmMode);


                        if (vmMode != null) {
                            // read vm.mode.getValue()
                            vmModeGetValue = vmMode.getValue();
                        }


                        // read safeUnbox(vm.mode.getValue()) == 0
                        vmModeGetValueInt0 = (ViewDataBinding.safeUnbox(vmModeGetValue)) == (0);

                    // Records the branch in local bit 0x4000 when mode is 0, or 0x2000 otherwise.
                    // The 0x2000 bit later decides whether matrix id must be read.
                    if (vmModeGetValueInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    if ((dirtyFlags & 0x620L) != 0) {
                        if (vmModeGetValueInt0) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // The title is only recomputed when mode, the model or the whole screen
                    // changed. For example, mode 0 yields the add_contacts string and mode 1
                    // yields edit_contact.
                    if ((dirtyFlags & 0x620L) != 0) {

                            // read vm.mode.getValue() == 0 ? @string/add_contacts : @string/edit_contact
                            titleBarArg = ((vmModeGetValueInt0) ? (titleBar.getResources().getString(R.string.add_contacts)) : (titleBar.getResources().getString(R.string.edit_contact)));
                    }
                }
                // 0x640 is the user title bit plus the model and full-refresh bits.
                if ((dirtyFlags & 0x640L) != 0) {

                        if (vm != null) {
                            // read vm.userTitle
                            vmUserTitle = vm.getUserTitle();
                        }
                        updateLiveDataRegistration(6, vmUserTitle);


                        if (vmUserTitle != null) {
                            // read vm.userTitle.getValue()
                            vmUserTitleGetValue = vmUserTitle.getValue();
                        }
                }
                // 0x700 is the email bit plus the model and full-refresh bits.
                if ((dirtyFlags & 0x700L) != 0) {

                        if (vm != null) {
                            // read vm.email
                            vmEmail = vm.getEmail();
                        }
                        updateLiveDataRegistration(8, vmEmail);


                        if (vmEmail != null) {
                            // read vm.email.getValue()
                            vmEmailGetValue = vmEmail.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vm != null) {
                    // read vm.matrixId
                    vmMatrixId = vm.getMatrixId();
                }
                updateLiveDataRegistration(0, vmMatrixId);


                if (vmMatrixId != null) {
                    // read vm.matrixId.getValue()
                    vmMatrixIdGetValue = vmMatrixId.getValue();
                }


                // read vm.matrixId.getValue() == null
                vmMatrixIdJavaLangObjectNull = (vmMatrixIdGetValue) == (null);
        }

        // Combines mode and matrix id. In add mode the result is true. Otherwise it is true only
        // when matrix id has no value, and 0x800 marks the case where verification must still be
        // checked.
        if ((dirtyFlags & 0x6a1L) != 0) {

                // read vm.mode.getValue() == 0 ? true : vm.matrixId.getValue() == null
                vmModeGetValueInt0VmMatrixIdJavaLangObjectNull = ((vmModeGetValueInt0) ? (true) : (vmMatrixIdJavaLangObjectNull));
            if (vmModeGetValueInt0VmMatrixIdJavaLangObjectNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // contactVerified is read and observed only when neither shortcut applies. For example,
        // mode 1, matrix id "x" and verified true gives !true = false, so the row ends up
        // disabled.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.contactVerified
                    vmContactVerified = vm.getContactVerified();
                }
                updateLiveDataRegistration(7, vmContactVerified);


                if (vmContactVerified != null) {
                    // read vm.contactVerified.getValue()
                    vmContactVerifiedGetValue = vmContactVerified.getValue();
                }


                // read !safeUnbox(vm.contactVerified.getValue())
                vmContactVerifiedGetValueGet = !ViewDataBinding.safeUnbox(vmContactVerifiedGetValue);
        }

        if ((dirtyFlags & 0x6a1L) != 0) {

                // read ... ? true : !safeUnbox(vm.contactVerified.getValue())
                layoutMatrixIdEnabled = ((vmModeGetValueInt0VmMatrixIdJavaLangObjectNull) ? (true) : (vmContactVerifiedGetValueGet));
        }

        if ((dirtyFlags & 0x602L) != 0) {

            ContactEditAddLayout.setText(this.layoutCompany, vmCompanyGetValue);
        }
        // Listeners are attached only on a full refresh, which happens when the binding is built
        // and on any later invalidateAll; setVm alone does not re-attach them.
        if ((dirtyFlags & 0x400L) != 0) {

            ContactEditAddLayout.setListener(this.layoutCompany, layoutCompanytextAttrChanged);
            ContactEditAddLayout.setListener(this.layoutEmail, layoutEmailtextAttrChanged);
            ContactEditAddLayout.setListener(this.layoutMatrixId, layoutMatrixIdtextAttrChanged);
            ContactEditAddLayout.setListener(this.layoutMobile, layoutMobiletextAttrChanged);
            ContactEditAddLayout.setListener(this.layoutRemark, layoutRemarktextAttrChanged);
            ContactEditAddLayout.setListener(this.layoutTelephone, layoutTelephonetextAttrChanged);
            ContactEditAddLayout.setListener(this.layoutUserTitle, layoutUserTitletextAttrChanged);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            ContactEditAddLayout.setText(this.layoutEmail, vmEmailGetValue);
        }
        if ((dirtyFlags & 0x6a1L) != 0) {

            // Uses the same 0x6a1 mask as the value computed above, so the enabled state is
            // applied exactly when it was recomputed.
            ContactEditAddLayout.setEnabled(this.layoutMatrixId, layoutMatrixIdEnabled);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ContactEditAddLayout.setText(this.layoutMatrixId, vmMatrixIdGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ContactEditAddLayout.setText(this.layoutMobile, vmMobileGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            ContactEditAddLayout.setText(this.layoutRemark, vmRemarkNameGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ContactEditAddLayout.setText(this.layoutTelephone, vmTelephoneGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ContactEditAddLayout.setText(this.layoutUserTitle, vmUserTitleGetValue);
        }
        // Pushes the title chosen from mode whenever mode, the model or the whole screen changed.
        if ((dirtyFlags & 0x620L) != 0) {

            TitleBar.setTitle(this.titleBar, titleBarArg);
        }
    }
}
