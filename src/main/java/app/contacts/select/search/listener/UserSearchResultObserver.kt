/*
 * Observer for the result of looking up a single user from the search box.
 */
package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import app.backup.prefs.AlertDialogBuilder
import app.binding.StringIds

import androidx.lifecycle.Observer

class UserSearchResultObserver(private val fragment: SelectSearchFragment) : Observer<ContactsDisplayBean?> {
    override fun onChanged(contact: ContactsDisplayBean?) {
        val currentText = fragment.viewBinding.searchTitleBar.etSearch.text
        // If the search box was cleared before the result arrived, the result is dropped.
        if (currentText.isNullOrBlank()) {
            return
        }
        // A null contact opens a not-found dialog whose confirm button dismisses it; otherwise the
        // match is handed to showContactMatch with the current search text.
        if (contact == null) {
            val build = AlertDialogBuilder(fragment.requireContext()).build()
            build.setPositiveButton(StringIds.confirm, DismissClickListener(build))
            build.setTitle(StringIds.this_user_not_exist).setMessage(fragment.getString(StringIds.user_not_found)).show()
            return
        }
        fragment.viewModel.showContactMatch(contact, fragment.viewBinding.searchTitleBar.etSearch.text.toString())
    }

}
