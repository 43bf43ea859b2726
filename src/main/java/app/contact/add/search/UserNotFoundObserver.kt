/*
 * Handles each search outcome, either with a one-button dialog or by updating the view model's
 * list and flags.
 */
package app.contact.add.search

import ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.Observer
import app.backup.prefs.AlertDialogBuilder
import app.binding.StringIds

/**
 * Shows a "user not found" dialog for a missing result, otherwise adds the contact to the results.
 */
class UserNotFoundObserver(private val activity: ContactAddSearchActivity) : Observer<ContactsDisplayBean?> {

    override fun onChanged(contact: ContactsDisplayBean?) {
        if (contact == null){
            val alertDialog = AlertDialogBuilder(activity).build()
            // The dialog is built first because its own button listener needs that instance to
            // dismiss it.
            alertDialog.setPositiveButton(StringIds.confirm, ConfirmClickListener(alertDialog))
            alertDialog.setTitle(StringIds.this_user_not_exist)
                .setMessage(activity.getString(StringIds.user_not_found))
                .show()
        } else {
            // Each non-null value is appended, and the list is updated before the flags so that
            // observers of those flags see the new entry.
            activity.viewModel.contactList.add(contact)
            activity.viewModel.hasResultsLiveData.value = true
            activity.viewModel.emptyStateLiveData.value = false
        }
    }

}
