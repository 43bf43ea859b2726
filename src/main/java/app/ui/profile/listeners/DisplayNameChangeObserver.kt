/*
 * Copies the session user's non-empty display name into the mediator. Unlike the avatar path, it
 * keeps the contact source attached, and that source stays silent while this name is set.
 */
package app.ui.profile.listeners

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class DisplayNameChangeObserver(private val mediator: MediatorLiveData<String>) :
    Observer<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>> {
    override fun onChanged(value: org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>) {
        value.getOrNull()?.displayName.takeIf { !it.isNullOrEmpty() }?.let { mediator.value = it }
    }
}
