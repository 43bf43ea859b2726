/*
 * Title bar action that opens the mention search page for the current room, started for a result
 * with the activity's request code.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberActivity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class MentionSearchClickListener(val activity: MentionMemberActivity, icon: Int) :
    TitleBar.IconAction(icon) {
    override fun onAction(action: View?) {
        ARouter.getInstance().build("/room/chat/mention/search")
            .withString("key_room_id", activity.roomId)
            .navigation(activity, activity.getRequestCode())
    }

}
