/*
 * Copies an edited name back into the view model: on each reported text change, it reads etName's
 * text as a string and sets it on the model's name LiveData.
 */
package app.settings.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.usercenter.name.edit.NameSetViewModel;

public class TextChangeCallback implements InverseBindingListener {
    public final EditTextBinding binding;

    public TextChangeCallback(EditTextBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String name = TextViewBindingAdapter.getTextString(binding.etName);
        NameSetViewModel vm = binding.editNameVm;
        MutableLiveData<String> nameState;
        // With no view model or no name LiveData, the edit is dropped instead of stored.
        if (vm != null && (nameState = vm.getNameState()) != null) {
            nameState.setValue(name);
        }

    }
}
