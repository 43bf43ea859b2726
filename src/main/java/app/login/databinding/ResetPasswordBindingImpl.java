/*
 * Binds the reset-password screen to a ResetPasswordViewModel and a ViewClickListener through a
 * dirty-flag bitmask: setters and LiveData callbacks set bits under a lock, and executeBindings
 * takes and clears the mask, then updates only the views whose bits are set. The submit-enabled
 * LiveData sets the button text and enables both edit fields, the event LiveData shows the success
 * layout only for an EmailState.Idle value, and the listener goes to the send button, back icon
 * and success layout. The included success binding is invalidated, checked and executed along with
 * this one.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.BindingVariables;
import app.login.R;
import app.base.ViewClickListener;
import app.login.viewmodel.EmailState;
import app.login.viewmodel.ResetPasswordViewModel;

public class ResetPasswordBindingImpl extends ResetPasswordBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight binding slots in all; the root (slot 0) includes the success layout in slot 5, and the
    // title and subtitle are found by id in slots 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"fragment_reset_password_success"},
        new int[] {5},
        new int[] {R.layout.fragment_reset_password_success});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.tv_subtitle, 7);
  }
  // views
  public final ConstraintLayout rootLayout;
  // variables
  public ResetPasswordClickListener clickListenerCache;

  // BindingImpls
  public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills an array of 8, indexed as the casts below use
    // it: 0 root, 1 back icon, 2 email, 3 new password, 4 send button, 5 success binding, 6 title,
    // 7 subtitle.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are observed: the event LiveData as 0, the enabled LiveData as 1 and the
    // included binding as 2, matching the ids in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[4]
        , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[2]
        , (ai.ralnerel.eachchat.android.kt.ui.PasswordEditText) bindings[3]
        , (app.login.databinding.ResetSuccessBindingBase) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.btnSendResetEmail.setTag(null);
    this.etEmail.setTag(null);
    this.etNewPassword.setTag(null);
    this.ivBack.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the 0x20 bit; each mask tested in executeBindings (0x2b, 0x29,
        // 0x2a, 0x30) contains 0x20, so every section runs on the next pass.
        mDirtyFlags = 32L;
    }
    includeResetSuccess.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included success layout also counts, since this binding executes it.
    if (includeResetSuccess.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((ResetPasswordViewModel) variable);
    }
    else if (BindingVariables.listener == variableId) {
      setListener((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ResetPasswordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 is in both the 0x29 and 0x2a masks, so a new view model re-reads and re-registers
      // both its event and its enabled LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }
  public void setListener(ViewClickListener listener) {
    this.listener = listener;
    synchronized(this) {
      // Bit 0x10 is tested only by the 0x30 mask, so a new listener rewires clicks without
      // touching the view-model sections.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingVariables.listener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData registered through updateLiveDataRegistration is observed against this owner, so
    // the owner is forwarded to the included binding as well.
    includeResetSuccess.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 match the indices given to updateLiveDataRegistration in executeBindings;
    // returning true asks the framework to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEvent((androidx.lifecycle.MutableLiveData<app.login.viewmodel.EmailState>) object, fieldId);
      case 1 :
        return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeIncludeResetSuccess((app.login.databinding.ResetSuccessBindingBase) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelEvent(MutableLiveData<EmailState> ViewModelEvent, int fieldId) {
    // Only a whole-object change id marks the bit; any other field id returns false and requests
    // no rebind.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelEnabled(LiveData<Boolean> ViewModelEnabled, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludeResetSuccess(ResetSuccessBindingBase IncludeResetSuccess, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock means changes arriving while views are updated
      // set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel.event
    MutableLiveData<EmailState> ViewModelEvent = null;
    ResetPasswordViewModel viewModel = this.viewModel;
    // viewModel.event.getValue() instanceof EmailState.Idle
    boolean viewModelEventInstanceofReset = false;
    // viewModel.viewEnabled
    LiveData<Boolean> ViewModelEnabled = null;
    // text of the submit button
    String stringSubmit = null;
    View.OnClickListener listenerOnClickAndroidViewViewOnClickListenerNull = null;
    // viewModel.event.getValue()
    EmailState ViewModelEvent1 = null;
    ViewClickListener listener = this.listener;
    // safeUnbox(viewModel.viewEnabled.getValue())
    boolean viewModelEnabledSafeUnboxViewModelEnabled = false;
    // viewModel.viewEnabled.getValue()
    Boolean ViewModelEnabled1 = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // visibility of the included reset-success layout
    int visibilityViewModelEventResetViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x2bL) != 0) {

        if ((dirtyFlags & 0x29L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.event
                    ViewModelEvent = viewModel.getEvents();
                }
            // With no view model this registers null, which stops observing the previous view
            // model's event LiveData.
            updateLiveDataRegistration(0, ViewModelEvent);

            if (ViewModelEvent != null) {
                // read viewModel.event.getValue()
                ViewModelEvent1 = ViewModelEvent.getValue();
            }

                // A null event value fails instanceof, so the success layout stays GONE until an
                // Idle value arrives; a fresh view model with no event yet hides it.
                viewModelEventInstanceofReset = (ViewModelEvent1) instanceof EmailState.Idle;
            if (((dirtyFlags & 0x29L) != 0)) {
                if (viewModelEventInstanceofReset) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // viewModel.event.getValue() instanceof EmailState.Idle ? View.VISIBLE : View.GONE
                visibilityViewModelEventResetViewVISIBLEViewGONE = (viewModelEventInstanceofReset) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.viewEnabled
                    ViewModelEnabled = viewModel.getSubmitEnabled();
                }
            updateLiveDataRegistration(1, ViewModelEnabled);

            if (ViewModelEnabled != null) {
                // read viewModel.viewEnabled.getValue()
                ViewModelEnabled1 = ViewModelEnabled.getValue();
            }

                // safeUnbox(viewModel.viewEnabled.getValue())
                viewModelEnabledSafeUnboxViewModelEnabled = ViewDataBinding.safeUnbox(ViewModelEnabled1);
            if (((dirtyFlags & 0x2aL) != 0)) {
                if (viewModelEnabledSafeUnboxViewModelEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // viewModel.viewEnabled ? R.string.confirm : R.string.login_reset_password_mail_confirmation_submit
                if(viewModelEnabledSafeUnboxViewModelEnabled) {
                    {
                            // Enabled true gives the confirm text; enabled false or null gives the
                            // mail-confirmation submit text, both read from the button's own
                            // resources.
                            stringSubmit = btnSendResetEmail.getResources().getString(R.string.confirm);
                    }
                }
                else {
                    {
                            stringSubmit = btnSendResetEmail.getResources().getString(R.string.login_reset_password_mail_confirmation_submit);
                    }
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {

            if (listener != null) {
                // One adapter is created once and reused across rebinds; with a null listener this
                // branch is skipped and the local stays null, which clears the click listeners
                // below.
                listenerOnClickAndroidViewViewOnClickListenerNull = (((clickListenerCache == null) ? (clickListenerCache = new ResetPasswordClickListener()) : clickListenerCache).setListener(listener));
            }
    }

    if ((dirtyFlags & 0x30L) != 0) {
        // listeners
        this.btnSendResetEmail.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
        this.includeResetSuccess.setListener(listener);
        this.ivBack.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        TextViewBindingAdapter.setText(this.btnSendResetEmail, stringSubmit);
        this.etEmail.setEnabled(viewModelEnabledSafeUnboxViewModelEnabled);
        this.etNewPassword.setEnabled(viewModelEnabledSafeUnboxViewModelEnabled);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        // Visibility is set on the included layout's root view, not on a view of this layout.
        this.includeResetSuccess.getRoot().setVisibility(visibilityViewModelEventResetViewVISIBLEViewGONE);
    }
    // Runs the included binding's own pending work after this binding's views are set, on every
    // pass.
    executeBindingsOn(includeResetSuccess);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.event
      flag 1 (0x2L): viewModel.viewEnabled
      flag 2 (0x4L): includeResetSuccess
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): listener
      flag 5 (0x20L): invalidateAll
      flag 6 (0x40L): viewModel.viewEnabled is false
      flag 7 (0x80L): viewModel.viewEnabled is true
      flag 8 (0x100L): viewModel.event is not Reset
      flag 9 (0x200L): viewModel.event is Reset
    flag mapping end*/
  // listener class
  public static class ResetPasswordClickListener implements android.view.View.OnClickListener{
    public ViewClickListener listener;

    public ResetPasswordClickListener setListener(ViewClickListener listener) {
        this.listener = listener;
        // Returning null for a null listener lets the caller pass the result straight to
        // setOnClickListener and clear the handler instead of installing an adapter with nothing
        // to call.
        return (listener) == (null) ? null : this;
    }

    @Override
    public void onClick(View arg0) {
    // Forwards first, then reports the click to the tracking probe; any Throwable from the probe
    // is swallowed so tracking cannot break the click.
    this.listener.onClick(arg0);
          try {
              com.analysys.allgro.plugin.ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
          } catch (Throwable e) {
          }
    }
}
}
