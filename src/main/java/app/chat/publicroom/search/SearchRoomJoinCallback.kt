package app.chat.publicroom.search

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.search.SearchPublicRoomActivity
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.util.Optional

/** A room id found for the search (an alias resolved): opens that room. */
class SearchRoomJoinCallback(private val activity: SearchPublicRoomActivity) : MatrixCallback<Optional<String>> {
    override fun onSuccess(data: Optional<String>) {
        if (activity.isFinishing) return
        data.getOrNull()?.let { RoomChatActivity.start(it) }
    }
}
