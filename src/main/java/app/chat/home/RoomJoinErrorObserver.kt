/*
 * Shows a join failure as an error toast: a server error with code M_UNKNOWN gets the fixed
 * join_room_error text, and any other throwable goes through the fragment's errorFormatter.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import androidx.lifecycle.Observer
import app.attachment.StringRes
import app.util.ToastUtils2
import org.matrix.android.sdk.api.failure.Failure

class RoomJoinErrorObserver(val fragment: RoomHomeFragment): Observer<Throwable> {
    override fun onChanged(t: Throwable) {
        val error = t
        if (error is Failure.ServerError && error.error.code == "M_UNKNOWN") {
            ToastUtils2.showErrorToast(fragment.context, fragment.getString(StringRes.join_room_error))
        } else {
            ToastUtils2.showErrorToast(fragment.context, fragment.errorFormatter.toHumanReadable(error))
        }
    }
}
