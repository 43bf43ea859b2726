/*
 * Runs one login against the configured home server and reports the result to a
 * LoginContract.View. openLogin builds the server config and fetches the server's login flows, and
 * only after that fetch succeeds does it ask for the login wizard. login then picks the wizard
 * call from the identity type. On success the session is started in SessionManager before the view
 * is told. An unbound WeChat or Alipay code becomes needBindAccount rather than a failure, and
 * each view call is posted to the main looper.
 */
package ai.ralnerel.eachchat.android.login

import ai.ralnerel.eachchat.android.base.net.NetConstant
import android.os.Handler
import android.os.Looper
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.auth.data.LoginFlowResult
import org.matrix.android.sdk.api.auth.login.LoginWizard
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError
import org.matrix.android.sdk.api.session.Session

/**
 * The old org-id login's presenter (OldLoginActivity is its caller). It logs in on the
 * SDK's login wizard as the build's login does (app.login.viewmodel.LoginViewModel2): the home server's login flows
 * first, then the identity type's login: "password", "ldap", "mobile" or "email" (with the code as the secret), or
 * a WeChat/Alipay login type with its authorization code. The view hears back on the main thread.
 */
class LoginPresenter(private val view: LoginContract.View) {

    private val sessionManager = SessionManager.getOrCreate(AppGlobals.getAppContext())
    private val mainHandler = Handler(Looper.getMainLooper())

    fun openLogin(identityType: String?, account: String?, secret: String?) {
        // If the home server URL is invalid, the builder throws. That error reaches the view as
        // loginFail, and no request is sent.
        val config = runCatching {
            HomeServerConnectionConfig.Builder().homeServerUri(NetConstant.homeServerUrl()).build()
        }.getOrElse {
            fail(it)
            return
        }
        val authentication = sessionManager.clientConfig
        authentication.getLoginFlow(config, object : MatrixCallback<LoginFlowResult> {
            override fun onSuccess(data: LoginFlowResult) {
                // Null arguments become empty strings here. An empty or unrecognised identity type
                // falls to oauthLogin in login.
                login(authentication.getLoginWizard(), identityType.orEmpty(), account.orEmpty(), secret.orEmpty())
            }

            override fun onFailure(failure: Throwable) {
                fail(failure)
            }
        })
    }

    private fun login(wizard: LoginWizard, identityType: String, account: String, secret: String) {
        val callback = object : MatrixCallback<Session> {
            override fun onSuccess(data: Session) {
                // The session is started before the post, so it is already running when
                // loginSuccess runs.
                sessionManager.startSession(data)
                mainHandler.post { view.loginSuccess() }
            }

            override fun onFailure(failure: Throwable) {
                // Only the two OAuth types map to a platform. For example, "m.login.OAuth2.alipay"
                // failing with M_OPENID_NOT_BIND calls needBindAccount(secret, "alipay"), where
                // the secret is the authorization code. A "password" login with the same error
                // goes to fail.
                val platform = when (identityType) {
                    "m.login.OAuth2.weixin" -> "weixin"
                    "m.login.OAuth2.alipay" -> "alipay"
                    else -> null
                }
                if (platform != null && failure is Failure.ServerError &&
                        (failure.error.code == MatrixError.M_THREEPID_NOT_FOUND || failure.error.code == "M_OPENID_NOT_BIND")) {
                    mainHandler.post { view.needBindAccount(secret, platform) }
                } else {
                    fail(failure)
                }
            }
        }
        when (identityType) {
            "password" -> wizard.login(account, secret, DEVICE_NAME, callback)
            "ldap" -> wizard.ldapLogin(account, secret, DEVICE_NAME, callback)
            "mobile" -> wizard.verCodeLogin("m.login.verCode.msisdn", account, secret, DEVICE_NAME, callback)
            "email" -> wizard.verCodeLogin("m.login.verCode.email", account, secret, DEVICE_NAME, callback)
            else -> wizard.oauthLogin(identityType, secret, DEVICE_NAME, callback)
        }
    }

    private fun fail(failure: Throwable) {
        // A server error gives its HTTP status and the server's message. Anything else, such as a
        // dropped connection, gives code 0 and the exception's localized message, which may be
        // null.
        val code = (failure as? Failure.ServerError)?.httpCode ?: 0
        val message = (failure as? Failure.ServerError)?.error?.message ?: failure.localizedMessage
        mainHandler.post { view.loginFail(message, code) }
    }

    companion object {
        /**
         * Sent as the device name with each of the wizard's login calls.
         */
        private const val DEVICE_NAME = "Messenger Android"
    }
}
