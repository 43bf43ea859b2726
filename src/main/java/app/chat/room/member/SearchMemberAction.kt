/*
 * A title bar icon that starts member search for the activity's current room when tapped, ignoring
 * which view was tapped.
 */
package app.chat.room.member

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import android.view.View

class SearchMemberAction(val activity: RoomMemberActivity, iconRes: Int) : TitleBar.IconAction(iconRes) {
    override fun onAction(view: View?) {
        SearchMemberActivity.startSearch(activity.roomId)
    }

}
