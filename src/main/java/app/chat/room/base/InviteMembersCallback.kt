/*
 * Handles the result of an invite call. Both success and failure decrement the activity's
 * selectedCount and then call finishSelection. A failure also shows a toast whose text depends on
 * the kind of error.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import app.attachment.StringRes
import app.util.ToastUtils2
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.MatrixCallback

class InviteMembersCallback(private val activity: RoomSettingActivity)
    : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        activity.selectedCount--
        activity.finishSelection()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.selectedCount--
        activity.finishSelection()
        (failure as? Failure.ServerError)?.let {
            // An M_INVALID_PARAM server error shows the invite tip string. Any other server error
            // shows the server's own message. A failure that is not a server error shows the
            // generic network error.
            if (it.error.code == "M_INVALID_PARAM") {
                ToastUtils2.show(activity.baseContext,
                        activity.getString(StringRes.invite_error_tips))
                return
            }
            ToastUtils2.show(activity.baseContext, it.error.message)
            return
        }
        ToastUtils2.show(activity.baseContext, StringRes.network_error)
    }
}
