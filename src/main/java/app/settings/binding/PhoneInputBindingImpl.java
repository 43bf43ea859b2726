/*
 * Binds the phone-number entry screen to a PhoneSettingViewModel in both directions:
 * executeBindings writes the getMsisdnAccount text into phoneEditText, and
 * PhoneInputInverseListener copies edits back into that LiveData. Clicks on addButton and the root
 * layout go to the ViewClickListener through a reusable PhoneInputClickHandler. Setters and the
 * LiveData callback only set bits in dirtyFlags and request a rebind; executeBindings takes and
 * clears them under the lock and touches only the views those bits cover.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
public class PhoneInputBindingImpl extends PhoneInputBinding  {

  public static final IncludedLayouts sIncludes = null;
  /**
   * Slots 3 to 6 are found by these ids. Slots 0 to 2 (the root, addButton and phoneEditText) come
   * from binding tags, filling the 7 slots requested below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.title_bar, 3);
    sViewsWithIds.put(ResourceIds.tv_title, 4);
    sViewsWithIds.put(ResourceIds.tv_subtitle, 5);
    sViewsWithIds.put(ResourceIds.layout_msisdn, 6);
  }
  public final ConstraintLayout rootLayout;
  public PhoneInputClickHandler clickHandler;
  public InverseBindingListener inverseListener = new PhoneInputInverseListener(this);;

  /**
   * Bits: 0x1 account LiveData changed, 0x2 view model set, 0x4 listener set, 0x8 full rebind. All
   * bits are set until the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  public PhoneInputBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed field: the getMsisdnAccount LiveData at local field 0.
    super(bindingComponent, root, 1
        , (Button) bindings[2]
        , (EditTextWithDel) bindings[1]
        , (LinearLayout) bindings[6]
        , (TitleBar) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.addButton.setTag(null);
    this.phoneEditText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone satisfies every mask in executeBindings, so each view is refreshed and the
        // text watcher is attached.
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
    // Returns false for any other id, leaving state unchanged.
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
        return onPhoneChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onPhoneChanged(MutableLiveData<String> ViewModelMsisdnValue, int fieldId) {
    // Only FirstSlot field changes mark the number dirty; returning false for others means no
    // rebind.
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
    java.lang.String viewModelMsisdnValueStr = null;
    PhoneInputClickHandler AndroidViewViewOnClickListenerListenerSetAndRo = null;
    MutableLiveData<java.lang.String> viewModelMsisdnValue = null;
    PhoneSettingViewModel viewModel = mViewModel;
    ViewClickListener listener = mListener;
    PhoneInputClickHandler listenerOnClick = null;

    // 0xb = 0x1 | 0x2 | 0x8, so the number is reread when its LiveData value, the model, or
    // everything changed; bit 0x4 alone skips this.
    if ((dirtyFlags & 0xbL) != 0) {



        if (viewModel != null) {
          // read viewModel.getMsisdnAccount()
          viewModelMsisdnValue = viewModel.getMsisdnAccount();
        }
        // Without a model this registers null, so local field 0 stops following an earlier model's
        // LiveData.
        updateLiveDataRegistration(0, viewModelMsisdnValue);


        if (viewModelMsisdnValue != null) {
          // read viewModel.getMsisdnAccount().getValue()
          viewModelMsisdnValueStr = viewModelMsisdnValue.getValue();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {



        if (listener != null) {
          // read listener::onClick
          listenerOnClick = (((clickHandler == null) ? (clickHandler = new PhoneInputClickHandler()) : clickHandler).setListener(listener));
        }

        // Stays null when there is no listener, so the click listeners below are removed rather
        // than left pointing at an old one.
        AndroidViewViewOnClickListenerListenerSetAndRo = listenerOnClick;
    }

    if ((dirtyFlags & 0xcL) != 0) {

      this.addButton.setOnClickListener(AndroidViewViewOnClickListenerListenerSetAndRo);
      this.rootLayout.setOnClickListener(AndroidViewViewOnClickListenerListenerSetAndRo);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // setText skips unchanged text, so the write-back from PhoneInputInverseListener does not
      // loop into another edit.
      TextViewBindingAdapter.setText(this.phoneEditText, viewModelMsisdnValueStr);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Attached only when bit 0x8 is set, that is after invalidateAll.
      TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
    }
  }
  // Listener Stub Implementations
  public static class PhoneInputClickHandler implements View.OnClickListener{
    public ViewClickListener value;
    public PhoneInputClickHandler setListener(ViewClickListener value) {
      this.value = value;
      // A null listener yields null so the caller can clear clicks instead of installing a handler
      // with no target.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
      try{
        // Tracking runs after the listener, and any Throwable it throws is swallowed, so tracking
        // cannot disturb the click.
        ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
      }catch (Throwable ignored){
      }
    }
  }
}
