/*
 * Shows a toast for phone-number errors. A server error with code M_TEMPORARY_NOT_BIND_MSISDN gets
 * a dedicated message, and any other throwable is formatted by DefaultErrorFormatter. Unlike
 * BindErrorObserver, it checks neither the HTTP status nor M_UNKNOWN.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementActivity
import androidx.lifecycle.Observer
import app.usercenter.R
import org.matrix.android.sdk.api.failure.Failure

class MsisdnErrorObserver(
    private val activity: AccountsManagementActivity
) : Observer<Throwable> {

    override fun onChanged(it: Throwable) {
        if (it is Failure.ServerError && it.error.code == "M_TEMPORARY_NOT_BIND_MSISDN") {
            activity.showToast(activity.getString(R.string.temporary_can_not_bind_msisdn))
        } else {
            activity.showToast(ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter(activity.resources).toHumanReadable(it))
        }

    }
}
