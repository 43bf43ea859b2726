/*
 * Title-bar icon action that opens the /room/search/file route through ARouter and passes the
 * current room id under key_room_id.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.setting.file.RoomFileActivity
import com.alibaba.android.arouter.launcher.ARouter
import android.view.View

class SearchActionListener(private val activity: RoomFileActivity, iconRes: Int) :
    TitleBar.IconAction(iconRes) {

    override fun onAction(view: View) {
        ARouter.getInstance().build("/room/search/file").withString("key_room_id", activity.roomId).navigation()
    }
}
