/*
 * Action-sheet item handler that asks the member callback to set the member's power level to 50,
 * the Matrix moderator level.
 */
package app.chat.room.member

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog

class ModeratorItemClickListener(
    private val callback: MemberManagementActivityBase.MemberActionCallback,
    private val member: RoomMemberBean
) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(position: Int) {
        callback.onPowerLevelChanged(member, 50)
    }
}
