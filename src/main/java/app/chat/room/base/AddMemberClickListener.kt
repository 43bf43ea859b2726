/*
 * On click, starts adding members to the screen's room; nothing happens when the selection service
 * is null.
 */
package app.chat.room.base

import android.view.View

class AddMemberClickListener(val memberListUpdater: MemberListUpdater) : View.OnClickListener {
    override fun onClick(it: View) {
        val activity = memberListUpdater.activity
        activity.selectMemberService?.startSelectMember(
            activity.roomId, true, "add_member_to_group"
        )
    }

}
