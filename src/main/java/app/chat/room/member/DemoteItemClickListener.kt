/*
 * Action-sheet item handler that asks the member callback to drop the member's power level to 0,
 * the Matrix default level.
 */
package app.chat.room.member

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog

class DemoteItemClickListener(
    private val callback: MemberManagementActivityBase.MemberActionCallback,
    private val member: RoomMemberBean
) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(position: Int) {
        callback.onPowerLevelChanged(member, 0)
    }
}
