/*
 * Contact-record fallback for the display-name mediator. It writes the contact's display name only
 * while the session user's own display name is null or empty, and it ignores a null contact.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ContactDisplayNameMediatorSource(
    private val mediator: MediatorLiveData<String>,
    private val viewModel: UserProfileViewModel
) : Observer<ContactsMatrixUser?> {
    override fun onChanged(value: ContactsMatrixUser?) {
        if (viewModel.userLiveData?.value?.getOrNull()?.displayName.isNullOrEmpty() && value != null) {
            mediator.value = value.displayName
        }
    }
}
