/*
 * Completes a room join started from the public room screen. On success it hides the progress
 * display, opens the joined room's chat and closes this screen. On failure it shows the failure
 * message.
 */
package app.chat.publicroom

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomActivity
import app.util.ToastUtils2
import org.matrix.android.sdk.api.MatrixCallback

class RoomJoinCallback internal constructor(
    private val activity: PublicRoomActivity,
    private val roomId: String
) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        activity.dismiss()
        RoomChatActivity.start(roomId)
        // Finishing this screen removes it from the back stack, so pressing back from the chat
        // does not return here.
        activity.finish()
    }


    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.dismiss()
        ToastUtils2.show(activity.baseContext, failure.message)
    }
}
