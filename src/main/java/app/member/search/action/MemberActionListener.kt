/*
 * Forwards a role change or removal chosen for a member to the search activity's view model, which
 * sends it to the room; the outcome comes back through the view model's LiveData, not through this
 * class.
 */
package app.member.search.action

import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import app.chat.room.member.MemberManagementActivityBase.MemberActionCallback
import app.chat.room.member.RoomMemberBean

class MemberActionListener(private val activity: SearchMemberActivity) : MemberActionCallback {
    override fun onPowerLevelChanged(bean: RoomMemberBean, levels: Int) {
        activity.viewModel.updatePowerLevel(bean, levels)
    }

    override fun onRemoveMember(bean: RoomMemberBean) {
        activity.viewModel.removeMember(bean)
    }
}
