/*
 * Handles taps on a member row's child views. The root opens that member's user detail from its
 * summary, and the more icon opens the activity's member actions.
 */
package app.chat.room.member

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import android.view.View
import app.attachment.ViewIds
import app.chat.room.gotoUserDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MemberChildClickListener(val activity: RoomMemberActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item in this adapter must be a RoomMemberBean, or the cast throws.
        val member = adapter.getItem(position) as RoomMemberBean
        when (view.id) {
            ViewIds.root -> {
                gotoUserDetail(member.roomMemberSummary.userId, member.roomMemberSummary.displayName, member.roomMemberSummary.avatarUrl)
            }
            ViewIds.moreIV -> activity.showMemberActions(view, member, activity.memberListener)
        }
    }

}
