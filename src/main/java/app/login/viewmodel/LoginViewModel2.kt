/*
 * Drives login against a home server, from URL to a started session. loadHomeServerLoginFlows
 * turns homeServerUrl into a connection config, fetches the well-known JSON on the IO dispatcher
 * and then asks the authentication service for login flows on the main thread. The login entry
 * points (password, LDAP, verification code, OAuth code, SSO credentials, token) each start one
 * wizard or service call and pass a callback object holding this ViewModel. The Cancelable of the
 * current call is kept in cancelableTask and cancelled before the next one starts.
 * onSessionCreated hands the session to SessionManager, stores the discovered URLs and user, then
 * posts LoginSuccess.
 */
package app.login.viewmodel

import ai.ralnerel.eachchat.android.api.AuthSettingResult
import ai.ralnerel.eachchat.android.api.GMSResult
import ai.ralnerel.eachchat.android.user.api.login.LoginService
import ai.ralnerel.eachchat.android.api.WellKnownResult
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.kt.exception.InvalidHomeServerError
import ai.ralnerel.eachchat.android.service.UserCenterService
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import ai.ralnerel.eachchat.android.base.store.SPUtils
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.NoOpMatrixCallback
import org.matrix.android.sdk.api.auth.AuthenticationService
import org.matrix.android.sdk.api.auth.data.Credentials
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.auth.login.LoginWizard
import org.matrix.android.sdk.api.auth.wellknown.WellknownResult
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.network.ssl.Fingerprint

/**
 * ViewModel that drives the home-server login workflow.
 **/
class LoginViewModel2(private val matrixHolder: SessionManager) : BaseViewModel() {

    // -------------------------------------------------------------------------
    // Mutable state
    // -------------------------------------------------------------------------
    /** Set on each [connectToHomeServer] call. */
    private var homeServerConnectionConfig: HomeServerConnectionConfig? = null
    /**
     * Handle of the current wizard or service request; each entry point cancels it before storing
     * a new one, and onCleared cancels it.
     */
    private var cancelableTask: Cancelable? = null
    /**
     * Public and cleared by Dismiss; onSessionCreated reads its entry URL, service URL and
     * imConfig flag from it.
     */
    var gmsResult: GMSResult? = null
    var authSetting: AuthSettingResult? = null
    /**
     * Chooses ldapLogin (true) or plain login (false) in login(); Dismiss resets it to false.
     */
    var useSafeLogin: Boolean = false
    /**
     * Only login() sets this, and Dismiss does not clear it; applyFingerprint replays it after a
     * certificate prompt once flows have loaded.
     */
    private var lastLoginAction: LoginAction.LoginOrRegister? = null
    /**
     * Coroutine of loadHomeServerLoginFlows, so a new call can cancel a lookup that is still
     * running.
     */
    private var loginJob: Job? = null
    /**
     * Read once at construction from SPUtils with the given default, then used to seed
     * orgNameLiveData.
     */
    val orgName: String = SPUtils.get("org_name", "")
    val orgNameLiveData = MutableLiveData(orgName)
    var homeServerUrl: String = "https://home.server.example"

    // -------------------------------------------------------------------------
    // Derived client / wizard objects
    // -------------------------------------------------------------------------

    /**
     * Returns the authentication service from the shared [SessionManager] instance.
     */
    private val matrixClient: AuthenticationService get() = matrixHolder.clientConfig

    /**
     * A getter, so every access asks the authentication service for its wizard; nothing is cached
     * here.
     */
    val safeLoginWizard: LoginWizard get() = matrixClient.getLoginWizard()

    // -------------------------------------------------------------------------
    // LiveData
    // -------------------------------------------------------------------------
    val loginFlowsLiveData = MutableLiveData<LoginResult>()
    /**
     * Holds the last well-known body; onSessionCreated reads its home and identity server URLs,
     * and Dismiss posts null.
     */
    private val wellKnownLiveData = MutableLiveData<WellKnownResult>()

    /**
     * Resolved through ARouter on first access and kept for later accesses.
     */
    internal val userCenterService by lazy {
        ARouter.getInstance()
            .build("/user_center/service/password/change").navigation()
            as UserCenterService
    }

    // -------------------------------------------------------------------------
    // Public API – called by the Activity
    // -------------------------------------------------------------------------

