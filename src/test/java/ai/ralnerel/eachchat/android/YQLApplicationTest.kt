package ai.ralnerel.eachchat.android

import ai.ralnerel.eachchat.android.base.net.NetConstant
import app.crypto.keyshare.SessionManager
import app.sync.RecordingBackupService
import app.sync.await
import app.sync.waitUntil
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubs.homeserver.HomeServer

/**
 * The manifest's application starts signed out; after a login has stored Alice's session, the application's
 * start (initMatrix) restores it as the current session and its sync reaches the homeserver.
 */
@RunWith(ManifestProvidersRunner::class)
class YQLApplicationTest {

    @Test
    fun startRestoresTheStoredSessionAndSyncs() {
        val app = RuntimeEnvironment.getApplication() as YQLApplication
        val manager = SessionManager.getOrCreate(app)
        // The singleton outlives a test class: a session that an earlier test left there is dropped, so the one
        // checked below is the one that the start restores.
        manager.clearSession()

        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(NetConstant.homeServerUrl()).build()
        await<Session> { manager.clientConfig.directAuthentication(config, "alice", "password", "test", it) }
        RecordingBackupService.route(app)

        // Started again with the stored login, as after a restart of the process.
        app.onCreate()

        val session = manager.getCurrentSession()!!
        assertEquals("@alice:localhost", session.myUserId)
        waitUntil("the restored session's first sync") { session.hasAlreadySynced() }
        session.stopSync()
    }

    companion object {
        private lateinit var server: HomeServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = HomeServer.start(0)
            System.setProperty(NetConstant.HOME_SERVER_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty(NetConstant.HOME_SERVER_PROPERTY)
            server.stop()
        }
    }
}
