/*
 * Shows a toast on the accounts activity for bind failures. A 400 server error with code M_UNKNOWN
 * gets the wrong-code message, and a server error with code M_TEMPORARY_NOT_BIND_MSISDN gets the
 * temporary-unavailable message. Anything else goes through DefaultErrorFormatter.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementActivity
import androidx.lifecycle.Observer
import app.usercenter.R
import org.matrix.android.sdk.api.failure.Failure

class BindErrorObserver(
    private val activity: AccountsManagementActivity
) : Observer<Throwable?> {

    override fun onChanged(it: Throwable?) {
        // The 400 check belongs to this first case, so M_UNKNOWN with another status, such as 500,
        // falls through to the formatter.
        if (it is Failure.ServerError && it.httpCode == 400 && it.error.code == "M_UNKNOWN") {
            activity.showToast(activity.getString(R.string.settings_text_message_sent_wrong_code))
        } else if (it is Failure.ServerError && it.error.code == "M_TEMPORARY_NOT_BIND_MSISDN") {
            activity.showToast(activity.getString(R.string.temporary_can_not_bind_msisdn))
        } else {
            activity.showToast(ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter(activity.resources).toHumanReadable(it))
        }
    }
}
