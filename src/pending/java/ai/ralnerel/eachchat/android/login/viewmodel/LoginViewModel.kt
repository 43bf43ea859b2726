/*
 * Drives the Matrix login screen: it turns the entered address into a homeserver config, fetches
 * that server's login flows and a custom well-known document, and then signs in by password,
 * verification code, token or SSO credentials. Results reach the UI through loginEvent, wellKnown
 * and the inherited loading and error LiveData. Every path that yields a Session ends in
 * onSessionCreated, which stores the session and points the app's network settings at the servers
 * named in the well-known data. currentTask holds the pending SDK request, so a new flow fetch, a
 * token login or clearing the model cancels it. Accepting a certificate replays either the flow
 * fetch or the last password attempt with that fingerprint allowed.
 */
package ai.ralnerel.eachchat.android.login.viewmodel

import ai.ralnerel.eachchat.android.api.LoginService
import ai.ralnerel.eachchat.android.api.WellKnownResult
import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.kt.ensureProtocol
import ai.ralnerel.eachchat.android.kt.ensureTrailingSlash
import ai.ralnerel.eachchat.android.kt.exception.DeveloperError
import ai.ralnerel.eachchat.android.kt.exception.InvalidHomeServerError
import ai.ralnerel.eachchat.android.kt.exception.InvalidMatrixIdError
import ai.ralnerel.eachchat.android.kt.exception.WellKnownError
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.Credentials
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.auth.data.LoginFlowResult
import org.matrix.android.sdk.api.auth.login.LoginWizard
import org.matrix.android.sdk.api.auth.wellknown.WellknownResult
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.identity.IdentityServiceError
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.network.ssl.Fingerprint

/**
 * Created through the nested Factory, which passes in the MatrixHolder that supplies the
 * authentication service and receives the finished session.
 */
class LoginViewModel(private val matrixHolder: MatrixHolder) :BaseViewModel() {

    /**
     * A getter, not a stored value, so each access asks matrixHolder again and follows any change
     * to the service it holds.
     */
    private val authenticationService get() = matrixHolder.getAuthenticationService()
    /**
     * Null when the service has no wizard, for example before a flow fetch has succeeded; each
     * login method checks this and reports a DeveloperError instead of calling it.
     */
    val loginWizard: LoginWizard? get() = authenticationService.getLoginWizard()
    var currentHomeServerConnectionConfig: HomeServerConnectionConfig? = null
    private var currentTask: Cancelable? = null
    /**
     * Set only by login(); handleUserAcceptCertificate replays these credentials after the user
     * trusts a certificate.
     */
    private var lastAction: LoginAction.LoginOrRegister? = null
    /**
     * Read once at construction; getLoginFlow writes the same key after a successful flow, so the
     * next LoginViewModel starts from the last working address.
     */
    private val defaultHomeServer: String = SPUtils.get("home_server_url", "https://matrix.homeserver.example")

    val loginEvent: MutableLiveData<LoginEvent> = MutableLiveData()
    val wellKnown: MutableLiveData<WellKnownResult?> = MutableLiveData()

    /**
     * Shared by password, token and direct login, so all of them finish through onSessionCreated
     * or internalFailure.
     */
    private val loginResultCallback = object : MatrixCallback<Session>{
        override fun onSuccess(data: Session) {
            onSessionCreated(data)
        }

        override fun onFailure(failure: Throwable) {
            internalFailure(failure)
        }
    }

    /**
     * If buildHomeServer fails it has already posted an error and returns null, and neither
     * request starts; otherwise the flow fetch and the well-known fetch run independently.
     */
    fun homeServerLoginFlows() {
        buildHomeServer()?.let {
            getLoginFlow(it)
            getWellknown(it.homeServerUri.toString())
        }
    }

