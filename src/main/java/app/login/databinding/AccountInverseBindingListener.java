/*
 * Pushes the account field's current text into the view model's account LiveData whenever data
 * binding reports a user edit, the reverse half of a two-way binding. It reads the view model from
 * the binding on each call, so one swapped in later is picked up without a new listener.
 */
package app.login.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.viewmodel.LoginSwitchViewModel;

public class AccountInverseBindingListener implements InverseBindingListener {
  // the concrete binding implementation
  public final LoginAccountPasswordBindingImpl binding;

  public AccountInverseBindingListener(LoginAccountPasswordBindingImpl binding) {
      this.binding = binding;
  }

  public void onChange() {
      // Inverse of viewModel.accountValue
      String viewModelAccount = TextViewBindingAdapter.getTextString(binding.etAccount);
      LoginSwitchViewModel viewModel = binding.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.accountValue
      MutableLiveData<String> viewModelAccountJavaLangObjectNullMutableLiveDataString = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // With no view model, or one whose account LiveData is null, the edit is dropped without
      // error.
      if (viewModelJavaLangObjectNull) {
          viewModelAccountJavaLangObjectNullMutableLiveDataString = viewModel.getAccountName();

          if (viewModelAccountJavaLangObjectNullMutableLiveDataString != null) {
              viewModelAccountJavaLangObjectNullMutableLiveDataString.setValue(((String) (viewModelAccount)));
          }
      }
  }
}
