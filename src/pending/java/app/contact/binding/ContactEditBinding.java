/*
 * Keeps a contact edit form in step with a ContactEditAddViewModel through data binding. setVm
 * stores the view model and sets bit 0x200. Each of the nine observed LiveData reports changes
 * through onFieldChange, which maps its slot to one bit from 0x1 to 0x100. executeBindings takes
 * and clears the bits under the lock. It then rereads only the LiveData whose own bit, the
 * view-model bit or the full-rebind bit 0x400 is set, renews the observer on each, and writes the
 * values into the rows, the error text and the title. The seven InverseBindingListener fields are
 * attached to rows only on a full rebind.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import app.contact.BR;
import app.binding.StringIds;
import app.contact.edit.ContactEditAddViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public class ContactEditBinding extends AbstractContactEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final LinearLayout llRoot;
  /**
   * Each listener is built with this binding. The setValueListener calls under mask 0x400 decide
   * which row it serves, not the field name; for example, departmentWatcher goes to companyLayout.
   */
  public InverseBindingListener departmentWatcher = new CompanyChangedCallback(this);
  public InverseBindingListener familyNameWatcher = new EmailChangedCallback(this);
  public InverseBindingListener familyNamePinyinWatcher = new MatrixIdChangedCallback(this);
  public InverseBindingListener givenNameWatcher = new MobileInverseListener(this);
  public InverseBindingListener remarkNameWatcher = new RemarkNameInverseListener(this);
  public InverseBindingListener matrixIdWatcher = new TelephoneInverseListener(this);
  public InverseBindingListener middleNamePinyinWatcher = new UserTitleInverseListener(this);
  // bits 0x1..0x100: live data fields, 0x200: vm, 0x400: full rebind
  public long dirtyFlags = -1L;


  /**
   * Each element of the mapBindings array is cast by index, so the layout must hold matching view
   * types in slots 0 to 9. The 9 passed up is the number of LiveData slots that onFieldChange and
   * updateLiveDataRegistration use.
   */
  public ContactEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] objects) {
    super(bindingComponent, root, 9
        , (TextView) objects[3]
        , (ContactEditAddLayout) objects[5]
        , (ContactEditAddLayout) objects[9]
        , (ContactEditAddLayout) objects[2]
        , (ContactEditAddLayout) objects[7]
        , (ContactEditAddLayout) objects[4]
        , (ContactEditAddLayout) objects[8]
        , (ContactEditAddLayout) objects[6]
        , (TitleBar) objects[1]);

    this.idErrorText.setTag(null);
    this.companyLayout.setTag(null);
    this.emailLayout.setTag(null);
    this.matrixIdLayout.setTag(null);
    this.mobileLayout.setTag(null);
    this.remarkLayout.setTag(null);
    this.telephoneLayout.setTag(null);
    this.userTitleLayout.setTag(null);
    this.llRoot = (LinearLayout) objects[0];
    this.llRoot.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // This replaces the initial -1L with 0x400, so the first pass binds every value and attaches
    // the listeners.
    invalidateAll();
  }

  public ContactEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The number 10 is how many view slots mapBindings fills, indices 0 to 9.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every mask in executeBindings includes 0x400, so this one bit makes every block run.
      dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is true while any bit is set, which includes the initial -1L before the constructor's
      // invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.vm is accepted; any other id returns false.
    if (BR.vm == variableId) {
      setVm((ContactEditAddViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * This stores into the inherited viewModel field, which executeBindings reads once per pass.
   */
  public void setVm(@Nullable ContactEditAddViewModel variable) {
    this.viewModel = variable;
    synchronized (this) {
      // Bit 0x200 is in every value mask from 0x601 to 0x700. A new view model therefore rereads
      // and re-registers all nine LiveData, but it does not reattach the listeners, which need
      // 0x400.
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, so each case number must match
    // its slot there. An unknown slot returns false and schedules nothing.
    switch (localFieldId) {
      case 0:
        return onChangeVmMatrixId((MutableLiveData<String>) object, fieldId);
      case 1:
        return onChangeVmCompany((MutableLiveData<String>) object, fieldId);
      case 2:
        return onChangeVmMobile((MutableLiveData<String>) object, fieldId);
      case 3:
        return onChangeVmIdError((MutableLiveData<Boolean>) object, fieldId);
      case 4:
        return onChangeVmTelephone((MutableLiveData<String>) object, fieldId);
      case 5:
        return onChangeVmRemarkName((MutableLiveData<String>) object, fieldId);
      case 6:
        return onChangeVmMode((MutableLiveData<Integer>) object, fieldId);
      case 7:
        return onChangeVmUserTitle((MutableLiveData<String>) object, fieldId);
      case 8:
        return onChangeVmEmail((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeVmMatrixId(MutableLiveData<String> vmMatrixId, int fieldId) {
    // Only BR._all counts, which is the id a LiveData change reports. Returning true lets
    // ViewDataBinding request a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmCompany(MutableLiveData<String> vmCompany, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmMobile(MutableLiveData<String> vmMobile, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmIdError(MutableLiveData<Boolean> vmIdError, int fieldId) {
    // Bit 0x8 reruns the block that sets both the error text visibility and the matrix-id row
    // validity.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmTelephone(MutableLiveData<String> vmTelephone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmRemarkName(MutableLiveData<String> vmRemarkName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmMode(MutableLiveData<Integer> vmMode, int fieldId) {
    // Bit 0x40 reruns the mode block, which sets the title and the matrix-id row's editable and
    // removable state.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmUserTitle(MutableLiveData<String> vmUserTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmEmail(MutableLiveData<String> vmEmail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed under the lock. A change during binding sets a fresh bit and
    // gets its own later pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Every local starts as null, false or 0. Each write below is gated by the same mask as its
    // read, so it never uses a value that was not read.
    androidx.lifecycle.MutableLiveData<java.lang.String> vmMatrixId = null;
    int vmIdErrorViewVISIBLEViewGONE = 0;
    java.lang.String vmEmailGetValue = null;
    java.lang.Boolean vmIdErrorValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIdError = false;
    ContactEditAddViewModel vm = viewModel;
    java.lang.String vmUserTitleGetValue = null;
    java.lang.String vmTelephoneGetValue = null;
    java.lang.String vmRemarkNameGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmTelephone = null;
    java.lang.String vmModeInt0TitleBarAndroidStringNewContactTitleBarAndroidStringEditContact = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmRemarkName = null;
    java.lang.String vmMatrixIdGetValue = null;
    java.lang.String vmMobileGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmMobile = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMode = null;
    java.lang.String vmCompanyGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIdError = null;
    boolean vmModeInt0 = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmUserTitle = null;
    java.lang.Integer vmModeGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmCompany = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;

    // 0x7ff covers bits 0x1 through 0x400, so all reads are skipped only when nothing is dirty.
    if ((dirtyFlags & 0x7ffL) != 0) {


      // Each mask is 0x600 plus one slot bit, so the block runs for a new view model, a full
      // rebind or that slot's own change. For example, if only email changed, the flags are 0x100
      // and just the 0x700 blocks run.
      if ((dirtyFlags & 0x601L) != 0) {
        if (vm != null) {
          // read vm.matrixId
          vmMatrixId = vm.getMatrixId();
        }
        // This runs even when vm or its LiveData is null, so slot 0 follows whatever the view
        // model now returns. With null, the old observer is dropped.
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
          // read vm.phone
          vmMobile = vm.getPhone();
        }
        updateLiveDataRegistration(2, vmMobile);


        if (vmMobile != null) {
          // read vm.phone.getValue()
          vmMobileGetValue = vmMobile.getValue();
        }
      }
      if ((dirtyFlags & 0x608L) != 0) {
        if (vm != null) {
          // read vm.idError
          vmIdError = vm.getIdError();
        }
        updateLiveDataRegistration(3, vmIdError);


        if (vmIdError != null) {
          // read vm.idError.getValue()
          vmIdErrorValue = vmIdError.getValue();
        }

        // safeUnbox turns a null Boolean into false, so a missing value hides the error text and
        // marks the matrix-id row valid.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIdErrorGetValue =
            ViewDataBinding.safeUnbox(vmIdErrorValue);
        if ((dirtyFlags & 0x608L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxVmIdErrorGetValue) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }


        // read !(vm.idError.getValue())
        boolean notVmIdError = !androidxDatabindingViewDataBindingSafeUnboxVmIdErrorGetValue;
        // For example, true gives VISIBLE and setValid(false), while false or null gives GONE and
        // setValid(true).
        vmIdErrorViewVISIBLEViewGONE =
            ((androidxDatabindingViewDataBindingSafeUnboxVmIdErrorGetValue) ? (android.view.View.VISIBLE)
                : (android.view.View.GONE));
        androidxDatabindingViewDataBindingSafeUnboxVmIdError =
            ViewDataBinding.safeUnbox(Boolean.valueOf(notVmIdError));
      }
      if ((dirtyFlags & 0x610L) != 0) {
        if (vm != null) {
          // read vm.company
          vmTelephone = vm.getCompany();
        }
        updateLiveDataRegistration(4, vmTelephone);


        if (vmTelephone != null) {
          // read vm.company.getValue()
          vmTelephoneGetValue = vmTelephone.getValue();
        }
      }
      if ((dirtyFlags & 0x620L) != 0) {
        if (vm != null) {
          // read vm.displayName
          vmRemarkName = vm.getDisplayName();
        }
        updateLiveDataRegistration(5, vmRemarkName);


        if (vmRemarkName != null) {
          // read vm.displayName.getValue()
          vmRemarkNameGetValue = vmRemarkName.getValue();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {
        if (vm != null) {
          // read vm.mode
          vmMode = vm.getMode();
        }
        updateLiveDataRegistration(6, vmMode);


        // If mode or its value is null, vmModeGetValue stays null. safeUnbox then yields 0, which
        // is treated the same as mode 0.
        if (vmMode != null) {
          // read vm.mode.getValue()
          vmModeGetValue = vmMode.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mode.getValue())
        vmModeInt0 = ViewDataBinding.safeUnbox(vmModeGetValue) == 0;
        if ((dirtyFlags & 0x640L) != 0) {
          if (vmModeInt0) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }


        // read vm.mode.value==0?@string/new_contact:@string/edit_contact
        vmModeInt0TitleBarAndroidStringNewContactTitleBarAndroidStringEditContact =
            ((vmModeInt0) ? (titleBar.getResources().getString(StringIds.new_contact))
                : (titleBar.getResources().getString(StringIds.edit_contact)));
      }
      if ((dirtyFlags & 0x680L) != 0) {
        if (vm != null) {
          // read vm.remark
          vmUserTitle = vm.getRemark();
        }
        updateLiveDataRegistration(7, vmUserTitle);


        if (vmUserTitle != null) {
          // read vm.remark.getValue()
          vmUserTitleGetValue = vmUserTitle.getValue();
        }
      }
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
    // Visibility and validity come from the same idError value, so they are written together under
    // one mask.
    if ((dirtyFlags & 0x608L) != 0) {

      this.idErrorText.setVisibility(vmIdErrorViewVISIBLEViewGONE);
      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValid(this.matrixIdLayout,
          androidxDatabindingViewDataBindingSafeUnboxVmIdError);
    }
    if ((dirtyFlags & 0x602L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValue(this.companyLayout,
          vmCompanyGetValue);
    }
    // Listeners are attached only when bit 0x400 is set, as after invalidateAll. A later setVm
    // leaves the earlier listeners in place.
    if ((dirtyFlags & 0x400L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
          .setValueListener(this.companyLayout, departmentWatcher);
      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValueListener(this.emailLayout,
          familyNameWatcher);
      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
          .setValueListener(this.matrixIdLayout, familyNamePinyinWatcher);
      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValueListener(this.mobileLayout,
          givenNameWatcher);
      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
          .setValueListener(this.remarkLayout, remarkNameWatcher);
      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
          .setValueListener(this.telephoneLayout, matrixIdWatcher);
      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
          .setValueListener(this.userTitleLayout, middleNamePinyinWatcher);
    }
    if ((dirtyFlags & 0x700L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValue(this.emailLayout,
          vmEmailGetValue);
    }
    // Mode 0 passes true to both setRemovable and setEditable and titles the screen new_contact.
    // Any other mode, for example 1, passes false to both and uses edit_contact.
    if ((dirtyFlags & 0x640L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setRemovable(this.matrixIdLayout,
          vmModeInt0);
      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setEditable(this.matrixIdLayout,
          vmModeInt0);
      ai.ralnerel.eachchat.android.base.ui.TitleBar
          .setTitle(this.titleBar, vmModeInt0TitleBarAndroidStringNewContactTitleBarAndroidStringEditContact);
    }
    // Each of these writes depends only on its own mask and the value read above, so their order
    // does not matter.
    if ((dirtyFlags & 0x601L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValue(this.matrixIdLayout,
          vmMatrixIdGetValue);
    }
    if ((dirtyFlags & 0x604L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValue(this.mobileLayout,
          vmMobileGetValue);
    }
    if ((dirtyFlags & 0x620L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValue(this.remarkLayout,
          vmRemarkNameGetValue);
    }
    if ((dirtyFlags & 0x610L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValue(this.telephoneLayout,
          vmTelephoneGetValue);
    }
    if ((dirtyFlags & 0x680L) != 0) {

      ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout.setValue(this.userTitleLayout,
          vmUserTitleGetValue);
    }
  }

}
