package app.contact.select.callbacks

import androidx.lifecycle.Observer
import app.crypto.keyshare.SessionManager

class MemberIdsObserver(private val viewModel: SelectViewModel,private val repository: org.gallarel.android.sdk.api.session.room.Room) : Observer<org.gallarel.android.sdk.api.util.Optional<org.gallarel.android.sdk.api.session.room.model.RoomSummary>> {
    override fun onChanged(it: org.gallarel.android.sdk.api.util.Optional<org.gallarel.android.sdk.api.session.room.model.RoomSummary>) {
        // The emitted value is not read. Ids come from the repository, plus the current user when
        // one is known.
        val ids = ArrayList<String>()
        ids.addAll(repository.b()!!.j())
        SessionManager.getCurrentUserId()?.let { current -> ids.add(current) }
        viewModel.pendingUserIds.value = ids
    }
}
