/*
 * Carries edits from the phone field back into the view model. When the text watcher fires
 * onChange, it reads the field's text through the binding and stores it in the LiveData from
 * getMsisdnAccount. Nothing is written when either the binding's view model or that LiveData is
 * null.
 */
package app.login.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.viewmodel.LoginSwitchViewModel;

public class PhoneBindingListener implements InverseBindingListener {
  public final SmsLoginBindingImpl binding;

  public PhoneBindingListener(SmsLoginBindingImpl binding) {
    this.binding=binding;
  }

  @Override
  public void onChange() {
    // Inverse of viewModel.msisdnValue: writes the field's text back into the view model
          String phoneFieldValue = TextViewBindingAdapter.getTextString(binding.phoneField);
          LoginSwitchViewModel viewModel = binding.viewModel;
          // localize variables for thread safety
          // binding.viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // binding.viewModel.getMsisdnAccount()
          MutableLiveData<String> viewModelMsisdnValue = null;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModelMsisdnValue = viewModel.getMsisdnAccount();
            // binding.viewModel.getMsisdnAccount() != null
            viewModelJavaLangObjectNull = (viewModelMsisdnValue) != (null);
            if (viewModelJavaLangObjectNull) {
              // Setting the value makes the binding observe a phone change (bit 0x1). That change
              // re-evaluates whether the send-code view is enabled, as the number becomes empty or
              // non-empty.
              viewModelMsisdnValue.setValue(((String) (phoneFieldValue)));
            }
          }
  }
}
