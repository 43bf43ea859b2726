/*
 * Copies a Matrix user's display name into the contact view model's titleData when the stored
 * contact has no title of its own.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.user.model.User

class DisplayNameSyncObserver(
    private val activity: ContactInfoActivity,
) : Observer<User?> {
    override fun onChanged(it: User?) {
        if (it != null) {
            with(activity) {
                val titleData: String? = (viewModel as ContactInfoViewModel)
                    .contactsDisplay.value?.title
                // A non-empty stored title is never overwritten, and an empty Matrix name is never
                // written.
                if (titleData.isNullOrEmpty() && !it.displayName.isNullOrEmpty()) {
                    (viewModel as ContactInfoViewModel).titleData.value = it.displayName
                }
            }
        }
    }
}
