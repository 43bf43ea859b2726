/*
 * Binds one public directory room per row. Each row shows the highlighted name with member count,
 * the topic, the alias and the avatar, plus a join or view button chosen by whether the current
 * session has already joined the room.
 */
package ai.ralnerel.eachchat.android.chat.room.publicroom

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import app.base.highlightKeyword
import app.binding.DrawableIds
import app.attachment.LayoutRes
import app.attachment.SessionHolder
import app.attachment.ViewIds
import app.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoom

class PublicRoomAdapter(
        layoutResId: Int = LayoutRes.item_public_room,
        data: List<PublicRoom> = arrayListOf()
) : BaseQuickAdapter<PublicRoom, BaseViewHolder>(layoutResId, data) {

    var highlightKeyword: String? = null

    override fun convert(helper: BaseViewHolder, item: PublicRoom) {
        // The keyword-marked text goes through Html.fromHtml, so it is read as HTML; for example,
        // name Dev with 12 members renders as Dev(12).
        var name = highlightKeyword(item.name, highlightKeyword)
        name += "(${item.numJoinedMembers})"
        helper.setText(ViewIds.roomNameTV, Html.fromHtml(name))
                .setText(ViewIds.roomTopicTV, Html.fromHtml(highlightKeyword(item.topic, highlightKeyword)))
                .addOnClickListener(ViewIds.joinBtn)
                .addOnClickListener(ViewIds.viewBtn)
                .addOnClickListener(ViewIds.root)
                .setGone(ViewIds.roomTopicTV, !TextUtils.isEmpty(item.topic))
        if (item.canonicalAlias == null) {
            helper.setGone(ViewIds.roomIdTV, false)
        } else {
            helper.setGone(ViewIds.roomIdTV, true)
            helper.setText(ViewIds.roomIdTV,Html.fromHtml(highlightKeyword(item.canonicalAlias, highlightKeyword)))
        }
        val imageView = helper.getView<ImageView>(ViewIds.roomAvatarIV)
        if (item.avatarUrl == null) {
            imageView.setImageResource(DrawableIds.default_room_icon)
        } else {
            val thumbnailUrl = SessionHolder.thumbnailUrlOf(item.avatarUrl!!)
            GlideUtils.loadSafely(mContext, imageView, thumbnailUrl, DrawableIds.default_room_icon)
        }
        // Looks the room up by id first, then falls back to its canonical alias. A joined room
        // shows the view button; anything else, including a room the session does not know, shows
        // join.
        val roomSummary = SessionHolder.session.getRoomSummary(item.roomId)
            ?: item.canonicalAlias?.let { SessionHolder.session.getRoomSummary(it) }
        if (roomSummary != null && roomSummary.membership == Membership.JOIN) {
            helper.setGone(ViewIds.joinBtn,false)
                    .setGone(ViewIds.viewBtn,true)
        } else {
            helper.setGone(ViewIds.joinBtn,true)
                    .setGone(ViewIds.viewBtn,false)
        }
    }
}
