/*
 * Writes text typed into the telephone field back into the view model's telephone LiveData, so the
 * two-way binding stays in step. Each onChange reads the owner's current view model, so a model
 * swapped in later is picked up.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import app.contact.edit.ContactEditAddViewModel;

public class TelephoneInverseListener implements InverseBindingListener {

    public final ContactEditBinding owner;

    public TelephoneInverseListener(ContactEditBinding contactEdit) {
        owner = contactEdit;
    }

    @Override
    public void onChange() {
        String content = ContactEditAddLayout.getContent(this.owner.telephoneEdit);
        ContactEditAddViewModel vm = this.owner.viewModel;
        boolean vmNotNull = vm != null;
        // With no view model bound, or no telephone value on it, the typed text is dropped.
        if (vmNotNull) {
            MutableLiveData<String> telephone = vm.getTelephone();
            boolean telephoneNotNull = telephone != null;
            if (telephoneNotNull) {
                // setValue is LiveData's main-thread setter, so onChange must be called on the
                // main thread.
                telephone.setValue(content);
            }
        }
    }
}
