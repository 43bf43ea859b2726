/*
 * Feeds a MediatorLiveData from a user Optional: on each change where a user is present, it may
 * post the value that MxcUrlResolver resolves and then detach target from the mediator.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.glide.MxcUrlResolver
import androidx.lifecycle.MediatorLiveData
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Optional

class LiveDataObserver<Mx> constructor(
        private val observer: MediatorLiveData<Any?>,
        val viewModel: vmIdentity,
        val source: LiveData<*>,
        private val target: LiveData<*>) : Observer<Optional<User>> {
    override fun onChanged(t: Optional<User>) {
        val user = t.b()
        if (user != null) {
            // skip only when the avatar is empty and the user is the current account
            if (!user.a().isNullOrEmpty() || user.d() != vmIdentity.accountOf(viewModel).userId()) {
                // postValue delivers on the main thread, and once target is removed its later
                // changes no longer reach the mediator.
                observer.postValue(MxcUrlResolver.resolveMxc(user.a()))
                observer.removeSource(target)
            }
        }
    }
}
