/*
 * Turns login failures observed from live data into feedback for the user. Null values and
 * cancellations stay silent, server errors show a toast, certificate failures open the certificate
 * prompt, and everything else shows its localized message.
 */
package app.login.listeners

import ai.ralnerel.eachchat.android.kt.exception.NoOrgFoundError
import ai.ralnerel.eachchat.android.login.LoginActivity
import app.R
import app.util.ToastUtils2
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.failure.Failure

class LoginErrorHandler(val activity: LoginActivity) : Observer<Throwable?> {

    override fun onChanged(failure: Throwable?) {
        when (failure) {
            null,
            is Failure.Cancelled -> {
                // Ignore
            }
            is Failure.ServerError -> {
                if (failure.error.code == "M_FORBIDDEN"
                    && failure.httpCode == 403
                ) {
                    activity.viewModel.loginFlowsLiveData
                }
                // Only an M_FORBIDDEN error with an empty message gets the fixed email-not-found
                // text. Every other server error, including M_FORBIDDEN with a message, shows the
                // server's own message.
                if (failure.error.code == "M_FORBIDDEN"
                    && failure.error.message.isEmpty()
                ) {
                    activity.viewModel.loginFlowsLiveData
                    ToastUtils2.show(activity, R.string.login_three_pid_error_email_not_found)
                } else {
                    ToastUtils2.show(activity, failure.error.message)
                }
            }
            is Failure.UnrecognizedCertificateFailure -> {
                activity.showUnrecognizedCertificate(failure)
            }
            is NoOrgFoundError -> {
                ToastUtils2.show(activity, R.string.search_org_error_hint)
            }

            else -> {
                // localizedMessage can be null, so orEmpty keeps null out of the toast call.
                ToastUtils2.show(activity, failure.localizedMessage.orEmpty())
            }
        }
    }
}
