/*
 * Logs in against a homeserver and keeps at most one session open. getLoginFlow must succeed
 * first, because it records the chosen server in config, which getLoginWizard needs and reset
 * clears. Login requests run on taskExecutor and go through track, so
 * cancelPendingLoginOrRegistration can cancel them. Each successful login ends in createSession,
 * which saves the credentials before building the session. That way isLoggedIn and getSession can
 * rebuild it from the store after a restart.
 */
package org.matrix.android.sdk.internal.auth

import android.content.Context
import android.net.Uri
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.AuthenticationService
import org.matrix.android.sdk.api.auth.data.Credentials
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.auth.data.LoginFlowResult
import org.matrix.android.sdk.api.auth.data.SessionParams
import org.matrix.android.sdk.api.auth.data.WellKnown
import org.matrix.android.sdk.api.auth.login.LoginWizard
import org.matrix.android.sdk.api.auth.wellknown.WellknownResult
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.matrix.android.sdk.internal.session.DefaultSession
import org.matrix.android.sdk.internal.task.TaskExecutor

/**
 * Login against the homeserver's client-server API and the stored session.
 */
class DefaultAuthenticationService(private val context: Context) : AuthenticationService {

    internal val taskExecutor = TaskExecutor()
    private val store = SessionParamsStore(context)
    /**
     * Requests handed to track stay here until cancelPendingLoginOrRegistration cancels and drops
     * them; every access holds this list's lock.
     */
    private val pending = mutableListOf<Cancelable>()

    @Volatile private var config: HomeServerConnectionConfig? = null
    @Volatile private var session: DefaultSession? = null
    @Volatile private var loginWizard: DefaultLoginWizard? = null

