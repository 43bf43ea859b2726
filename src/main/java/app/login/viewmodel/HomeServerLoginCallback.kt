/*
 * Handles the result of probing a homeserver for its login flows. A successful probe clears
 * loading and then takes one of three paths. It reports that no login type is supported, or it
 * reports an outdated server, or it caches the server URL and org name and publishes the flows.
 * Failures go to reportFailure.
 */
package app.login.viewmodel

import app.common.util.PreferenceHelper
import java.net.HttpURLConnection
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.LoginFlowResult
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.identity.IdentityServiceError

/**
 * 测试homeserver
 */
internal class HomeServerLoginCallback(
        private val viewModel: LoginViewModel2
) : MatrixCallback<LoginFlowResult> {
    override fun onSuccess(data: LoginFlowResult) {
        viewModel.loading.value = false
        when (data) {
            is LoginFlowResult.Success -> {
                if (!data.isOutdatedHomeserver) {
                    // Only password or OAuth types count, so null means login on this server is
                    // impossible.
                    val atLeastOneSupportedLogin = data.supportedLoginTypes.firstOrNull { type -> type in LoginTypes.passwordLoginTypes || type in LoginTypes.oauthLoginTypes }
                    if (atLeastOneSupportedLogin == null) {
                        // LoginVersionUnsupport
                        viewModel.loginFlowsLiveData.value = LoginResult.LoginModeNotSupported(modeRegister = false)
                    } else if (!data.isLoginAndRegistrationSupported) {
                        // The server passed the version check but lacks login and registration
                        // support, so it is treated as outdated.
                        reportOutdatedServer()
                    } else {
                        // cache home server url and org name
                        PreferenceHelper["home_server_url"] = viewModel.homeServerUrl
                        // Stored as an empty string when no org name has been resolved.
                        PreferenceHelper["org_name"] = viewModel.orgNameLiveData.value ?: ""
                        viewModel.loginFlowsLiveData.value = LoginResult.LoginFlowSuccess(data)
                    }
                } else {
                    reportOutdatedServer()
                }
            }
            else -> {
            }
        }
    }

    fun reportOutdatedServer() {
        viewModel.error.value = IdentityServiceError.OutdatedHomeServer
    }

    override fun onFailure(failure: Throwable) {
        if (failure is Failure.OtherServerError) {
            // The error body is kept, and only the HTTP code becomes 404.
            viewModel.reportFailure(Failure.OtherServerError(failure.errorBody, HttpURLConnection.HTTP_NOT_FOUND))
        } else {
            viewModel.reportFailure(failure)
        }
    }
}
