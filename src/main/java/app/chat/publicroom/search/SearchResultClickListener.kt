/*
 * Dispatches a tap inside a search result row by the id of the tapped child. The row's item must
 * be a PublicRoom, or the cast throws.
 */
package app.chat.publicroom.search

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.detail.PublicJoinActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.search.SearchPublicRoomActivity
import android.view.View
import app.attachment.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoom

/** A found room: its join button joins it, its view button opens it, the row shows the join screen. */
class SearchResultClickListener(private val activity: SearchPublicRoomActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val room = adapter.getItem(position) as PublicRoom
        when (view.id) {
            ViewIds.joinBtn -> {
                // A progress dialog is shown before previewRoom starts, and the observer dismisses
                // it on JoinRoomAction or SearchError.
                activity.show2("")
                activity.viewModel.previewRoom(room.roomId, room.canonicalAlias)
            }
            // The view button opens the chat directly, with no dialog, and leaves the search
            // screen open.
            ViewIds.viewBtn -> RoomChatActivity.start(room.roomId)
            else -> PublicJoinActivity.start(room.roomId, room.name, room.canonicalAlias, room.topic, room.avatarUrl)
        }
    }
}
