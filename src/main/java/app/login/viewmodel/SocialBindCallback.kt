/*
 * Handles a login made with a social OAuth token. A session goes to onSessionCreated. If the
 * server says the identity is not bound, alipay and weixin logins stop loading and post
 * BindOAuthAccount with the token and flows. Any other failure goes to reportFailure.
 */
package app.login.viewmodel

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError

internal class SocialBindCallback(
        private val viewModel: LoginViewModel2,
        private val loginType: String,
        private val token: String,
        private val flows: ArrayList<String>
) : MatrixCallback<Session> {

    override fun onSuccess(data: Session) {
        viewModel.onSessionCreated(data)
    }

    override fun onFailure(failure: Throwable) {
        if (failure is Failure.ServerError &&
            (failure.error.code == MatrixError.M_THREEPID_NOT_FOUND || failure.error.code == "M_OPENID_NOT_BIND")
        ) {
            // Any other login type maps to null and falls through to reportFailure.
            val oauthType = when (loginType) {
                "m.login.OAuth2.alipay" -> "alipay"
                "m.login.OAuth2.weixin" -> "weixin"
                else -> null
            }
            if (oauthType != null) {
                // postValue is used, so this path may run off the main thread.
                viewModel.loading.postValue(false)
                viewModel.loginFlowsLiveData.postValue(LoginResult.BindOAuthAccount(oauthType, token, flows))
                return
            }
        }
        viewModel.reportFailure(failure)
    }
}
