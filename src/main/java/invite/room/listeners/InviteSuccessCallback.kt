package invite.room.listeners

import app.util.ToastUtils2

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.invite.InviteRoomActivity

import org.matrix.android.sdk.api.failure.Failure

/**
 * On success, opens the chat for the activity's roomId and closes this screen. On failure, shows
 * the server error's message, or the failure's own message for other failures.
 */
class InviteSuccessCallback(private val activity: InviteRoomActivity) : org.matrix.android.sdk.api.MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        // The progress is dismissed before the screen changes.
        activity.dismiss()
        RoomChatActivity.openRoom(activity.roomId)
        activity.finish()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.dismiss()
        ToastUtils2.showToast(activity.baseContext, (failure as? Failure.ServerError)?.error?.message ?: failure.message.orEmpty())
    }
}
