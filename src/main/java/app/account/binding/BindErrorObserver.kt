/*
 * Turns binding errors from the phone settings flow into toasts: two known server error codes get
 * dedicated messages and anything else goes through the default error formatter.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneSettingActivity
import androidx.lifecycle.Observer
import app.usercenter.StringResources
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError

class BindErrorObserver(private val activity: PhoneSettingActivity) : Observer<Throwable?> {

    override fun onChanged(t: Throwable?) {
        // Checks run in order and each match returns early, so exactly one toast is shown per
        // error; a 400 with M_UNKNOWN is shown as a wrong-code message.
        if (t is Failure.ServerError && t!!.httpCode == 400 && t!!.error.code== "M_UNKNOWN") {
            val string = activity.getString(StringResources.settings_text_message_sent_wrong_code)
            activity.showToast(string)
            return
        }
        if (t is Failure.ServerError && t!!.error.code== "M_TEMPORARY_NOT_BIND_MSISDN") {
            val string = activity.getString(StringResources.temporary_can_not_bind_msisdn)
            activity.showToast(string)
            return
        }

        // Every other error, including non-server failures, falls through to the generic
        // human-readable text.
        activity.showToast(ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter(activity.resources).toHumanReadable(t))
    }
}
