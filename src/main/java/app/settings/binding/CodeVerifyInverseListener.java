/*
 * Copies what the user types into binding.codeEditText into the LiveData returned by the bound
 * SharingViewModel's getMessages, the view-to-model half of a two-way text binding. It is meant to
 * be installed as the inverse listener of a text watcher, so onChange runs after each edit.
 */
package app.settings.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.identity.switchmap.SharingViewModel;

public class CodeVerifyInverseListener implements InverseBindingListener {
    public final VerifyCodeBinding binding;

    public CodeVerifyInverseListener(VerifyCodeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Writes the text of binding.codeEditText back into viewModel.getMessages()
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.codeEditText);
        // binding.mViewModel
        SharingViewModel viewModel = binding.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getMessages()
        MutableLiveData<java.lang.String> viewModelMsisdnCodeValue = null;

        // If no view model is bound yet, or getMessages returns null, the typed text is dropped
        // and nothing is written.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelMsisdnCodeValue = viewModel.getMessages();

            boolean viewModelMsisdnCodeValueJavaLangObjectNull = false;
            viewModelMsisdnCodeValueJavaLangObjectNull = (viewModelMsisdnCodeValue) != (null);
            if (viewModelMsisdnCodeValueJavaLangObjectNull) {


                // LiveData.setValue must run on the main thread, which is where text-watcher
                // callbacks arrive.
                viewModelMsisdnCodeValue.setValue(((java.lang.String) (callbackArg_0)));
            }
        }

    }
}
