/*
 * Carries edits from the SMS code field back into the view model. On onChange it reads the field's
 * text and stores it in the LiveData from getMsisdnPassword. The write is skipped when the binding
 * has no view model or that LiveData is null.
 */
package app.login.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.viewmodel.LoginSwitchViewModel;

public class SmsCodeBindingListener implements InverseBindingListener {
  public final SmsLoginBindingImpl binding;

  public SmsCodeBindingListener(SmsLoginBindingImpl binding) {
    this.binding=binding;
  }

  @Override
  public void onChange() {
    // Inverse of viewModel.msisdnCodeValue: writes the field's text back into the view model
          String smsCodeFieldValue = TextViewBindingAdapter.getTextString(binding.smsCodeField);
          LoginSwitchViewModel viewModel = binding.viewModel;
          // localize variables for thread safety
          // binding.viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // binding.viewModel.getMsisdnPassword()
          MutableLiveData<String> viewModelMsisdnCodeValue = null;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModelMsisdnCodeValue = viewModel.getMsisdnPassword();
            // binding.viewModel.getMsisdnPassword() != null
            viewModelJavaLangObjectNull = (viewModelMsisdnCodeValue) != (null);
            if (viewModelJavaLangObjectNull) {
              // setValue must run on the main thread. The LiveData change marks bit 0x2, and the
              // rebind that follows hands the same text back to the field.
              viewModelMsisdnCodeValue.setValue(((String) (smsCodeFieldValue)));
            }
          }
  }
}
