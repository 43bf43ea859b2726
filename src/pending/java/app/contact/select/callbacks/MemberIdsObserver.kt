/*
 * Rebuilds pendingUserIds on every room summary emission. The list is built from the repository's
 * ids plus the current user's id.
 */
package app.contact.select.callbacks

import androidx.lifecycle.Observer
import app.crypto.keyshare.SessionManager

class MemberIdsObserver(private val viewModel: SelectViewModel,private val repository: org.matrix.android.sdk.api.session.room.Room) : Observer<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.room.model.RoomSummary>> {
    override fun onChanged(it: org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.room.model.RoomSummary>) {
        val ids = ArrayList<String>()
        // The emitted summary is not read. The !! throws if b() returns null.
        ids.addAll(repository.b()!!.j())
        // The current user is appended when known, so the id can appear twice if it is already in
        // the list.
        SessionManager.getCurrentUserId()?.let { current -> ids.add(current) }
        viewModel.pendingUserIds.value = ids
    }
}
