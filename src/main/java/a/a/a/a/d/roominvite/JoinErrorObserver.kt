/*
 * Shows a toast for each join failure. Server errors with code M_UNKNOWN or M_NOT_FOUND get the
 * fixed join-room error text. Every other error is turned into readable text by the activity's
 * resource helper.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.invite.GroupInviteActivity
import androidx.lifecycle.Observer
import app.util.ToastUtils2
import app.binding.StringIds
import org.matrix.android.sdk.api.failure.Failure

class JoinErrorObserver(private val activity:GroupInviteActivity):Observer<Throwable> {
    override fun onChanged(error: Throwable) {
        if (error is Failure.ServerError &&
            (error.error.code == "M_UNKNOWN" || error.error.code == "M_NOT_FOUND")) {
            ToastUtils2.showToast(
                activity,
                activity.getString(StringIds.join_room_error)
            )
            // Return here so the generic message does not appear as a second toast.
            return
        }
        ToastUtils2.showToast(
            activity,
            activity.resourceHelper.toHumanReadable(error),
        )
    }
}
