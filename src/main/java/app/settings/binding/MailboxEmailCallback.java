/*
 * Carries user edits in AddMailboxEmailBinding's etMailbox back into its view model.
 * AddMailboxEmailBinding installs this as the text-change callback, and each change copies the
 * current text into the view model's email LiveData.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MailboxEmailCallback implements androidx.databinding.InverseBindingListener {
    @NonNull
    public final AddMailboxEmailBinding binding;

    public MailboxEmailCallback(final AddMailboxEmailBinding binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        // Reads the text at the moment of the callback; with no view model or no LiveData the edit
        // is dropped and not stored anywhere else.
        final String callbackArg0 = TextViewBindingAdapter.getTextString(this.binding.etMailbox);
        androidx.lifecycle.MutableLiveData<String> javaLangObjectNullViewModelEmailValue1;
        final app.usercenter.accounts.threepid.email.EmailSettingViewModel javaLangObjectNullViewModel1 = this.binding.viewModel;
        final boolean javaLangObjectNullViewModelJavaLangObjectNull = javaLangObjectNullViewModel1 != null;
        if (javaLangObjectNullViewModelJavaLangObjectNull) {
            javaLangObjectNullViewModelEmailValue1 = javaLangObjectNullViewModel1.getEmailAccount();
            final boolean javaLangObjectNullViewModelEmailValueJavaLangObjectNull = javaLangObjectNullViewModelEmailValue1 != null;
            if (javaLangObjectNullViewModelEmailValueJavaLangObjectNull) {
                javaLangObjectNullViewModelEmailValue1.setValue(callbackArg0);
            }
        }
    }
}
