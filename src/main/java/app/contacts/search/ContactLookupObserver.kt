/*
 * Reacts to the result of looking up one contact: a null result shows an error dialog, and a
 * non-null one opens that contact's info screen.
 */
package app.contacts.search

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.search.ContactsSearchActivity
import androidx.lifecycle.Observer
import app.backup.prefs.AlertDialogBuilder
import app.router.ContactNavigator

class ContactLookupObserver(val searchActivity: ContactsSearchActivity) : Observer<ContactsDisplayBean?> {
    override fun onChanged(it: ContactsDisplayBean?) {
        if (it == null) {
            val dialog = AlertDialogBuilder(searchActivity).build()
            // The confirm button only dismisses the dialog and takes no further action.
            dialog.setPositiveButton(R.string.confirm, DialogDismissClickListener(dialog))
            dialog.setTitle(R.string.this_user_not_exist).setMessage(searchActivity.getString(R.string.user_not_found)).show()
        } else {
            ContactNavigator.launchContactInfo(it)
        }
    }

}
