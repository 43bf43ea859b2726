package ui.publicroom.join

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.detail.PublicJoinActivity
import androidx.lifecycle.Observer
import app.util.ToastUtils2

/** The end of a join: the joined room opens in place of this screen; a failure is shown and the screen stays. */
class PublicJoinFinishObserver(private val activity: PublicJoinActivity) : Observer<Boolean> {
    override fun onChanged(joined: Boolean) {
        activity.dismiss()
        if (joined) {
            RoomChatActivity.start(activity.roomId)
            activity.finish()
        } else {
            ToastUtils2.show(activity.baseContext, activity.viewModel.error.value?.message)
        }
    }
}