    override fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig, callback: MatrixCallback<LoginFlowResult>): Cancelable =
            track(taskExecutor.execute(callback) {
                val http = MatrixHttpClient(homeServerConnectionConfig.homeServerUri.toString())
                val versions = http.get("/_matrix/client/versions")
                @Suppress("UNCHECKED_CAST")
                val supported = (versions["versions"] as? List<String>).orEmpty()
                val login = http.get(http.client("/login"))
                @Suppress("UNCHECKED_CAST")
                val types = (login["flows"] as? List<Map<String, Any?>>).orEmpty().mapNotNull { it["type"] as? String }
                // Set only after both requests succeed, so a failing server leaves the previous
                // choice in place.
                config = homeServerConnectionConfig
                // A server counts as supported when any advertised version starts with r0. or v1.
                // For example, ["r0.6.1"] gives supported and not outdated, and an empty list
                // gives the reverse.
                LoginFlowResult.Success(
                        supportedLoginTypes = types,
                        isLoginAndRegistrationSupported = supported.any { it.startsWith("r0.") || it.startsWith("v1.") },
                        homeServerUrl = homeServerConnectionConfig.homeServerUri.toString(),
                        isOutdatedHomeserver = supported.none { it.startsWith("r0.") || it.startsWith("v1.") }
                )
            })

    /** One wizard per chosen server, so that a password reset's pending step survives between calls. */
    override fun getLoginWizard(): LoginWizard {
        val current = config ?: throw IllegalStateException("Call getLoginFlow first")
        // The wizard is reused while its config equals the current one. After getLoginFlow picks
        // another server, a new wizard replaces it and any pending password reset is lost.
        return loginWizard?.takeIf { it.config == current } ?: DefaultLoginWizard(this, current).also { loginWizard = it }
    }

    override fun cancelPendingLoginOrRegistration() {
        synchronized(pending) {
            pending.forEach { it.cancel() }
            pending.clear()
        }
    }

    /**
     * After reset, getLoginWizard throws until getLoginFlow succeeds again; the saved session is
     * left untouched.
     */
    override fun reset() {
        cancelPendingLoginOrRegistration()
        config = null
        loginWizard = null
    }

    override fun isLoggedIn(): Boolean = store.get() != null

    override fun getSession(): Session? {
        session?.let { return it }
        val params = store.get() ?: return null
        // Checked again under the lock so two callers racing past the first check build only one
        // session. The close callback clears the field, so the next call rebuilds the session from
        // the store.
        return synchronized(this) { session ?: DefaultSession(context, params, store, taskExecutor) { session = null }.also { session = it } }
    }

    /**
     * Not passed to track, so cancelPendingLoginOrRegistration does not cancel it.
     */
    override fun createSessionFromSso(homeServerConnectionConfig: HomeServerConnectionConfig,
                                      credentials: Credentials,
                                      callback: MatrixCallback<Session>): Cancelable =
            taskExecutor.execute(callback) { createSession(credentials, homeServerConnectionConfig) }

    override fun getWellKnownData(matrixId: String,
                                  homeServerConnectionConfig: HomeServerConnectionConfig?,
                                  callback: MatrixCallback<WellknownResult>): Cancelable =
            taskExecutor.execute(callback) {
                // The domain is everything after the first colon: "@alice:example.org" gives
                // "example.org". "@alice", or an id without a leading @, gives InvalidMatrixId.
                val domain = matrixId.substringAfter(':', "")
                if (!matrixId.startsWith("@") || domain.isEmpty()) return@execute WellknownResult.InvalidMatrixId
                val base = homeServerConnectionConfig?.homeServerUri?.toString() ?: "https://$domain"
                // Only a Failure from the request becomes Ignore; any other exception leaves the
                // block.
                val map = try {
                    MatrixHttpClient(base).get("/.well-known/matrix/client")
                } catch (failure: Failure) {
                    return@execute WellknownResult.Ignore
                }
                val wellKnown = MoshiProvider.providesMoshi().adapter(WellKnown::class.java).fromJsonValue(map)
                val hs = wellKnown?.homeServer?.baseURL
                // A document without a non-blank homeserver base_url is still reported, as
                // FailPrompt.
                if (wellKnown == null || hs.isNullOrBlank()) return@execute WellknownResult.FailPrompt(null, wellKnown)
                WellknownResult.Prompt(hs, wellKnown.identityServer?.baseURL, wellKnown)
            }

    override fun directAuthentication(homeServerConnectionConfig: HomeServerConnectionConfig,
                                      matrixId: String,
                                      password: String,
                                      initialDeviceName: String,
                                      callback: MatrixCallback<Session>): Cancelable =
            track(taskExecutor.execute(callback) {
                login(homeServerConnectionConfig, mapOf(
                        "type" to "m.login.password",
                        "identifier" to mapOf("type" to "m.id.user", "user" to matrixId),
                        "user" to matrixId,
                        "password" to password,
                        "initial_device_display_name" to initialDeviceName))
            })

    internal fun track(cancelable: Cancelable): Cancelable {
        synchronized(pending) { pending.add(cancelable) }
        return cancelable
    }

    /** POST /login with this body and opens the session it gives. */
    internal fun login(config: HomeServerConnectionConfig, body: Map<String, Any?>): Session {
        val http = MatrixHttpClient(config.homeServerUri.toString())
        val reply = http.post(http.client("/login"), body)
        // When the adapter yields null, the call fails with Failure.Unknown.
        val credentials = MoshiProvider.providesMoshi().adapter(Credentials::class.java).fromJsonValue(reply)
                ?: throw Failure.Unknown(IllegalStateException("Bad login reply"))
        return createSession(credentials, config)
    }

    private fun createSession(credentials: Credentials, config: HomeServerConnectionConfig): Session {
        @Suppress("UNCHECKED_CAST")
        val discovered = (credentials.discoveryInformation?.get("m.identity_server") as? Map<String, Any?>)?.get("base_url") as? String
        // The identity server from the login reply's discovery information is used only when the
        // config has none. Otherwise the config's own choice stands.
        val finalConfig = if (config.identityServerUri == null && discovered != null) config.copy(identityServerUri = Uri.parse(discovered)) else config
        val params = SessionParams(credentials, finalConfig)
        // Saved before the session is built, so isLoggedIn is true and getSession can rebuild it
        // from the store.
        store.save(params)
        synchronized(this) {
            // Closes any previous session before replacing it, under the same lock getSession
            // takes when it builds one.
            session?.close()
            return DefaultSession(context, params, store, taskExecutor) { session = null }.also { session = it }
        }
    }
}
