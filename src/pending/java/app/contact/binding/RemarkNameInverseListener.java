package app.contact.binding;

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import app.contact.edit.ContactEditAddViewModel;

/**
 * Pushes text typed into the remark field back into the view model's display name, keeping the
 * two-way binding in step.
 */
public class RemarkNameInverseListener implements InverseBindingListener {

    public final ContactEditBinding owner;

    public RemarkNameInverseListener(ContactEditBinding contactEdit) {
        owner = contactEdit;
    }

    @Override
    public void onChange() {
        String content = ContactEditAddLayout.getContent(this.owner.remarkEdit);
        ContactEditAddViewModel vm = this.owner.viewModel;
        boolean vmNotNull = vm != null;
        // With no view model bound, or no display name on it, the typed text is dropped and nothing
        // is written.
        if (vmNotNull) {
            MutableLiveData<String> remarkName = vm.getDisplayName();
            boolean remarkNameNotNull = remarkName != null;
            if (remarkNameNotNull) {
                remarkName.setValue(content);
            }
        }
    }
}
