/*
 * Passes each posted search result to the activity; null, posted for an empty keyword or a missing
 * room, goes through unchanged.
 */
package app.member.search.action

import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import androidx.lifecycle.Observer
import app.chat.room.member.RoomMemberBean

class MemberListObserver(private val activity: SearchMemberActivity) : Observer<List<RoomMemberBean>?> {
    override fun onChanged(it: List<RoomMemberBean>?) {
        activity.showResults(it)
    }
}
