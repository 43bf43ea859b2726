package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.UserProfileActivity
import androidx.lifecycle.Observer

class UserProfileObserver(private val activity: UserProfileActivity) :
    Observer<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>> {
    override fun onChanged(loggedUser: org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.user.model.User>) {
        // userIdQuery is updated only when the Optional has a value; other values change nothing.
        if (loggedUser.hasValue()) {
            activity.profileVm.userIdQuery.value = loggedUser.get().userId
        }
    }
}
