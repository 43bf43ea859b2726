/*
 * Contact-record fallback for the avatar mediator. It writes the contact's avatar URL only while
 * the session user has no avatar URL; a null userLiveData or an empty Optional counts as none.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ContactAvatarMediatorSource(
    private val mediator: MediatorLiveData<String>,
    private val viewModel: UserProfileViewModel
) : Observer<ContactsMatrixUser?> {
    override fun onChanged(userContact: ContactsMatrixUser?) {
        if (viewModel.userLiveData?.value?.getOrNull()?.avatarUrl.isNullOrEmpty() && userContact != null) {
            mediator.value = userContact.avatarUrl
        }
    }
}
