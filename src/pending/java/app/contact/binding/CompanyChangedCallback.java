package app.contact.binding;

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.contact.edit.ContactEditAddViewModel;

// Writes the edited company text back into the view model.
public class CompanyChangedCallback implements InverseBindingListener {
    public final ContactEditBinding owner;

    public CompanyChangedCallback(ContactEditBinding owner){
        this.owner = owner;
    }
    @Override
    public void onChange() {
        // Runs on each edit of the company field and writes the text into the view model's
        // getCompany() live data.
        String newValue = ContactEditAddLayout.getText(owner.companyLayout);
        ContactEditAddViewModel viewModel = owner.mViewModel;
        // Despite its name, this is true when the view model exists. With no view model or no live
        // data, the edit is dropped.
        boolean viewModelJavaObjectNull = viewModel != null;
        if (viewModelJavaObjectNull){
            MutableLiveData<String> liveData = viewModel.getCompany();
            boolean liveDataJavaObjectNull = liveData != null;
            if(liveDataJavaObjectNull){
                // setValue must run on the main thread, where view callbacks arrive.
                liveData.setValue(newValue);
            }
        }

    }
}
