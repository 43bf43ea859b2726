/*
 * Copies the text typed into a LoginStartBinding's etOrgName back into its home server model's org
 * name LiveData, dropping the edit when the model or LiveData is null.
 */
package app.login.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.viewmodel.LoginViewModel2;

public class OrgNameCallback implements InverseBindingListener {
    public final LoginStartBinding binding;

    public OrgNameCallback(LoginStartBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String newValue = TextViewBindingAdapter.getTextString(binding.etOrgName);
        LoginViewModel2 vm = binding.homeServerVm;
        if (vm != null) {
            MutableLiveData<String> liveData = vm.getOrgNameLiveData();
            if (liveData != null) {
                // setValue must run on the main thread, which holds here because the text watcher
                // calls this.
                liveData.setValue(newValue);
            }
        }
    }
}
