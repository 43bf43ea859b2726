/*
 * Turns each observed error into a toast for the e-mail settings screen. The server code
 * M_TEMPORARY_NOT_BIND_MSISDN gets its own message, and every other value, null included, goes
 * through DefaultErrorFormatter.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailSettingActivity
import app.usercenter.StringResources
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.failure.Failure

class TemporaryMsisdnErrorObserver(val activity: EmailSettingActivity) : Observer<Throwable?> {

    override fun onChanged(t: Throwable?) {
       if (t is Failure.ServerError && t.error.code == "M_TEMPORARY_NOT_BIND_MSISDN") {
            val desc = activity.getString(StringResources.temporary_can_not_bind_msisdn)
            activity.showToast(desc)
        } else {
            activity.showToast(ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter(activity.resources).toHumanReadable(t))
        }
    }
}
