/*
 * Carries edits from the e-mail address field back into the view model. On each onChange from the
 * text watcher, it reads the field's text and stores it in the LiveData from getEmailAccount. The
 * write is dropped when the binding's view model or that LiveData is null.
 */
package app.login.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.viewmodel.LoginSwitchViewModel;

public class EmailInputBindingListener implements InverseBindingListener {
  public final EmailLoginBindingImpl binding;

  public EmailInputBindingListener(EmailLoginBindingImpl binding) {
    this.binding=binding;
  }

  @Override
  public void onChange() {
    // Inverse of viewModel.emailValue: writes the field's text back into the view model
          String emailFieldValue = TextViewBindingAdapter.getTextString(binding.emailField);
          LoginSwitchViewModel viewModel = binding.viewModel;
          // localize variables for thread safety
          // binding.viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // binding.viewModel.getEmailAccount()
          MutableLiveData<String> viewModelEmailValue = null;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModelEmailValue = viewModel.getEmailAccount();
            // binding.viewModel.getEmailAccount() != null
            viewModelJavaLangObjectNull = (viewModelEmailValue) != (null);
            if (viewModelJavaLangObjectNull) {
              // Setting the value makes the binding observe an e-mail change (bit 0x1). That
              // change re-evaluates whether the send-code view is enabled, as the typed text
              // becomes empty or non-empty.
              viewModelEmailValue.setValue(((String) (emailFieldValue)));
            }
          }
  }
}
