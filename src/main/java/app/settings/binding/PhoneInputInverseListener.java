/*
 * Carries edits of PhoneInputBindingImpl's phoneEditText into the PhoneSettingViewModel's
 * getMsisdnAccount LiveData, completing the two-way binding. PhoneInputBindingImpl installs it
 * through a text watcher, so onChange runs after each edit. The LiveData change it causes sets
 * dirty bit 0x1 in that binding and schedules a rebind.
 */
package app.settings.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.account.binding.PhoneSettingViewModel;

public class PhoneInputInverseListener implements InverseBindingListener {
  public final PhoneInputBindingImpl binding;

  public PhoneInputInverseListener(PhoneInputBindingImpl binding) {
    this.binding = binding;
  }

  @Override
  public void onChange() {
    // Writes the text of binding.phoneEditText back into viewModel.getMsisdnAccount()
    String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.phoneEditText);
    // binding.mViewModel
    PhoneSettingViewModel viewModel = binding.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.getMsisdnAccount()
    MutableLiveData<java.lang.String> viewModelMsisdnValue = null;

    // Without a bound model, or if getMsisdnAccount returns null, the edit is discarded.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModelMsisdnValue = viewModel.getMsisdnAccount();

      boolean viewModelMsisdnValueJavaLangObjectNull = false;
      viewModelMsisdnValueJavaLangObjectNull = (viewModelMsisdnValue) != (null);
      if (viewModelMsisdnValueJavaLangObjectNull) {




        viewModelMsisdnValue.setValue(((java.lang.String) (callbackArg_0)));
      }
    }
  }
}
