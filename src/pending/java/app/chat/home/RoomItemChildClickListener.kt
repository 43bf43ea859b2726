package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.view.View
import app.attachment.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Handles taps on a room row by the tapped child view's id. Any id other than these three does
 * nothing.
 */
class RoomItemChildClickListener(val fragment: RoomHomeFragment): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val id = view.id
        // Every adapter item must be a RoomSummaryWrap, or this cast throws ClassCastException.
        val wrap = adapter.getItem(position) as RoomSummaryWrap
        val room = wrap.roomSummary
        when {
            id == ViewIds.item_root -> {
                when (room.g()) {
                    Membership.INVITE -> {
                    }
                    Membership.JOIN -> {
                        RoomChatActivity.createRoomChatIntent(room.l())
                    }
                    else -> {
                    }
                }
            }
            // Reject and accept use the same l() value that a JOIN-row tap passes.
            id == ViewIds.refusedTV -> {
                fragment.viewModel.rejectInvite(room.l())
            }
            id == ViewIds.acceptTV -> {
                fragment.viewModel.acceptInvite(room.l())
            }
        }
    }
}
