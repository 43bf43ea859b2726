package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.UserProfileActivity
import androidx.lifecycle.Observer

class UserProfileObserver(private val activity: UserProfileActivity) :
    Observer<org.gallarel.android.sdk.api.util.Optional<org.gallarel.android.sdk.api.session.user.model.User>> {
    override fun onChanged(loggedUser: org.gallarel.android.sdk.api.util.Optional<org.gallarel.android.sdk.api.session.user.model.User>) {
        // userIdQuery is updated only when c() is true; other values change nothing.
        if (loggedUser.c()) {
            activity.getProfileViewModel().userIdQuery.update(loggedUser.a().d())
        }
    }
}
