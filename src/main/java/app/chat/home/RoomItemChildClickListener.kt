/*
 * Handles taps on child views of a room list row by view id: a root tap opens the room only when
 * it is joined, while the refuse and accept views ask the fragment's view model to leave or join
 * it.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import android.view.View
import app.attachment.ViewIds
import app.router.RoomNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.room.model.Membership

class RoomItemChildClickListener(val fragment: RoomHomeFragment): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val id = view.id
        // The adapter item at this position must be a RoomSummaryWrap; any other type throws
        // ClassCastException.
        val wrap = adapter.getItem(position) as RoomSummaryWrap
        val room = wrap.roomSummary
        when {
            id == ViewIds.item_root -> {
                when (room.membership) {
                    // A root tap on an invite row does nothing; the invite is answered through the
                    // accept and refuse views.
                    Membership.INVITE -> {
                    }
                    Membership.JOIN -> {
                        RoomNavigator.openRoom(room.roomId)
                    }
                    else -> {
                    }
                }
            }
            // Reject and accept use the same roomId value that a JOIN-row tap passes.
            id == ViewIds.refusedTV -> {
                fragment.viewModel.leaveRoom(room.roomId)
            }
            id == ViewIds.acceptTV -> {
                fragment.viewModel.joinRoom(room.roomId)
            }
        }
    }
}
