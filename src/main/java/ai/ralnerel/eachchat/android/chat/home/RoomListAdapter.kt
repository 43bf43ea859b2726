package ai.ralnerel.eachchat.android.chat.home

import ai.ralnerel.eachchat.android.R
import app.base.highlightKeyword
import app.chat.home.RoomSummaryWrap
import app.util.HtmlUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.room.model.Membership

/**
 * The rows of the room list: name, subtitle and unread count of each room; an invite shows accept and decline.
 * Taps on the row and on those two go to the adapter's child-click listener. A search's keyword is marked in the names.
 */
class RoomListAdapter : BaseQuickAdapter<RoomSummaryWrap, BaseViewHolder>(R.layout.item_room_home) {

    var keyword: String? = null

    override fun convert(helper: BaseViewHolder, item: RoomSummaryWrap) {
        val summary = item.roomSummary
        val invite = summary.membership == Membership.INVITE
        val name = item.label ?: summary.displayName
        helper.setText(R.id.name_tv, if (keyword.isNullOrEmpty()) name else HtmlUtils.fromHtml(highlightKeyword(name, keyword)))
                .setText(R.id.content_tv, item.subtitle)
                .setText(R.id.unread_tv, summary.notificationCount.toString())
                .setGone(R.id.unread_tv, summary.notificationCount > 0)
                .setGone(R.id.acceptTV, invite)
                .setGone(R.id.refusedTV, invite)
                .addOnClickListener(R.id.item_root, R.id.acceptTV, R.id.refusedTV)
    }
}
