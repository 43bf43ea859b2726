/*
 * Routes taps inside a row of the member search list: the more icon opens the actions menu for
 * that member, and a tap on the row itself opens that user's detail page.
 */
package app.member.search.action

import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import android.view.View
import app.attachment.ViewIds
import app.chat.room.gotoUserDetail
import app.chat.room.member.RoomMemberBean
import com.chad.library.adapter.base.BaseQuickAdapter

class MemberItemClickListener(private val activity: SearchMemberActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes this listener is only set on an adapter holding RoomMemberBean items.
        val bean = adapter.getItem(position) as RoomMemberBean

        // Clicks on any other child view are ignored.
        when (view.id) {
            ViewIds.moreIV -> activity.showMemberActions(view, bean, activity.handler)
            ViewIds.root -> {
                val memberSummary = bean.roomMemberSummary

                gotoUserDetail(
                    memberSummary.userId,
                    memberSummary.displayName,
                    memberSummary.avatarUrl
                )
            }
        }
    }
}
