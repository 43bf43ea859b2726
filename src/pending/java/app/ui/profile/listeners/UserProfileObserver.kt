package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.UserProfileActivity
import androidx.lifecycle.Observer

class UserProfileObserver(private val activity: UserProfileActivity) :
    Observer<q.g.a.a.a.l.g_2<q.g.a.a.a.k.w.a.a_2>> {
    override fun onChanged(loggedUser: q.g.a.a.a.l.g_2<q.g.a.a.a.k.w.a.a_2>) {
        // userIdQuery is updated only when c() is true; other values change nothing.
        if (loggedUser.c()) {
            activity.getProfileViewModel().userIdQuery.update(loggedUser.a().d())
        }
    }
}
