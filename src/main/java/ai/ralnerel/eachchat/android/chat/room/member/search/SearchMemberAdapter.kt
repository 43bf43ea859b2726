/*
 * Reuses the room-member row binding for search results and adds search-specific decoration. A
 * divider line appears on the first row and wherever a member's membership differs from the row
 * above. The title background is set to white, and the more button is revealed when the member's
 * role level is at least minLevel.
 */
package ai.ralnerel.eachchat.android.chat.room.member.search

import ai.ralnerel.eachchat.android.chat.R
import app.chat.room.member.HeaderViewHolder
import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberAdapter
import app.chat.room.member.RoomMemberBean
import app.chat.room.member.StickyHeaderAdapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

import org.matrix.android.sdk.api.session.room.powerlevels.Role

class SearchMemberAdapter(
    layoutResId: Int = R.layout.item_room_member,
    data: MutableList<RoomMemberBean> = arrayListOf()
) : RoomMemberAdapter(layoutResId, data), StickyHeaderAdapter<HeaderViewHolder> {


    /**
     * Threshold compared with each row's role level. With the default of 0, every role qualifies,
     * because levels are only 0, 50 or 100.
     */
    var minLevel = 0

    override fun convert(helper: BaseViewHolder, item: RoomMemberBean) {
        super.convert(helper, item)
        // Compares each row with the row above it. With memberships [join, join, invite], rows 0
        // and 2 get the line and row 1 does not.
        if (helper.adapterPosition == 0) {
            helper.setVisible(R.id.div_line_search, true)
        } else if (helper.adapterPosition > 0 && item.roomMemberSummary.membership != data[helper.adapterPosition - 1].roomMemberSummary.membership) {
            helper.setVisible(R.id.div_line_search, true)
        } else {
            helper.setVisible(R.id.div_line_search, false)
        }

        val titleTV = helper.getView<View>(R.id.title_tv)
        // A visible title on any row except the first also makes the divider visible.
        if (titleTV.visibility == View.VISIBLE && helper.adapterPosition != 0) {
            val divider = helper.getView<View>(R.id.divider)
            divider.visibility = View.VISIBLE
        }
        helper.setBackgroundRes(R.id.title_tv, R.color.white)

        // Power level that belongs to the member's role
        val role = item.role
        // Admin maps to 100, Moderator to 50 and every other role to 0. With minLevel 50, admins
        // and moderators get the more button shown.
        val itemLevel = when (role) {
            Role.Admin -> 100
            Role.Moderator -> 50
            else -> 0
        }
        if (minLevel <= itemLevel) {
            helper.setGone(R.id.moreIV, false)
        }
    }
}