    /**
     * Fetches the well-known JSON for [homeServerUrl] on [Dispatchers.IO], then
     * fetches the server login flows on the main thread.
     */
    fun loadHomeServerLoginFlows() {
        // Only one lookup runs at a time; an earlier job is cancelled before its replacement
        // starts.
        loginJob?.cancel()
        loginJob = viewModelScope.launch(Dispatchers.Main) {
            // On an invalid URL the helper has already set error, so the job ends before loading
            // is ever set.
            val homeServerConfig = buildHomeServerConfig() ?: return@launch
            loading.postValue(true)
            withContext(Dispatchers.IO) {
                val homeServerUrl = homeServerConfig.homeServerUri.toString()
                // Exceptions from getInstance or wellknown become a failure. A null instance or
                // null body still counts as success, so login flows are still fetched with nothing
                // posted.
                runCatching {
                    LoginService.getInstance(homeServerUrl)?.wellknown()?.body()
                }.also { result ->
                    result.getOrNull()?.let {
                            wellKnownLiveData.postValue(it)
                    }
                    // On failure, loading is cleared and a NetworkConnection failure is reported;
                    // connectToHomeServer is not reached.
                    if (result.isFailure) {
                        loading.postValue(false)
                        error.postValue(Failure.NetworkConnection())
                    } else {
                        // connectToHomeServer uses loading.value, which must run on the main
                        // thread, hence the switch back from IO.
                        withContext(Dispatchers.Main) {
                            connectToHomeServer(homeServerConfig)
                        }
                    }
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Connect to home server
    // -------------------------------------------------------------------------
    private fun connectToHomeServer(homeServerConnectionConfig: HomeServerConnectionConfig) {
        // The config is stored so that applyFingerprint can retry this same connection with an
        // extra fingerprint.
        loading.value = true
        this.homeServerConnectionConfig = homeServerConnectionConfig
        // The old handle is cancelled and cleared before the flow request so that a late result of
        // a superseded request cannot be cancelled by mistake.
        cancelableTask?.cancel()
        cancelableTask = null
        // Cancel any in-flight call of the authentication service.
        matrixClient.cancelPendingLoginOrRegistration()
        // The result arrives through HomeServerLoginCallback, which is given this ViewModel.
        cancelableTask = matrixClient.getLoginFlow(
            homeServerConnectionConfig,
            HomeServerLoginCallback(this)
        )
    }

    // -------------------------------------------------------------------------
    // Login / register entry point
    // -------------------------------------------------------------------------

    /**
     * Logs in with [username] and [password].
     * Sets [loading] = true and selects [loginWithSafeWizard] when [useSafeLogin]
     * is set, otherwise falls back to [loginWithLegacyWizard].
     */
    fun login(
        username: String,
        password: String,
        initialDeviceName: String = "Messenger Android",
        onSuccess: (suspend (Session) -> Unit)? = null
    ) {
        loading.value = true
        // Recorded before dispatch so that a certificate prompt arriving during this attempt can
        // be answered by replaying it.
        lastLoginAction = LoginAction.LoginOrRegister(username, password, initialDeviceName)
        cancelableTask?.cancel()

        // Both branches use the same wizard and differ only in the call: ldapLogin or login. Only
        // the plain-login callback also gets the password.
        if (useSafeLogin) {
            loginWithSafeWizard(safeLoginWizard, username, password, initialDeviceName, onSuccess)
        } else {
            loginWithLegacyWizard(safeLoginWizard, username, password, initialDeviceName, onSuccess)
        }
    }

    // -------------------------------------------------------------------------
    // Private – wizard dispatch
    // -------------------------------------------------------------------------
    private fun loginWithSafeWizard(
        wizard: LoginWizard,
        login: String,
        password: String,
        initialDeviceName: String,
        onSuccess: (suspend (Session) -> Unit)? = null
    ) {
        cancelableTask = wizard.ldapLogin(
            login,
            password,
            initialDeviceName,
            LdapLoginCallback(this, onSuccess)
        )
    }

    private fun loginWithLegacyWizard(
        wizard: LoginWizard,
        login: String,
        password: String,
        initialDeviceName: String,
        onSuccess: (suspend (Session) -> Unit)? = null
    ) {
        cancelableTask = wizard.login(
            login,
            password,
            initialDeviceName,
            PasswordLoginCallback(this, password, onSuccess)
        )
    }

    // -------------------------------------------------------------------------
    // Verification-code login
    // -------------------------------------------------------------------------
    fun loginWithVerificationCode(
        type: String, address: String, verCode: String,
        onSuccess: (suspend (Session) -> Unit)? = null
    ) {
        // This path does not set lastLoginAction, so applyFingerprint cannot replay a
        // verification-code login.
        loading.value = true
        cancelableTask?.cancel()
        cancelableTask = safeLoginWizard.verCodeLogin(
            type, address, verCode, "Messenger Android",
            VerCodeLoginCallback(this,  onSuccess, type)
        )
    }

    // -------------------------------------------------------------------------
    // Social login flows
    // -------------------------------------------------------------------------

    fun loginWithCodeFlows(
        type: String,
        code: String,
        supportedInputLoginFlows: ArrayList<String>
    ) {
        loading.value = true
        cancelableTask?.cancel()
        // The callback keeps type, code and the supported input flows, alongside this ViewModel.
        cancelableTask = safeLoginWizard.oauthLogin(
            type, code, "Messenger Android",
            SocialBindCallback(this,  type, code, supportedInputLoginFlows)
        )
    }

    // -------------------------------------------------------------------------
    // Login actions
    // -------------------------------------------------------------------------

    fun handleLoginAction(action: LoginCommand) {
        when (action) {
            LoginCommand.Dismiss -> {
                // Cancel any in-flight call of the authentication service.
                matrixClient.cancelPendingLoginOrRegistration()
                // Clears server-derived state so that a later session does not reuse it.
                // lastLoginAction and homeServerConnectionConfig are kept.
                wellKnownLiveData.postValue(null)
                authSetting = null
                gmsResult = null
                useSafeLogin = false
            }
            LoginCommand.Cancel -> {
                // Resets only the authentication service; fields of this ViewModel are left as
                // they are.
                matrixClient.reset()
            }
        }
    }

    // -------------------------------------------------------------------------
    // Fingerprint / middle-man certificate
    // -------------------------------------------------------------------------

    fun applyFingerprint(fingerprint: Fingerprint) {
        loading.value = true
        // A null state means no login-flow result has arrived yet. The connection itself is
        // retried with the fingerprint added to the stored ones. After LoginFlowSuccess, the last
        // login attempt is replayed through a well-known lookup instead. Any other state only
        // clears loading.
        val currentState = loginFlowsLiveData.value
        // Example: a stored config allowing fingerprint A is retried allowing A and the new one.
        // With no stored config nothing is retried.
        if (currentState == null) {
            homeServerConnectionConfig?.let { storedConfig ->
                val updatedConfig = storedConfig.copy(
                    allowedFingerprints = storedConfig.allowedFingerprints + fingerprint
                )
                connectToHomeServer(updatedConfig)
            }
        } else if (currentState is LoginResult.LoginFlowSuccess) {
            // With no recorded login there is nothing to replay, so loading is cleared and the
            // method returns.
            val lastAction = lastLoginAction ?: run { loading.value = false; return }
            // A fresh config is built for the fixed URL below, allowing only this one fingerprint;
            // earlier fingerprints are not carried over.
            val config = HomeServerConnectionConfig.Builder().apply {
                homeServerUri("https://matrix.server.example/")
                withAllowedFingerPrints(listOf(fingerprint))
            }.build()
            connectWithAction(lastAction, config)
        } else {
            loading.value = false
        }
    }

    private fun connectWithAction(
        action: LoginAction.LoginOrRegister,
        homeServerConnectionConfig: HomeServerConnectionConfig
    ) {
        // Looks up well-known data for the username's domain; the callback gets the action and
        // config needed to finish the login.
        matrixClient.getWellKnownData(
            action.username,
            homeServerConnectionConfig,
            WellKnownLookupCallback(this, action, homeServerConnectionConfig)
        )
    }

    internal fun dispatchWellKnownPrompt(
        action: LoginAction.LoginOrRegister,
        wellKnownPrompt: WellknownResult.Prompt,
        homeServerConnectionConfig: HomeServerConnectionConfig? = null
    ) {
        // The identity server is optional, so its URI stays null when the prompt has none.
        val homeServerUri = Uri.parse(wellKnownPrompt.homeServerUrl)
        val identityServerUri = wellKnownPrompt.identityServerUrl?.let { Uri.parse(it) }
        // With a config passed in, it is copied with the new URIs so that its other settings, such
        // as fingerprints, are kept. With null, a new config holds only the two URIs.
        val config = listOf(homeServerConnectionConfig).firstNotNullOfOrNull { config ->
            config?.copy(
                homeServerUri = homeServerUri,
                identityServerUri = identityServerUri
            )
        } ?: HomeServerConnectionConfig(
            homeServerUri = homeServerUri,
            identityServerUri = identityServerUri
        )
        // The result goes through the shared loginCallback, the same one used for SSO and token
        // login.
        matrixClient.directAuthentication(config, action.username, action.password, action.initialDeviceName, loginCallback)
    }

    internal fun onSessionCreated(session: Session){
        // The session is started before the IO work below, so it is already registered when the
        // URLs are stored.
        matrixHolder.startSession(session);
        viewModelScope.launch(Dispatchers.IO){
            // Each URL is stored only when present; a missing one leaves NetConstant's current
            // value unchanged.
            gmsResult?.entry?.url?.let { NetConstant.setEntryUrl(it) }
            gmsResult?.serviceEntry?.serviceUrl?.let { NetConstant.setServiceUrl(it) }
            wellKnownLiveData.getValue()?.homeServer?.url?.let { NetConstant.setHomeServerUrl(it) }
            wellKnownLiveData.getValue()?.identityServer?.url?.let {
                NetConstant.setIdentityServerUrl(it)
                // The identity server is also set on the session, and the result of that call is
                // ignored.
                session.identityService().setNewIdentityServer(it, NoOpMatrixCallback())
            }
            // The flag is reset first and turned on only when imConfig.enable is true; a null
            // gmsResult leaves it false.
            AppConfig.setGmsEnabled(false)
            if(gmsResult?.imConfig?.enable==true){
                AppConfig.setGmsEnabled(true)
            }
            AppGlobals.setUserId(session.myUserId)
            // The cached user uses the Matrix user ID as both id and name; avatarUrl is null when
            // the session knows no such user.
            var user: User =User()
            user.id=session.myUserId
            user.name=session.myUserId
            user.avatarUrl= session.getUser(session.myUserId)?.avatarUrl
            SPUtils.put("key_user",user)
            // setValue needs the main thread, so the success result is posted only after all
            // stores finish.
            withContext(Dispatchers.Main) {
                 loginFlowsLiveData.value =(LoginResult.LoginSuccess(session))
            }

        }
    }
    // -------------------------------------------------------------------------
    // Shared login callback
    // -------------------------------------------------------------------------

    private val loginCallback = LoginResultCallback(this)

    fun submitCredentials(credentials: Credentials) {
        loading.value = true
        // An invalid homeServerUrl has already set error inside the helper, so only loading needs
        // clearing here.
        val config = buildHomeServerConfig()
        if (config != null) {
            matrixClient.createSessionFromSso(config, credentials, loginCallback)
        } else {
            loading.value = false
        }
    }

    // -------------------------------------------------------------------------
    // Token login
    // -------------------------------------------------------------------------

    fun loginWithToken(loginToken: String) {
        // Token login needs no connection config; it uses the wizard the authentication service
        // already holds.
        loading.value = true
        cancelableTask?.cancel()
        cancelableTask = null
        cancelableTask = safeLoginWizard.loginWithToken(loginToken, loginCallback)
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    internal fun reportFailure(failure: Throwable) {
        loading.value = false
        error.value = failure
    }


    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private fun buildHomeServerConfig(): HomeServerConnectionConfig? = runCatching {
        HomeServerConnectionConfig.Builder().apply {
            val rawUrl = homeServerUrl
            val normalisedUrl = if (rawUrl.isEmpty() || rawUrl.startsWith("http")) rawUrl else "https://$rawUrl"
            homeServerUri(normalisedUrl)
        }.build()
    }.getOrElse { error ->
        this@LoginViewModel2.error.value = InvalidHomeServerError(error)
        // Any builder exception is wrapped in InvalidHomeServerError and set as error. Callers
        // treat the null result as a stop.
        null
    }

    /**
     * loginJob needs no cancel here, because viewModelScope cancels its coroutines when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        // Cancel any in-flight task before the ViewModel is destroyed.
        cancelableTask?.cancel()
        cancelableTask = null
        matrixClient.cancelPendingLoginOrRegistration()
        super.onCleared()
    }

    // -------------------------------------------------------------------------
    // ViewModel factory
    // -------------------------------------------------------------------------

    class ViewModelFactory(private val matrixHolder: SessionManager) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always returns a LoginViewModel2 built with the given
         * SessionManager.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel2(matrixHolder) as T
    }

    companion object
}
