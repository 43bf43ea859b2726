/*
 * Ends an invite-screen request. On success it calls dismiss and closes the screen. On failure it
 * toasts the server error's message, else the localized message, else the failure's text.
 */
package invite.room.listeners

import app.util.ToastUtils2

import ai.ralnerel.eachchat.android.chat.room.invite.InviteRoomActivity

import org.matrix.android.sdk.api.failure.Failure

class InviteFailureCallback(private val activity: InviteRoomActivity) : org.matrix.android.sdk.api.MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        activity.dismiss()
        activity.finish()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.dismiss()
        ToastUtils2.showToast(activity.baseContext, (failure as? Failure.ServerError)?.error?.message ?: failure.localizedMessage ?: failure.toString())
    }
}
