/*
 * Acts on each user lookup result. A found contact opens its info page, while null shows a
 * not-found dialog whose confirm button only dismisses it.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.Observer
import app.resources.AppStrings
import app.backup.prefs.AlertDialogBuilder
import app.router.ContactNavigator

class UserLookupObserver(
    val activity: ChatSearchActivity
) : Observer<ContactsDisplayBean?> {
    override fun onChanged(contact: ContactsDisplayBean?) {
        if (contact != null) {
            ContactNavigator.launchContactInfo(contact)
        } else {
            val alertDialog = AlertDialogBuilder(activity).build()
            // The confirm listener needs the dialog itself, so the dialog is built before the
            // button is attached.
            alertDialog.setPositiveButton(AppStrings.confirm, AlertConfirmListener(alertDialog))
            alertDialog.setTitle(app.R.string.this_user_not_exist)
                .setMessage(activity.getString(app.R.string.user_not_found))
                .show()
        }
    }
}
