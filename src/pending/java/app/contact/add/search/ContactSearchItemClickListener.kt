package app.contact.add.search

import ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import app.popup2.OnItemClickListener

class ContactSearchItemClickListener(layoutId: Int, private val activity: ContactAddSearchActivity) : OnItemClickListener<ContactsDisplayBean>(layoutId) {
    override fun onItemClick(t: ContactsDisplayBean, position: Int) {
        // Forwards both the row position and the clicked contact to the view model.
        activity.viewModel.addContacts(position, t)
    }
}
