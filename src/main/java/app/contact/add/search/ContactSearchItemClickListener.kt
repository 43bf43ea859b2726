/*
 * Click listener for a child view of a search result row, identified by layoutId; a click passes
 * the row's contact and position to the view model's addContacts.
 */
package app.contact.add.search

import ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import app.dialog.OnChildClickListener

class ContactSearchItemClickListener(private val layoutId: Int, private val activity: ContactAddSearchActivity) : OnChildClickListener<ContactsDisplayBean> {
    override fun getViewId() = layoutId

    override fun onChildClick(t: ContactsDisplayBean, position: Int) {
        activity.viewModel.addContacts(position, t)
    }
}
