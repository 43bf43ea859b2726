/*
 * Turns errors posted by the sharing view model into toasts, with dedicated text for two server
 * error codes.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeActivity
import app.usercenter.R
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.failure.Failure

class SharingErrorHandler(val activity: FindMeHomeActivity) : Observer<Throwable?> {
    override fun onChanged(throwable: Throwable?) {
        when {
            // Order matters: only a 400 with M_UNKNOWN means a wrong code. M_UNKNOWN with another
            // status, e.g. 500, falls through to the generic message.
            throwable is Failure.ServerError && throwable.httpCode == 400 && throwable.error.code == "M_UNKNOWN" -> {
                val hintMsg = activity.getString(R.string.settings_text_message_sent_wrong_code)
                activity.showToast(hintMsg)
            }
            throwable is Failure.ServerError && throwable.error.code == "M_TEMPORARY_NOT_BIND_MSISDN" -> {
                val hintMsg = activity.getString(R.string.temporary_can_not_bind_msisdn)
                activity.showToast(hintMsg)
            }
            else -> {
                // A null value also lands here and is passed to toHumanReadable as is.
                activity.showToast(activity.resourceHelper.toHumanReadable(throwable))
            }
        }
    }
}
