/*
 * Hands the contacts view its two lists once, in a fixed order: the departments (the model reads
 * them with the view's context) and then the recent contacts.
 */
package ai.ralnerel.eachchat.android.contacts.fragment.presenter;

import ai.ralnerel.eachchat.android.contacts.fragment.ContactsContract;
import ai.ralnerel.eachchat.android.contacts.fragment.model.ContactsModel;

/**
 * The old contacts home's presenter: the organisation entry (ContactsModel's departments) and the recent contacts.
 */
public class ContactsPresenter implements ContactsContract.Presenter {

    private final ContactsContract.View mView;
    /**
     * Each presenter makes and keeps its own model.
     */
    private final ContactsModel mModel = new ContactsModel();

    public ContactsPresenter(ContactsContract.View view) {
        this.mView = view;
    }

    @Override
    public void initData() {
        mView.showDepartments(mModel.getDepartments(mView.getContext()));
        mView.updateRecentContacts(mModel.getRecentContacts());
    }
}
