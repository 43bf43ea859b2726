/*
 * After a login, links an OAuth token and secret pair to the account on the session's homeserver,
 * then posts whether it worked to bindSuccess. The title and subtitle start out as fixed resource
 * strings.
 */
package app.login.viewmodel

import ai.ralnerel.eachchat.android.api.BindOAuthAccountInput
import ai.ralnerel.eachchat.android.user.api.login.LoginService
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.Session

class BindThreePidViewModel(resources: Resources) : BaseBindViewModel(resources) {
    /**
     * oauthToken and oauthSecret must both be set and non-blank before onLoginSuccess runs;
     * otherwise no request is made and bindSuccess is not posted.
     */
    var oauthToken: String? = null
    var oauthSecret: String? = null
    val bindSuccess = MutableLiveData<Boolean>()
    override val title3: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        value = resources.getString(StringRes.title_bind_each_chat)
    }
    override val subtitle: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        value = resources.getString(StringRes.subtitle_bind_each_chat_account)
    }

    override val onLoginSuccess: suspend (Session) -> Unit = { matrixSession ->
        loginService = LoginService.getInstance(matrixSession.sessionParams.homeServerUrl)
        if (!oauthToken.isNullOrBlank() && !oauthSecret.isNullOrBlank() && loginService != null) {
            // The request runs on the IO dispatcher, and postValue delivers the result to
            // observers from that background thread.
            withContext(Dispatchers.IO) {
                runCatching {
                    // Only HTTP 200 counts as success, so any other status posts false. An
                    // exception thrown by the call also posts false, through recover.
                    bindSuccess.postValue(loginService!!
                        .bindOAuthAccount(BindOAuthAccountInput(oauthToken!!, oauthSecret!!),
                                "Bearer ${matrixSession.sessionParams.credentials.accessToken}")
                        .code() == 200)
                }.recover {
                    bindSuccess.postValue(false)
                }
            }
        }

    }
}
