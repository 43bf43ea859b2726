/*
 * Keeps a phone-number verification code screen in sync with a PhoneSettingViewModel.
 * executeBindings puts the getMsisdnPassword text into codeEditText, enables okButton only for a
 * six-character code, and routes clicks on the buttons and root layout to a ViewClickListener.
 * Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the lock and updates just the views each
 * bit covers. Typed text flows back through MsisdnCodeInverseListener, whose LiveData write sets
 * bit 0x1 and triggers another pass.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.CodeEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.base.ViewClickListener;
import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;
import app.account.binding.PhoneSettingViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

@SuppressWarnings("unchecked")
public class MsisdnCodeVerifyBindingImpl extends MsisdnCodeVerifyBinding  {

  public static final IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids of views without bound expressions to bindings slots 5 to 7; slots 0 to 4 are
   * filled by mapBindings from the views' binding tags, 8 slots in all.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.title_bar, 5);
    sViewsWithIds.put(ResourceIds.tv_title, 6);
    sViewsWithIds.put(ResourceIds.tv_subtitle, 7);
  }
  public final ConstraintLayout rootLayout;
  public MsisdnCodeClickHandler clickHandler;
  public InverseBindingListener inverseListener = new MsisdnCodeInverseListener(this);;

  /**
   * Bits: 0x1 password LiveData changed, 0x2 view model set, 0x4 listener set, 0x8 full rebind.
   * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
   */
  public long dirtyFlags = -1L;

  public MsisdnCodeVerifyBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public MsisdnCodeVerifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed fields: only the getMsisdnPassword LiveData, registered as
    // local field 0.
    super(bindingComponent, root, 1
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (TextView) bindings[2]
        , (CodeEditText) bindings[1]
        , (TitleBar) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    this.cancelButton.setTag(null);
    this.okButton.setTag(null);
    this.resendButton.setTag(null);
    this.codeEditText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, which is also what installs the text watcher, since that step
    // needs bit 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is contained in every mask executeBindings tests, so this one bit refreshes all
        // views.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (FlagConstants.SecondSlot == variableId) {
      setViewModel((PhoneSettingViewModel) variable);
    }
    else if (FlagConstants.ThirdSlot == variableId) {
      setListener((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PhoneSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(FlagConstants.SecondSlot);
    super.requestRebind();
  }
  public void setListener(ViewClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(FlagConstants.ThirdSlot);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMsisdnCodeChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only changes reported with FlagConstants.FirstSlot mark the code dirty; returning false for
   * other field ids means no rebind is requested.
   */
  public final boolean onMsisdnCodeChanged(MutableLiveData<String> ViewModelMsisdnCodeValue, int fieldId) {
    if (fieldId == FlagConstants.FirstSlot) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int ViewModelMsisdnCodeValueInt6 = 0;
    java.lang.String viewModelMsisdnCodeValueStr = null;
    boolean viewModelMsisdnCodeValueInt6Int6BooleanTrue = false;
    MsisdnCodeClickHandler AndroidViewViewOnClickListenerListenerSetAndRo = null;
    MutableLiveData<java.lang.String> viewModelMsisdnCodeValue = null;
    ViewClickListener listener = mListener;
    MsisdnCodeClickHandler listenerOnClick = null;
    PhoneSettingViewModel viewModel = mViewModel;

    // 0xb is 0x1 | 0x2 | 0x8: the code is reread when the LiveData value, the view model, or
    // everything changed; a listener change alone skips this.
    if ((dirtyFlags & 0xbL) != 0) {



        if (viewModel != null) {
          // read viewModel.getMsisdnPassword()
          viewModelMsisdnCodeValue = viewModel.getMsisdnPassword();
        }
        // Re-points local field 0 at the current model's LiveData, or at null when there is no
        // model, so change callbacks follow whichever model is bound now.
        updateLiveDataRegistration(0, viewModelMsisdnCodeValue);


        if (viewModelMsisdnCodeValue != null) {
          // read viewModel.getMsisdnPassword().getValue()
          viewModelMsisdnCodeValueStr = viewModelMsisdnCodeValue.getValue();
        }


        if (viewModelMsisdnCodeValueStr != null) {
          // read viewModel.getMsisdnPassword().getValue().length()
          ViewModelMsisdnCodeValueInt6 = viewModelMsisdnCodeValueStr.length();
        }


        // read viewModel.getMsisdnPassword().getValue().length() == 6
        viewModelMsisdnCodeValueInt6Int6BooleanTrue = (ViewModelMsisdnCodeValueInt6) == (6);
    }
    // 0xc is 0x4 | 0x8: click wiring changes only with the listener or on a full rebind.
    if ((dirtyFlags & 0xcL) != 0) {



        if (listener != null) {
          // read listener::onClick
          listenerOnClick = (((clickHandler == null) ? (clickHandler = new MsisdnCodeClickHandler()) : clickHandler).setListener(listener));
        }

        // With a null listener this stays null, so the views below have their click listeners
        // removed.
        AndroidViewViewOnClickListenerListenerSetAndRo = listenerOnClick;
    }

    if ((dirtyFlags & 0xcL) != 0) {

      this.cancelButton.setOnClickListener(AndroidViewViewOnClickListenerListenerSetAndRo);
      this.okButton.setOnClickListener(AndroidViewViewOnClickListenerListenerSetAndRo);
      this.resendButton.setOnClickListener(AndroidViewViewOnClickListenerListenerSetAndRo);
      this.rootLayout.setOnClickListener(AndroidViewViewOnClickListenerListenerSetAndRo);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      this.okButton.setEnabled(viewModelMsisdnCodeValueInt6Int6BooleanTrue);
      // TextViewBindingAdapter.setText leaves the view alone when its text already matches, which
      // breaks the cycle of edit, inverse write, LiveData change and setText.
      TextViewBindingAdapter.setText(this.codeEditText, viewModelMsisdnCodeValueStr);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Runs only on a full rebind, attaching a watcher that forwards each edit to
      // inverseListener.
      TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
    }
  }
  // Listener Stub Implementations
  public static class MsisdnCodeClickHandler implements View.OnClickListener{
    public ViewClickListener value;
    public MsisdnCodeClickHandler setListener(ViewClickListener value) {
      this.value = value;
      // Returning null for a null listener lets the caller clear the view's click listener instead
      // of attaching a handler with nothing to call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
      // The click reaches the listener first and is then reported to ASMProbeHelp click tracking;
      // any Throwable from tracking is swallowed so it cannot break the click.
      try{
        ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
      }catch (Throwable ignored){
      }
    }
  }
}
