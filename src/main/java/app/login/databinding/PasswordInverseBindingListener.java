/*
 * Pushes the password field's current text into the view model's password LiveData whenever data
 * binding reports a user edit, the reverse half of a two-way binding. It reads the view model from
 * the binding on each call, so one swapped in later is picked up without a new listener.
 */
package app.login.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.viewmodel.LoginSwitchViewModel;

public class PasswordInverseBindingListener implements InverseBindingListener {
  // the concrete binding implementation
  public final LoginAccountPasswordBindingImpl binding;

  public PasswordInverseBindingListener(LoginAccountPasswordBindingImpl binding) {
      this.binding = binding;
  }

  public void onChange() {
      // Inverse of viewModel.passwordValue
      String viewModelPassword = TextViewBindingAdapter.getTextString(binding.etPassword);
      LoginSwitchViewModel viewModel = binding.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.passwordValue
      MutableLiveData<String> viewModelPasswordJavaLangObjectNullMutableLiveDataString = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // With no view model, or one whose password LiveData is null, the edit is dropped without
      // error.
      if (viewModelJavaLangObjectNull) {
          viewModelPasswordJavaLangObjectNullMutableLiveDataString = viewModel.getPassword();

          if (viewModelPasswordJavaLangObjectNullMutableLiveDataString != null) {
              viewModelPasswordJavaLangObjectNullMutableLiveDataString.setValue(((String) (viewModelPassword)));
          }
      }
  }
}
