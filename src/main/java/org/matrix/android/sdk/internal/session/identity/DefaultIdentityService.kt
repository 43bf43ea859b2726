/*
 * Links third-party identifiers to the account through an identity server's v2 API, using an
 * access token obtained by trading a homeserver OpenID token. Binding takes three steps in order.
 * startBindThreePid stores a client secret and sid per 3PID in binding, submitValidationToken
 * sends the received code, and finalizeBindThreePid asks the homeserver to bind and then drops the
 * entry. Lookups hash each address with the server's pepper when sha256 is offered. url and token
 * are shared volatile state, and changing the server clears the token.
 */
package org.matrix.android.sdk.internal.session.identity

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.FoundThreePid
import org.matrix.android.sdk.api.session.identity.IdentityService
import org.matrix.android.sdk.api.session.identity.IdentityServiceError
import org.matrix.android.sdk.api.session.identity.SharedState
import org.matrix.android.sdk.api.session.identity.ThreePid
import org.matrix.android.sdk.api.session.identity.toMedium
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.auth.SessionParamsStore
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.matrix.android.sdk.internal.session.DefaultSession
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The identity server (API v2, with an OpenID token of the homeserver) and the homeserver's 3PID bind and
 * unbind endpoints.
 */
class DefaultIdentityService(private val session: DefaultSession, private val store: SessionParamsStore) : IdentityService {

    /**
     * Starts from the session parameters and changes only through setNewIdentityServer.
     */
    @Volatile private var url: String? = session.sessionParams.identityServerUrl
    /**
     * Stays null until the first identity() call registers with the server.
     */
    @Volatile private var token: String? = null
    /**
     * Maps each 3PID to the (client secret, sid) of its last token request. An entry marks a
     * binding as in progress.
     */
    private val binding = ConcurrentHashMap<ThreePid, Pair<String, String>>()

    override fun getCurrentIdentityServerUrl(): String? = url

    override fun setNewIdentityServer(url: String?, callback: MatrixCallback<String?>): Cancelable =
            session.taskExecutor.execute(callback) {
                // Trailing slashes are trimmed so the appended paths start with exactly one slash.
                // The cached token is dropped because it belongs to the old server.
                this.url = url?.trimEnd('/')
                token = null
                store.setIdentityServer(this.url)
                this.url
            }

    /**
     * Registers lazily. The homeserver's OpenID token is traded once for an identity-server token,
     * which is then cached. A reply without a token leaves token null, so the next call tries
     * again.
     */
    private fun identity(): MatrixHttpClient {
        val base = url ?: throw IdentityServiceError.NoIdentityServerConfigured
        val client = MatrixHttpClient(base, token)
        if (token == null) {
            val openId = session.http.post(session.http.client("/user/${DefaultSession.enc(session.myUserId)}/openid/request_token"))
            token = client.post("/_matrix/identity/v2/account/register", openId)["token"] as? String
            client.accessToken = token
        }
        return client
    }

    override fun startBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable =
            session.taskExecutor.execute(callback) { requestToken(threePid) }

