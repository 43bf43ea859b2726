/*
 * Carries edits from the e-mail code field back into the view model. When the text watcher fires
 * onChange, it reads the field's current text through the binding and stores it in the LiveData
 * returned by the view model's getEmailPassword. Nothing is written when the binding has no view
 * model or that LiveData is null.
 */
package app.login.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.viewmodel.LoginSwitchViewModel;

public class EmailCodeBindingListener implements InverseBindingListener {
  public final EmailLoginBindingImpl binding;

  public EmailCodeBindingListener(EmailLoginBindingImpl binding) {
    this.binding=binding;
  }

  @Override
  public void onChange() {
    // Inverse of viewModel.emailCodeValue: writes the field's text back into the view model
          String emailCodeFieldValue = TextViewBindingAdapter.getTextString(binding.emailCodeField);
          LoginSwitchViewModel viewModel = binding.viewModel;
          // localize variables for thread safety
          // binding.viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // binding.viewModel.getEmailPassword()
          MutableLiveData<String> viewModelEmailCodeValue = null;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModelEmailCodeValue = viewModel.getEmailPassword();
            // binding.viewModel.getEmailPassword() != null
            viewModelJavaLangObjectNull = (viewModelEmailCodeValue) != (null);
            if (viewModelJavaLangObjectNull) {
              // setValue must run on the main thread. The resulting LiveData change marks the
              // binding dirty with bit 0x2. The rebind that follows hands the same text back to
              // the field.
              viewModelEmailCodeValue.setValue(((String) (emailCodeFieldValue)));
            }
          }
  }
}
