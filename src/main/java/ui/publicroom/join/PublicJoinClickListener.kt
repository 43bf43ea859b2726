package ui.publicroom.join

import ai.ralnerel.eachchat.android.chat.room.publicroom.detail.PublicJoinActivity
import android.view.View

/** The join button: shows the loading dialog and joins the room the screen shows. */
class PublicJoinClickListener(private val activity: PublicJoinActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.show2("")
        activity.viewModel.joinRoom(activity.roomId)
    }
}
