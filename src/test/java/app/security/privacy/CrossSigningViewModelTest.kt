/*
 * Tests the security screen's cross-signing icon against a local homeserver. The user logs in
 * twice: the first session opens, syncs and backs the view model, while the second session's
 * access token authorises raw key-upload requests. Keys are Ed25519 pairs from the JDK. raw gives
 * a key's bare public bytes in unpadded base64, and sign attaches a signature over canonical JSON.
 * iconBecomes keeps refreshing the view model until the expected status appears.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.bean.UserXSigningIconStatus
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.sync.await
import app.sync.waitUntil
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.matrix.android.sdk.internal.crypto.crosssigning.CanonicalJson
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

/**
 * Cross-signing status of the security screen: Alice's other device publishes her cross-signing keys (the account
 * has cross-signing), then signs this device with her self-signing key (this device trusts her identity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrossSigningViewModelTest {

    private lateinit var server: HomeServer
    /**
     * Every session that logs in is kept, so that tearDown can stop sync on all of them.
     */
    private val sessions = mutableListOf<Session>()

    @Before
    fun setUp() {
        server = HomeServer.start(0)
    }

    @After
    fun tearDown() {
        sessions.forEach { it.stopSync() }
        server.stop()
    }

    private fun login(): Session {
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        return await<Session> { DefaultAuthenticationService(RuntimeEnvironment.getApplication()).directAuthentication(config, "alice", "password", "phone", it) }
                .also { sessions += it }
    }

    @Test
    fun iconFollowsTheKeysThatTheOtherDevicePublishes() {
        val session = login().also { it.open(); it.startSync() }
        val viewModel = CrossSigningViewModel().apply {
            this.session = session
            iconStatusLiveData = MutableLiveData()
        }
        // The value is set to null before each refresh, so the inner wait sees a new result and
        // not the last one. The outer wait repeats until the status matches, which gives sync time
        // to deliver newly published keys; each wait has its own 20-second deadline.
        fun iconBecomes(status: UserXSigningIconStatus) = waitUntil("the icon $status") {
            viewModel.iconStatusLiveData.value = null
            viewModel.refreshXSigningStatus()
            waitUntil("the refresh") { viewModel.iconStatusLiveData.value != null }
            viewModel.iconStatusLiveData.value == status
        }
        // No cross-signing keys have been uploaded yet.
        iconBecomes(UserXSigningIconStatus.XSigningNotEnableInAccount)

        val other = login().sessionParams.credentials
        // Requests are made with the second device's access token.
        val http = MatrixHttpClient(server.baseUrl(), other.accessToken)
        val generator = KeyPairGenerator.getInstance("Ed25519")
        val master = generator.generateKeyPair()
        val selfSigning = generator.generateKeyPair()
        // Matrix key format: the key id is "ed25519:" plus the key, and the value is the same
        // unpadded base64 key.
        fun key(usage: String, pair: KeyPair) = mapOf("user_id" to ALICE, "usage" to listOf(usage), "keys" to mapOf("ed25519:${raw(pair)}" to raw(pair)))
        // The master key goes up as it is, while the self-signing key is signed by the master key,
        // which is how Matrix ties the two together.
        http.post(http.client("/keys/device_signing/upload"), mapOf("master_key" to key("master", master),
                "self_signing_key" to sign(key("self_signing", selfSigning), master)))
        iconBecomes(UserXSigningIconStatus.XSigningIsEnableInAccount)

        @Suppress("UNCHECKED_CAST")
        val myDevice = ((http.post(http.client("/keys/query"), mapOf("device_keys" to mapOf(ALICE to emptyList<String>())))
                ["device_keys"] as Map<String, Any?>)[ALICE] as Map<String, Map<String, Any?>>)[session.sessionParams.deviceId]!!
        // Signing this device's keys with the self-signing key is what moves the icon to trusted.
        http.post(http.client("/keys/signatures/upload"), mapOf(ALICE to mapOf(session.sessionParams.deviceId to sign(myDevice, selfSigning))))
        iconBecomes(UserXSigningIconStatus.XSigningKeysAreTrusted)
    }

    /**
     * The JDK encodes an Ed25519 public key as X.509: a 12-byte header followed by the 32 key
     * bytes. For example, 44 encoded bytes keep their last 32, which gives 43 base64 characters.
     */
    private fun raw(pair: KeyPair): String = Base64.getEncoder().withoutPadding().encodeToString(pair.public.encoded.takeLast(32).toByteArray())

    private fun sign(obj: Map<String, Any?>, by: KeyPair): Map<String, Any?> {
        val signature = Signature.getInstance("Ed25519").run {
            initSign(by.private)
            // The signature covers the canonical JSON form that CanonicalJson.signable produces
            // for the map.
            update(CanonicalJson.signable(obj).toByteArray())
            Base64.getEncoder().withoutPadding().encodeToString(sign())
        }
        // The map addition puts in a signatures entry that holds only this one signature,
        // replacing any entry the map already had.
        return obj + ("signatures" to mapOf(ALICE to mapOf("ed25519:${raw(by)}" to signature)))
    }

    companion object {
        private const val ALICE = "@alice:localhost"
    }
}
