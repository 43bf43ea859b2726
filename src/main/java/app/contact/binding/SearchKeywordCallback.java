/*
 * Two-way binding callback for the search field. Whenever the field's text changes, onChange reads
 * that text from the given binding and copies it into the search keyword LiveData of the binding's
 * view model.
 */
package app.contact.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.contact.group.ContactsGroupListViewModel;

public class SearchKeywordCallback implements androidx.databinding.InverseBindingListener{
    public final ContactSearchBinding binding;

    public SearchKeywordCallback(ContactSearchBinding viewDataBinding) {
        binding = viewDataBinding;
    }

    @Override
    public void onChange() {
        // read the search field's text and push it into vm.searchKeyword
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.etSearch);
        ContactsGroupListViewModel bindingVm = binding.mViewModel;
        // If either the view model or its LiveData is null, the typed text is dropped. Because
        // setValue is used, this callback has to run on the main thread.
        boolean bindingVmJavaLangObjectNull = bindingVm != null;
        if (bindingVmJavaLangObjectNull) {
            MutableLiveData<String> viewModelSearchKeyword = bindingVm.getSearchKeyword();
            boolean viewModelSearchKeywordJavaLangObjectNull = viewModelSearchKeyword != null;
            if (viewModelSearchKeywordJavaLangObjectNull) {
                viewModelSearchKeyword.setValue(callbackArg_0);
            }
        }
    }
}
