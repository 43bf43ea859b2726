/*
 * Writes the session user's avatar URL into the avatar mediator. On the first non-empty one, it
 * detaches the contact-record source from that mediator.
 */
package app.ui.profile.listeners

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class AvatarUrlChangeObserver(
    private val mediator: MediatorLiveData<String>,
    private val viewModel: UserProfileViewModel
) : Observer<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>> {
    override fun onChanged(value: org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>) {
        // A missing user or an empty URL changes nothing, so any value the contact record supplied
        // stays in place.
        value.getOrNull()?.avatarUrl.takeIf { !it.isNullOrEmpty() }?.let {
            mediator.value = it
            // the session user's own avatar takes over from the contact entry
            mediator.removeSource(viewModel.getContactUserLiveData())
        }
    }
}
