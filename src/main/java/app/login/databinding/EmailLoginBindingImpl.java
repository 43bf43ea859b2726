/*
 * Keeps the e-mail login views and a LoginSwitchViewModel in step in both directions. Setters and
 * LiveData change callbacks record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings later takes those bits and recomputes only the affected views: field texts,
 * send-code enablement, layout visibility and click wiring. Three LiveData sources are observed
 * under local ids 0, 1 and 2, matching the cases in onFieldChange. Text typed by the user flows
 * back through the two inverse listeners, which are installed on a full invalidation.
 */
package app.login.databinding;

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.login.BR;
import app.base.ViewClickListener;
import app.login.viewmodel.LoginSwitchViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class EmailLoginBindingImpl extends EmailLoginBindingBase {
  /**
   * Both are null: the layout has no included layouts and no views reached by id alone, so
   * mapBindings has nothing extra to resolve.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // OnClickListener
  public EmailLoginClickListener clickListener;

  // listeners
  public InverseBindingListener emailInverseListener = new EmailInputBindingListener(this);

  /**
   * Each inverse listener is created once per binding and passed to the text watcher on every full
   * invalidation, so the same instance is reused.
   */
  public InverseBindingListener emailCodeInverseListener = new EmailCodeBindingListener(this);

  /**
   * Bit layout: 0x1 e-mail LiveData changed, 0x2 code LiveData changed, 0x4 login-flow LiveData
   * changed, 0x8 view model replaced, 0x10 listener replaced, 0x20 full invalidation. The field
   * starts with every bit set, and the constructor then replaces that with 0x20.
   */
  public long dirtyFlags = -1L;

  public EmailLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four views are collected into the bindings array. Index 0 is the root layout, 1 the e-mail
    // field, 2 the code field and 3 the send-code view, matching the casts in the other
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

  public EmailLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots this binding observes, ids 0 to 2.
    super(bindingComponent, root, 3
      , (EditTextWithDel) bindings[1]
      , (EditTextWithDel) bindings[2]
      , (LinearLayout) bindings[0]
      , (TextView) bindings[3]
      );
    // initialize components
    this.emailField.setTag(null);
    // mapBindings found these views by the tags set in the layout; clearing them frees the tag
    // slot, and setRootTag then stores this binding on the root view.
    this.emailCodeField.setTag(null);
    this.loginViaEmailLayout.setTag(null);
    this.sendEmailCodeView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. No view shows view-model data until executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x20 lies in every mask tested in executeBindings.
        // That single bit recomputes every view. It is also the only bit that reinstalls the text
        // watchers.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any change is recorded that executeBindings has not yet taken and cleared.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Dispatches a layout variable id to its typed setter. A value of the wrong type makes the
    // cast throw ClassCastException. Ids this layout does not declare return false.
    if (BR.vm == variableId) {
      setVm((LoginSwitchViewModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(LoginSwitchViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 lies in all three LiveData masks. So a new view model makes each source be
      // re-read, and moves each observer from the old model's LiveData to the new one's.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setListener(ViewClickListener listener) {
    this.listener = listener;
    synchronized(this) {
      // Bit 0x10 appears only in the 0x30 mask. A new listener therefore rewires the click handler
      // without touching the text fields or the visibility.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateLiveDataRegistration: 0 e-mail, 1 code, 2 login flow.
    // The returned boolean tells the base whether to schedule a rebind, and unknown ids return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeEmailValue((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeEmailCodeValue((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeCurrentLoginFlow((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeEmailValue(MutableLiveData<String> VmEmailValue, int fieldId) {
    // LiveData observers report BR._all. Any other field id is ignored and returns false, so no
    // rebind is requested.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }
  public final boolean onChangeEmailCodeValue(MutableLiveData<String> VmEmailCodeValue, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        // Same rule as the e-mail source, here marking the code field's bit.
        dirtyFlags |= 0x2L;
    }
    return true;
  }
  public final boolean onChangeCurrentLoginFlow(MutableLiveData<String> VmCurrentLoginFlow, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        // A login-flow change only affects the layout's visibility, through the 0x2c mask.
        dirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. Changes that arrive while this pass runs
    // set fresh bits and cause another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelEmailValueGetValueLength = 0;
    int loginFlowEmailCodeViewVISIBLEViewGONE = 0;
    java.lang.String viewModelEmailCodeValueGetValue = null;
    LoginSwitchViewModel viewModel = this.viewModel;
    java.lang.String viewModelEmailValueGetValue = null;
    android.view.View.OnClickListener listenerOnClickListener = null;
    ViewClickListener listener = this.listener;
    boolean viewModelEmailValueGetValueLengthGt0 = false;
    java.lang.String viewModelCurrentLoginFlowValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailCodeValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentLoginFlow = null;

    // 0x2f covers every value derived from the view model. A change that is only a new listener
    // (0x10) skips all LiveData reads.
    if ((dirtyFlags & 0x2fL) != 0) {
                // Recomputed on an e-mail change, a new view model or a full invalidation: 0x1 |
                // 0x8 | 0x20 = 0x29.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getEmailAccount()
                            viewModelEmailValue = viewModel.getEmailAccount();
                        }
                        // Called even with null, so a replaced or cleared view model drops the
                        // observer on the previous LiveData in slot 0.
                        updateLiveDataRegistration(0, viewModelEmailValue);


                        if ((viewModelEmailValue) != (null)) {
                            // read viewModel.getEmailAccount().getValue()
                            viewModelEmailValueGetValue = viewModelEmailValue.getValue();
                        }
                        // A null or empty address gives length 0, which disables the send-code
                        // view. For example, "a@b" gives 3 and enables it.
                        if ((viewModelEmailValueGetValue) != (null)) {
                            // read viewModel.getEmailAccount().getValue().length()
                            viewModelEmailValueGetValueLength = viewModelEmailValueGetValue.length();
                        }
                        // read viewModel.getEmailAccount().getValue().length() > 0
                        viewModelEmailValueGetValueLengthGt0 = viewModelEmailValueGetValueLength > 0;
                }
                // 0x2a = 0x2 | 0x8 | 0x20: the code text is re-read on its own change, a new view
                // model or a full invalidation.
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getEmailPassword()
                            viewModelEmailCodeValue = viewModel.getEmailPassword();
                        }
                        updateLiveDataRegistration(1, viewModelEmailCodeValue);


                        if ((viewModelEmailCodeValue) != (null)) {
                            // read viewModel.getEmailPassword().getValue()
                            viewModelEmailCodeValueGetValue = viewModelEmailCodeValue.getValue();
                        }
                }
                // 0x2c = 0x4 | 0x8 | 0x20.
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCenterLoginFlow()
                            viewModelCurrentLoginFlow = viewModel.getCenterLoginFlow();
                        }
                        updateLiveDataRegistration(2, viewModelCurrentLoginFlow);


                        if ((viewModelCurrentLoginFlow) != (null)) {
                            // read viewModel.getCenterLoginFlow().getValue()
                            viewModelCurrentLoginFlowValue = viewModelCurrentLoginFlow.getValue();
                        }
                        // the e-mail code flow is the current login flow
                        boolean loginFlowEmailCode = "m.login.verCode.email".equals(viewModelCurrentLoginFlowValue);
                        if((dirtyFlags & 0x2cL) != 0) {
                            if(loginFlowEmailCode) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // equals is called on the constant, so a null flow value, a missing view
                        // model or a missing LiveData all give false, and the layout is GONE. Only
                        // the exact string "m.login.verCode.email" makes it VISIBLE.
                        loginFlowEmailCodeViewVISIBLEViewGONE = ((loginFlowEmailCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
    }
    // Skipped when the listener is null. listenerOnClickListener then stays null, so the click
    // handler set below is cleared.
    if ((dirtyFlags & 0x30L) != 0 && listener != null) {
                // The stub is made once and reused; setListener only swaps its target.
                if (this.clickListener == null) {
                    this.clickListener = new EmailLoginClickListener();
                }
                listenerOnClickListener = this.clickListener.setListener(listener);
    }
    // batch finished
    if ((dirtyFlags & 0x29L) != 0) {
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged. This
        // stops the inverse listener's write-back from looping through another rebind.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, viewModelEmailValueGetValue);
        this.sendEmailCodeView.setEnabled(viewModelEmailValueGetValueLengthGt0);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // The watchers are installed only on a full invalidation (0x20). setVm and setListener
        // never reinstall them.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailCodeField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailCodeInverseListener);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        // With no view model, no LiveData or no value, null is passed to the adapter for the code
        // field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailCodeField, viewModelEmailCodeValueGetValue);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        this.loginViaEmailLayout.setVisibility(loginFlowEmailCodeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Passing null detaches an earlier click handler when the listener was cleared.
        this.sendEmailCodeView.setOnClickListener(listenerOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class EmailLoginClickListener implements android.view.View.OnClickListener{
    public ViewClickListener listener;

    /**
     * Returns null for a null target, so the caller installs no stub at all.
     */
    public EmailLoginClickListener setListener(ViewClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // The caller's handler runs first. The click-tracking call after it is wrapped, so any
      // Throwable it raises is swallowed and never reaches the view.
      this.listener.onClick(arg0);
      try{
        ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
      }catch(Throwable e){

      }
    }
  }

}
