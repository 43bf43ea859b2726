/*
 * Keeps the SMS login views and a LoginSwitchViewModel in step both ways. Setters and LiveData
 * callbacks OR bits into dirtyFlags and request a rebind. executeBindings then takes the bits and
 * recomputes just the affected views: the phone and code texts, send-code enablement, layout
 * visibility and click wiring. The phone number, code and login flow LiveData are observed under
 * local ids 0, 1 and 2, matching onFieldChange. User input returns to the view model through the
 * two inverse listeners, which are attached on a full invalidation.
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

public class SmsLoginBindingImpl extends SmsLoginBindingBase {
  /**
   * Both are null: the layout has no included layouts and no views reached by id alone, so
   * mapBindings resolves nothing extra.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // OnClickListener
  public SmsLoginClickListener clickListener;

  // listeners
  public InverseBindingListener phoneInverseListener = new PhoneBindingListener(this);

  /**
   * Each inverse listener is built once and passed to the text watcher on every full invalidation.
   */
  public InverseBindingListener smsCodeInverseListener = new SmsCodeBindingListener(this);

  /**
   * Bit layout: 0x1 phone LiveData changed, 0x2 code LiveData changed, 0x4 login-flow LiveData
   * changed, 0x8 view model replaced, 0x10 listener replaced, 0x20 full invalidation. The field
   * starts with every bit set until the constructor's invalidateAll replaces that with 0x20.
   */
  public long dirtyFlags = -1L;

  public SmsLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The bindings array holds four views: 0 the root layout, 1 the phone field, 2 the code field,
    // 3 the send-code view, as cast in the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

  public SmsLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the count of observed LiveData slots, ids 0 to 2.
    super(bindingComponent, root, 3
      , (EditTextWithDel) bindings[1]
      , (EditTextWithDel) bindings[2]
      , (LinearLayout) bindings[0]
      , (TextView) bindings[3]
      );
    // initialize components
    this.phoneField.setTag(null);
    // The layout tags mapBindings used to find the views are cleared, and setRootTag then stores
    // this binding on the root.
    this.smsCodeField.setTag(null);
    this.loginViaSmsLayout.setTag(null);
    this.sendSmsCodeView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. Until executeBindings runs, no view shows view-model data.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here, because 0x20 is part of every mask checked in
        // executeBindings. It recomputes every view and is the only bit that reattaches the text
        // watchers.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while a recorded change has not yet been taken and cleared by executeBindings.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Routes a layout variable id to its typed setter. A wrong value type makes the cast throw
    // ClassCastException, and undeclared ids return false.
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
      // Bit 0x8 is in all three LiveData masks. So each source is re-read, and its observer moves
      // to the new model's LiveData.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setListener(ViewClickListener listener) {
    this.listener = listener;
    synchronized(this) {
      // Bit 0x10 appears only in the 0x30 mask. A new listener rewires the click handler and
      // leaves the texts and visibility alone.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration: 0 phone, 1 code, 2 login flow.
    // Returning true asks the base for a rebind, and unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeMsisdnValue((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeMsisdnCodeValue((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeCurrentLoginFlow((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeMsisdnValue(MutableLiveData<String> VmMsisdnValue, int fieldId) {
    // Only BR._all, which LiveData observers report, marks the phone bit. Any other id returns
    // false.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }
  public final boolean onChangeMsisdnCodeValue(MutableLiveData<String> VmMsisdnCodeValue, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        // Same rule as the phone source, here marking the code field's bit.
        dirtyFlags |= 0x2L;
    }
    return true;
  }
  public final boolean onChangeCurrentLoginFlow(MutableLiveData<String> VmCurrentLoginFlow, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        // A login-flow change only feeds the visibility mask 0x2c.
        dirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock. Bits set by changes during this pass
    // start another pass instead of being dropped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelMsisdnValueGetValueLength = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMsisdnValue = null;
    int loginFlowMsisdnCodeViewVISIBLEViewGONE = 0;
    boolean viewModelMsisdnValueGetValueLengthGt0 = false;
    LoginSwitchViewModel viewModel = this.viewModel;
    android.view.View.OnClickListener listenerOnClickListener = null;
    ViewClickListener listener = this.listener;
    java.lang.String viewModelMsisdnValueGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMsisdnCodeValue = null;
    java.lang.String viewModelCurrentLoginFlowValue = null;
    java.lang.String viewModelMsisdnCodeValueGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentLoginFlow = null;

    // 0x2f covers every view-model value. A change that is only a new listener skips the LiveData
    // reads entirely.
    if ((dirtyFlags & 0x2fL) != 0) {
                // 0x29 = 0x1 | 0x8 | 0x20: a phone change, a new view model or a full
                // invalidation.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMsisdnAccount()
                            viewModelMsisdnValue = viewModel.getMsisdnAccount();
                        }
                        // Called even with null, so a cleared or replaced view model stops
                        // observing the old phone LiveData in slot 0.
                        updateLiveDataRegistration(0, viewModelMsisdnValue);


                        if ((viewModelMsisdnValue) != (null)) {
                            // read viewModel.getMsisdnAccount().getValue()
                            viewModelMsisdnValueGetValue = viewModelMsisdnValue.getValue();
                        }
                        // A null or empty number gives length 0, which disables the send-code
                        // view. For example, "123" gives 3 and enables it.
                        if ((viewModelMsisdnValueGetValue) != (null)) {
                            // read viewModel.getMsisdnAccount().getValue().length()
                            viewModelMsisdnValueGetValueLength = viewModelMsisdnValueGetValue.length();
                        }
                        // read viewModel.getMsisdnAccount().getValue().length() > 0
                        viewModelMsisdnValueGetValueLengthGt0 = viewModelMsisdnValueGetValueLength > 0;
                }
                // 0x2a = 0x2 | 0x8 | 0x20: the code text is re-read on its own change, a new view
                // model or a full invalidation.
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMsisdnPassword()
                            viewModelMsisdnCodeValue = viewModel.getMsisdnPassword();
                        }
                        updateLiveDataRegistration(1, viewModelMsisdnCodeValue);


                        if ((viewModelMsisdnCodeValue) != (null)) {
                            // read viewModel.getMsisdnPassword().getValue()
                            viewModelMsisdnCodeValueGetValue = viewModelMsisdnCodeValue.getValue();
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
                        // the SMS code flow is the current login flow
                        boolean loginFlowMsisdnCode = "m.login.verCode.msisdn".equals(viewModelCurrentLoginFlowValue);
                        if((dirtyFlags & 0x2cL) != 0) {
                            if(loginFlowMsisdnCode) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // Because equals runs on the constant, a null flow value, view model or
                        // LiveData gives false and hides the layout. Only "m.login.verCode.msisdn"
                        // shows it.
                        loginFlowMsisdnCodeViewVISIBLEViewGONE = ((loginFlowMsisdnCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
    }
    // With a null listener this block is skipped, and listenerOnClickListener stays null, so the
    // handler below is removed.
    if ((dirtyFlags & 0x30L) != 0 && listener != null) {
                // One stub per binding; later rebinds only retarget it through setListener.
                if (this.clickListener == null) {
                    this.clickListener = new SmsLoginClickListener();
                }
                listenerOnClickListener = this.clickListener.setListener(listener);
    }
    // batch finished
    if ((dirtyFlags & 0x29L) != 0) {
        // TextViewBindingAdapter.setText skips text equal to what the field already holds. This
        // keeps the inverse listener's write-back from looping.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneField, viewModelMsisdnValueGetValue);
        this.sendSmsCodeView.setEnabled(viewModelMsisdnValueGetValueLengthGt0);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Attached only on a full invalidation (0x20), never by setVm or setListener.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeInverseListener);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        // With no view model, LiveData or value, null is passed to the adapter for the code field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeField, viewModelMsisdnCodeValueGetValue);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        this.loginViaSmsLayout.setVisibility(loginFlowMsisdnCodeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // A null listener leaves the send-code view with no click handler.
        this.sendSmsCodeView.setOnClickListener(listenerOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class SmsLoginClickListener implements android.view.View.OnClickListener{
    public ViewClickListener listener;

    /**
     * Returns null for a null target, so no stub is installed on the view.
     */
    public SmsLoginClickListener setListener(ViewClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // The caller's handler runs before the click-tracking call. That call's failures, of any
      // Throwable type, are swallowed.
      this.listener.onClick(arg0);
      try{
        ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
      }catch(Throwable e){

      }
    }
  }

}
