/*
 * Forwards each members update from the view model to the activity, passing null through so the
 * activity can clear its results.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.SearchMentionMemberActivity
import androidx.lifecycle.Observer
import app.chat.room.member.RoomMemberBean

class SearchMentionMemberListObserver(private val activity: SearchMentionMemberActivity) : Observer<List<RoomMemberBean>?> {

    override fun onChanged(members: List<RoomMemberBean>?) {
        activity.showSearchResults(members)
    }

}
