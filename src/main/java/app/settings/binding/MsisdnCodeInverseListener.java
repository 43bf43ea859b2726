/*
 * Feeds edits of MsisdnCodeVerifyBindingImpl's codeEditText into the PhoneSettingViewModel's
 * getMsisdnPassword LiveData, the reverse direction of the two-way text binding.
 * MsisdnCodeVerifyBindingImpl creates one instance and installs it through a text watcher. As a
 * result, onChange runs after each edit, and the LiveData change it causes marks that binding
 * dirty again.
 */
package app.settings.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.account.binding.PhoneSettingViewModel;

public class MsisdnCodeInverseListener implements InverseBindingListener {
  public final MsisdnCodeVerifyBindingImpl binding;

  public MsisdnCodeInverseListener(MsisdnCodeVerifyBindingImpl binding) {
    this.binding = binding;
  }

  @Override
  public void onChange() {
    // Writes the text of binding.codeEditText back into viewModel.getMsisdnPassword()
    String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.codeEditText);
    // binding.mViewModel
    PhoneSettingViewModel viewModel = binding.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.getMsisdnPassword()
    MutableLiveData<java.lang.String> viewModelMsisdnCodeValue = null;

    // A null view model or a null LiveData means the edit is silently not stored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModelMsisdnCodeValue = viewModel.getMsisdnPassword();

      boolean viewModelMsisdnCodeValueJavaLangObjectNull = false;
      viewModelMsisdnCodeValueJavaLangObjectNull = (viewModelMsisdnCodeValue) != (null);
      if (viewModelMsisdnCodeValueJavaLangObjectNull) {




        viewModelMsisdnCodeValue.setValue(((java.lang.String) (callbackArg_0)));
      }
    }
  }
}
