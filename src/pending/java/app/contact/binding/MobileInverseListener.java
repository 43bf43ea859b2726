package app.contact.binding;

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import app.contact.edit.ContactEditAddViewModel;

/**
 * Pushes text typed into the mobile field back into the view model's phone value, keeping the
 * two-way binding in step.
 */
public class MobileInverseListener implements InverseBindingListener {

    public final ContactEditBinding owner;

    public MobileInverseListener(ContactEditBinding contactEdit) {
        owner = contactEdit;
    }

    @Override
    public void onChange() {
        String content = ContactEditAddLayout.getContent(this.owner.mobileEdit);
        ContactEditAddViewModel vm = this.owner.viewModel;
        boolean vmNotNull = vm != null;
        // With no view model bound, or no phone value on it, the typed text is dropped and
        // nothing is written.
        if (vmNotNull) {
            MutableLiveData<String> mobile = vm.getPhone();
            boolean mobileNotNull = mobile != null;
            if (mobileNotNull) {
                mobile.setValue(content);
            }
        }
    }
}
