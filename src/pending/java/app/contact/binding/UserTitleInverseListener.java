package app.contact.binding;

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import app.contact.edit.ContactEditAddViewModel;

/**
 * Pushes text typed into the user title field back into the view model's remark, keeping the
 * two-way binding in step.
 */
public class UserTitleInverseListener implements InverseBindingListener {

    public final ContactEditBinding owner;

    public UserTitleInverseListener(ContactEditBinding contactEdit) {
        owner = contactEdit;
    }

    @Override
    public void onChange() {
        String content = ContactEditAddLayout.getContent(this.owner.userTitleEdit);
        ContactEditAddViewModel vm = this.owner.viewModel;
        boolean vmNotNull = vm != null;
        // With no view model bound, or no remark on it, the typed text is dropped and nothing
        // is written.
        if (vmNotNull) {
            MutableLiveData<String> userTitle = vm.getRemark();
            boolean userTitleNotNull = userTitle != null;
            if (userTitleNotNull) {
                userTitle.setValue(content);
            }
        }
    }
}
