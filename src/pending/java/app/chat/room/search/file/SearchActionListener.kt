package app.chat.room.search.file

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.setting.file.RoomFileActivity
import ai.ralnerel.eachchat.android.chat.room.setting.file.SearchRoomFileActivity
import android.view.View

class SearchActionListener(private val activity: RoomFileActivity, iconRes: Int) :
    TitleBar.TitleBarClickListener(iconRes) {

    override fun onAction(view: View) {
        // Opens the search screen for the same room, keyed by this activity's room id.
        SearchRoomFileActivity.start(activity.roomId)
    }
}
