/*
 * Shows each observed error as a toast on the e-mail settings screen, choosing the message from
 * the server error.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailSettingActivity
import app.usercenter.StringResources
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.failure.Failure

class UnbindErrorObserver(val activity: EmailSettingActivity) : Observer<Throwable?> {

    override fun onChanged(t: Throwable?) {
        // Checked in order: HTTP 400 with M_UNKNOWN shows the wrong-code message,
        // M_TEMPORARY_NOT_BIND_MSISDN at any status shows its own message, and anything else, null
        // included, uses the default formatter.
        if (t is Failure.ServerError && t.httpCode == 400 && t.error.code == "M_UNKNOWN") {
            val desc = activity.getString(StringResources.settings_text_message_sent_wrong_code)
            activity.showToast(desc)
        } else if (t is Failure.ServerError && t.error.code == "M_TEMPORARY_NOT_BIND_MSISDN") {
            val desc = activity.getString(StringResources.temporary_can_not_bind_msisdn)
            activity.showToast(desc)
        } else {
            activity.showToast(ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter(activity.resources).toHumanReadable(t))
        }
    }
}