    /**
     * Runs on the IO dispatcher, so it must use postValue. Any exception or null body is
     * swallowed, and wellKnown keeps its previous value.
     */
    fun getWellknown(homeserver: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                LoginService.getInstance(homeserver)?.wellknown()?.body()
            }.getOrNull()
            if(result != null) {
                wellKnown.postValue(result)
            }
        }
    }

    private fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig) {
        loading.value = true
        currentHomeServerConnectionConfig = homeServerConnectionConfig
        // Cancels the previous request and any pending wizard before starting over, so a stale
        // callback cannot overwrite the state of the new fetch.
        currentTask?.cancel()
        currentTask = null
        authenticationService.cancelPendingLoginOrRegistration()

        // On failure, internalFailure clears the loading flag; on success it is cleared first,
        // before the result is checked.
        currentTask = authenticationService.getLoginFlow(homeServerConnectionConfig, object : MatrixCallback<LoginFlowResult>{
            override fun onFailure(failure: Throwable) {
                internalFailure(failure)
            }

            override fun onSuccess(data: LoginFlowResult) {
                loading.value = false
                when (data){
                    is LoginFlowResult.Success -> {
                        if(data.isOutdatedHomeserver) {
                            notSupported()
                            return
                        }
                        // Takes the first advertised type that appears in either supported list;
                        // if none match, the UI is told the login mode is unsupported.
                        val loginMode = data.supportedLoginTypes
                            .firstOrNull {
                                it in EachChatLoginTypes.allSupportedInputLoginFlows ||
                                        it in EachChatLoginTypes.allSupportedOtherLoginTypes
                            }
                        if(loginMode == null) {
                            loginEvent.value = LoginEvent.LoginModeNotSupported(false)
                            return
                        }

                        if(data.isLoginAndRegistrationSupported) {
                            // Persists the address only once both login and registration are
                            // supported; this throws if homeServer has been set to null.
                            val homeServer = homeServer.value!!
                            SPUtils.put("home_server_url", homeServer)
                            loginEvent.value = LoginEvent.LoginFlowSuccess(data)
                        } else {
                            notSupported()
                        }
                    }
                }

            }

            private fun notSupported() {
                error.value = IdentityServiceError.OutdatedHomeServer
            }
        })

    }

    fun login(
        username: String,
        password: String,
        initialDeviceName: String = "Each Chat 2 Android"
    ) {
        loading.value = true
        lastAction = LoginAction.LoginOrRegister(username, password, initialDeviceName)
        // The local copy lets the null check smart-cast, because the property getter could return
        // a different wizard on each read.
        val loginWizard = loginWizard
        if (loginWizard == null) {
            internalFailure(DeveloperError("empty loginWizard when login"))
            return
        }
        currentTask = loginWizard.login(username, password, initialDeviceName, loginResultCallback)
    }

    fun verCodeLogin(type: String,
        address: String,
        verCode: String,
    ) {
        loading.value = true
        val loginWizard = loginWizard
        if (loginWizard == null) {
            internalFailure(DeveloperError("empty loginWizard when ver code login"))
            return
        }
        // Uses a fixed device name, unlike login(), where the caller may choose one.
        currentTask =
            loginWizard.verCodeLogin(type, address, verCode, "Each Chat 2 Android", object: MatrixCallback<Session>{
                override fun onSuccess(data: Session) {
                    onSessionCreated(data)
                }

                override fun onFailure(failure: Throwable) {
                    // For these two codes the message is prefixed with the channel: a type of
                    // "m.login.verCode.email" yields "email " followed by the server message. The
                    // code and HTTP status are kept.
                    if(failure is Failure.ServerError
                        && (failure.error.code == "M_THREEPID_NOT_FOUND" || failure.error.code == "M_FORBIDDEN")) {
                        internalFailure(
                            Failure.ServerError(
                                MatrixError(failure.error.code, type.replace("m.login.verCode.","")+" "+failure.error.message),
                                failure.httpCode
                            )
                        )
                    } else {
                        internalFailure(failure)
                    }
                }
            })
    }

    fun handleResetAction(action: LoginResetAction) {
        when(action) {
            // ResetHomeServerUrl resets the whole service, while ResetLogin only cancels the
            // pending wizard and clears the well-known data so that stale server hosts are not
            // applied later.
            LoginResetAction.ResetHomeServerUrl -> authenticationService.reset()
            LoginResetAction.ResetLogin -> { authenticationService.cancelPendingLoginOrRegistration(); wellKnown.postValue(null)}
        }
    }

    fun handleUserAcceptCertificate(fingerprint: Fingerprint) {
        loading.value = true
        // A null event means no flow has succeeded yet, so the certificate prompt came from the
        // flow fetch, which is retried with the fingerprint added.
        val loginEvent = loginEvent.value
        if (loginEvent == null) {
            currentHomeServerConnectionConfig?.let {
                // Appends to the fingerprints already allowed, so earlier acceptances stay valid
                // on the retry.
                val homeServerConnectionConfig = it.copy(
                    allowedFingerprints = it.allowedFingerprints + fingerprint
                )
                getLoginFlow(homeServerConnectionConfig)
            }
        } else {
            // After a successful flow the stored credentials are replayed through direct login.
            // Any other event only clears the loading flag.
            when(loginEvent) {
                is LoginEvent.LoginFlowSuccess -> {
                    val lastAction = lastAction
                    if (lastAction != null) {
                        // Builds a new config that allows only this fingerprint and resolves the
                        // server again from the username through handleDirectLogin.
                        handleDirectLogin(
                            lastAction, HomeServerConnectionConfig.Builder()
                                .withHomeServerUri("https://matrix.homeserver.example/")
                                .withAllowedFingerPrints(listOf(fingerprint))
                                .build()
                        )
                    } else {
                        loading.value = false
                    }
                }
                else -> loading.value = false
            }
        }
    }

    private fun handleDirectLogin(action: LoginAction.LoginOrRegister, homeServerConnectionConfig: HomeServerConnectionConfig) {
        // Resolves the homeserver from the username's domain; only a Prompt, or a FailPrompt that
        // still names a homeserver, leads to authentication.
        authenticationService.getWellKnownData(action.username, homeServerConnectionConfig, object : MatrixCallback<WellknownResult> {
            override fun onSuccess(data: WellknownResult) {
                if (data is WellknownResult.Prompt) {
                    onWellKnownSuccess(action, data, homeServerConnectionConfig)
                } else if (data is WellknownResult.FailPrompt) {
                    // Relax on IS discovery if homeserver is valid
                    if (data.homeServerUrl  != null && data.wellKnown != null) {
                        // Drops the identity server so that a failed identity-server check alone
                        // does not block login.
                        val result = WellknownResult.Prompt(
                            homeServerUrl = data.homeServerUrl!!,
                            identityServerUrl = null,
                            data.wellKnown!!
                        )
                        onWellKnownSuccess(action, result, homeServerConnectionConfig)
                    } else {
                        internalFailure(WellKnownError())
                    }
                } else if (data is WellknownResult.InvalidMatrixId) {
                    internalFailure(InvalidMatrixIdError(action.username))
                } else {
                    internalFailure(WellKnownError())
                }
            }

            override fun onFailure(failure: Throwable) {
                internalFailure(failure)
            }
        })
    }


    private fun onWellKnownSuccess(
        action: LoginAction.LoginOrRegister,
        wellKnownPrompt: WellknownResult.Prompt,
        homeServerConnectionConfig: HomeServerConnectionConfig?
    ) {
        // With a config, its fingerprints and other settings are kept and only the two server URIs
        // are replaced; without one, a plain config is built from the discovered URLs.
        if(homeServerConnectionConfig != null) {
            val modifiedHomeServerConnectionConfig = homeServerConnectionConfig.copy(
                homeServerUri = Uri.parse(wellKnownPrompt.homeServerUrl),
                identityServerUri = wellKnownPrompt.identityServerUrl?.let { Uri.parse(it) }
            )
            authenticationService.directAuthentication(modifiedHomeServerConnectionConfig, action.username, action.password, action.initialDeviceName, loginResultCallback)
        } else {
            val homeServerConnectionConfigFinal = HomeServerConnectionConfig(
                homeServerUri = Uri.parse(wellKnownPrompt.homeServerUrl),
                identityServerUri = wellKnownPrompt.identityServerUrl?.let { Uri.parse(it) }
            )
            authenticationService.directAuthentication(homeServerConnectionConfigFinal, action.username, action.password, action.initialDeviceName, loginResultCallback)
        }
    }

    private fun onSessionCreated(session: Session) {
        // Runs on every successful login path; the session is stored before LoginSuccess is
        // posted, so observers of that event can already reach it through matrixHolder.
        loading.value = false
        matrixHolder.setSession(session)

        loginEvent.value = LoginEvent.LoginSuccess(session)

        // Uses whatever well-known data has arrived by now; if the fetch failed or has not
        // finished, the hosts stay unchanged.
        wellKnown.value?.appServer?.url?.let {
            NetConstant.setServerHost(it)
        }

        wellKnown.value?.mqttServer?.url?.let {
            NetConstant.setMqttServiceHost(it)
        }

        // Called after both hosts are set, so the update sees the new values.
        NetWorkManager.getInstance().update()
    }

    /**
     * Rebuilds the config from the current address; if that fails, loading is switched off again
     * because buildHomeServer has already reported the error.
     */
    fun handleWebLoginSuccess(credentials: Credentials) {
        loading.value = true
        buildHomeServer()?.let {
            authenticationService.createSessionFromSso(it, credentials, object : MatrixCallback<Session> {
                override fun onSuccess(data: Session) { onSessionCreated(data) }
                override fun onFailure(failure: Throwable) {
                    internalFailure(failure)
                }
            })
        } ?: run { loading.value = false }
    }

    fun loginWithToken(loginToken: String) {
        val loginWizard = loginWizard
        if (loginWizard == null) {
            // Reported directly because loading has not been set yet, so there is nothing to
            // clear.
            error.setValue(DeveloperError("empty loginWizard when token login"))
            return
        }
        loading.value = true
        currentTask?.cancel()
        currentTask = null
        currentTask = loginWizard.loginWithToken(loginToken, loginResultCallback)
    }

    /**
     * The single failure exit for callbacks: it clears loading before publishing the error, so the
     * UI never shows a spinner together with an error.
     */
    private fun internalFailure(failure: Throwable) {
        loading.value = false
        error.setValue(failure)
    }

    /**
     * runCatching also catches the exception from a null homeServer value. The returns inside fold
     * leave buildHomeServer itself, because fold is inline, and any failure is posted as
     * InvalidHomeServerError.
     */
    private fun buildHomeServer(): HomeServerConnectionConfig? {
        return runCatching {
            HomeServerConnectionConfig.Builder()
                .withHomeServerUri(homeServer.value!!.ensureProtocol().ensureTrailingSlash())
                .build()
        }.fold(
            onSuccess = {
                return it
            },
            onFailure = {
                error.setValue(InvalidHomeServerError(it))
                return null
            }
        )
    }

    /**
     * Cancels in-flight work so that no callback touches LiveData after the model is gone.
     */
    override fun onCleared() {
        currentTask?.cancel()
        currentTask = null
        authenticationService.cancelPendingLoginOrRegistration()
        super.onCleared()
    }

    class Factory(private val matrixHolder: MatrixHolder) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a LoginViewModel, so the cast is unchecked.
            return LoginViewModel(matrixHolder) as T
        }
    }

    /**
     * Declared after defaultHomeServer; properties initialise top-down, so placing it before that
     * field would read it before it has been set.
     */
    val homeServer = MutableLiveData(defaultHomeServer)
}
