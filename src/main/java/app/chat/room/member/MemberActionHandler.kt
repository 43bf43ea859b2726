/*
 * Carries out the member sheet's choices for the room member screen. A power-level change goes to
 * the view model's setPowerLevels, and a removal goes to banUser. Each request gets a callback
 * that calls the activity's dismiss when it ends, after show2 has been called here.
 */
package app.chat.room.member

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity

class MemberActionHandler(
    val activity: RoomMemberActivity
) : MemberManagementActivityBase.MemberActionCallback {

    override fun onPowerLevelChanged(bean: RoomMemberBean, levels: Int) {
        // With no loaded power levels there is nothing to edit, so the method returns before show2
        // or any request.
        if (activity.powerLevels == null) {
            return
        }
        activity.show2("")
        // Edits the cached power levels in place before sending; a failed request puts the
        // previous value back.
        val previousLevel = activity.powerLevels!!.users[bean.roomMemberSummary.userId]
        activity.powerLevels!!.users[bean.roomMemberSummary.userId] = levels
        activity.viewModel.setPowerLevels(activity.powerLevels!!,
                PowerLevelUpdateCallback(this, levels, bean, activity.powerLevels!!, previousLevel))
    }

    override fun onRemoveMember(bean: RoomMemberBean) {
        activity.show2("")
        activity.viewModel.banUser(bean.roomMemberSummary.userId,
                RemoveMemberCallback(this))
    }
}
