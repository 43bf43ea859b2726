/*
 * On click, starts direct member selection with the room topic text as an argument, through the
 * settings screen held by the MemberListUpdater.
 */
package app.chat.room.base

import android.view.View
import android.widget.TextView
import app.attachment.ViewIds

class RoomTopicClickListener(val memberListUpdater: MemberListUpdater) : View.OnClickListener {
    override fun onClick(it: View) {
        val activity = memberListUpdater.activity
        activity.selectMemberService?.startDirectSelectMember(
            false, activity.findViewById<TextView>(
                ViewIds.roomTopicTV
            )!!.text.toString(), false, true
        )
    }
}