    override fun sendAgainValidationCode(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable =
            session.taskExecutor.execute(callback) { requestToken(threePid) }

    private fun requestToken(threePid: ThreePid) {
        // A fresh secret for every request, so a resend replaces the earlier secret and sid. A
        // null country code is sent as an empty string.
        val secret = UUID.randomUUID().toString()
        val body = when (threePid) {
            is ThreePid.Email -> mapOf("client_secret" to secret, "email" to threePid.email, "send_attempt" to 1)
            is ThreePid.Msisdn -> mapOf("client_secret" to secret, "country" to (threePid.countryCode ?: ""), "phone_number" to threePid.msisdn, "send_attempt" to 1)
        }
        val reply = identity().post("/_matrix/identity/v2/validate/${threePid.toMedium()}/requestToken", body)
        // The reply must contain sid, otherwise the cast throws and nothing is stored.
        binding[threePid] = secret to (reply["sid"] as String)
    }

    /**
     * Only forgets the pending binding locally, without calling any server.
     */
    override fun cancelBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable =
            session.taskExecutor.execute(callback) { binding.remove(threePid); Unit }

    override fun submitValidationToken(threePid: ThreePid, code: String, callback: MatrixCallback<Unit>): Cancelable =
            session.taskExecutor.execute(callback) {
                // Without a prior token request, this fails with NoCurrentBindingError.
                val (secret, sid) = binding[threePid] ?: throw IdentityServiceError.NoCurrentBindingError
                identity().post("/_matrix/identity/v2/validate/${threePid.toMedium()}/submitToken",
                        mapOf("client_secret" to secret, "sid" to sid, "token" to code))
                Unit
            }

    override fun finalizeBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable =
            session.taskExecutor.execute(callback) {
                val (secret, sid) = binding[threePid] ?: throw IdentityServiceError.NoCurrentBindingError
                bind(threePid, secret, sid)
            }

    private fun bind(threePid: ThreePid, secret: String, sid: String) {
        val client = identity()
        // id_server is the base URL without its scheme. The token is the one identity() has just
        // made sure of.
        session.http.post(session.http.client("/account/3pid/bind"), mapOf(
                "client_secret" to secret, "sid" to sid,
                "id_server" to client.baseUrl.substringAfter("://"), "id_access_token" to token))
        // The entry is removed only after the homeserver accepts the bind.
        binding.remove(threePid)
    }

    override fun unbindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable =
            session.taskExecutor.execute(callback) {
                // The identity server is not contacted here. id_server is null when no server is
                // configured.
                session.http.post(session.http.client("/account/3pid/unbind"), mapOf(
                        "medium" to threePid.toMedium(), "address" to threePid.value,
                        "id_server" to url?.substringAfter("://")))
                Unit
            }

    override fun lookUp(threePids: List<ThreePid>, callback: MatrixCallback<List<FoundThreePid>>): Cancelable =
            session.taskExecutor.execute(callback) { lookUpNow(threePids) }

    private fun lookUpNow(threePids: List<ThreePid>): List<FoundThreePid> {
        // Returns before any request, so an empty list never triggers token registration.
        if (threePids.isEmpty()) return emptyList()
        val client = identity()
        val details = client.get("/_matrix/identity/v2/hash_details")
        val pepper = details["lookup_pepper"] as? String ?: ""
        @Suppress("UNCHECKED_CAST")
        val algorithms = details["algorithms"] as? List<String> ?: emptyList()
        // Addresses are hashed only when the server lists sha256. Otherwise they are sent plain
        // with the algorithm set to none.
        val hashed = algorithms.contains("sha256")
        val keys = threePids.associateBy { tp ->
            val plain = "${tp.value.lowercase()} ${tp.toMedium()}"
            if (hashed) sha256(plain + " " + pepper) else plain
        }
        val reply = client.post("/_matrix/identity/v2/lookup", mapOf(
                "algorithm" to if (hashed) "sha256" else "none", "pepper" to pepper, "addresses" to keys.keys.toList()))
        @Suppress("UNCHECKED_CAST")
        val mappings = reply["mappings"] as? Map<String, String> ?: emptyMap()
        // Mappings are translated back through the keys sent, and entries that match no sent key
        // are dropped.
        return mappings.mapNotNull { (key, mxid) -> keys[key]?.let { FoundThreePid(it, mxid) } }
    }

    override fun getShareStatus(threePids: List<ThreePid>, callback: MatrixCallback<Map<ThreePid, SharedState>>): Cancelable =
            session.taskExecutor.execute(callback) {
                // A 3PID counts as shared only when it maps to my own user id. A binding in
                // progress overrides both other states.
                val found = lookUpNow(threePids).filter { it.matrixId == session.myUserId }.map { it.threePid }.toSet()
                threePids.associateWith {
                    when {
                        binding.containsKey(it) -> SharedState.BINDING_IN_PROGRESS
                        found.contains(it) -> SharedState.SHARED
                        else -> SharedState.NOT_SHARED
                    }
                }
            }

    private fun sha256(s: String): String {
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest(s.toByteArray())
        // The digest is encoded as unpadded, URL-safe base64 on a single line.
        return android.util.Base64.encodeToString(digest, android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE)
    }
}
