package app.login.listeners

import ai.ralnerel.eachchat.android.kt.exception.NoOrgFoundError
import ai.ralnerel.eachchat.android.login.LoginActivity
import app.R
import app.common.util.ToastUtils
import app.login.listeners.viewmodel.LoginViewModel
import androidx.lifecycle.Observer
import org.gallarel.android.sdk.api.failure.Failure

class LoginErrorHandler(val activity: LoginActivity) : Observer<Throwable> {

    override fun onChanged(failure: Throwable?) {
        when (failure) {
            // A null failure and a cancellation are both dropped without showing anything.
            null,
            is Failure.Cancelled -> {
                // Ignore
            }
            is Failure.ServerError -> {
                // This check is independent of the next one. A 403 M_FORBIDDEN whose e() is empty
                // reloads the login flows here and again below.
                if (failure.error.b() == "M_FORBIDDEN"
                    && failure.httpCode == 403
                ) {
                    (activity.viewModel as LoginViewModel).getLoginFlowsLiveData()
                }
                // M_FORBIDDEN with an empty e() gets the email-not-found text. Every other server
                // error gets the generic message.
                if (failure.error.b() == "M_FORBIDDEN"
                    && failure.error.e().isEmpty()
                ) {
                    (activity.viewModel as LoginViewModel).getLoginFlowsLiveData()
                    ToastUtils.show(activity, R.string.login_three_pid_error_email_not_found)
                } else {
                    ToastUtils.show(activity, activity.resourceHelper.toErrorMessage(failure))
                }
            }
            is Failure.UnrecognizedCertificateFailure -> {
                LoginActivity.showUnrecognizedCertificateFor(activity, failure)
            }
            is NoOrgFoundError -> {
                ToastUtils.show(activity, R.string.search_org_error_hint)
            }

            else -> {
                ToastUtils.show(activity, activity.resourceHelper.toErrorMessage(failure))
            }
        }
    }
}
