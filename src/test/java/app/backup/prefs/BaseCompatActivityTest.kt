package app.backup.prefs

import ai.ralnerel.eachchat.android.home.HomeActivity
import ai.ralnerel.eachchat.android.login.LoginScreen
import ai.ralnerel.eachchat.android.login.SplashActivity
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import app.crypto.keyshare.SessionManager
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/**
 * A screen on this base (home) meets a token that the homeserver no longer knows: it returns to the launcher, which
 * forgets the stored session and opens login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseCompatActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = HomeServer.start(0)
    private val home = Robolectric.buildActivity(HomeActivity::class.java)

    /** The screen is closed: left resumed, it would go on observing the process-wide global errors in later tests. */
    @After
    fun tearDown() {
        home.close()
        stopRouter(app)
        server.stop()
    }

    @Test
    fun invalidTokenEndsAtLoginWithTheSessionCleared() {
        startRouter(app)
        val alice = signIn(app, server, "alice")
        home.setup()

        val revoke = MatrixHttpClient(server.baseUrl(), alice.sessionParams.credentials.accessToken)
        revoke.post(revoke.client("/logout"))
        alice.startSync()
        val splash = nextStarted(app)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)

        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        // Each open screen on this base (earlier tests leave some) hears the error and starts the launcher too.
        val next = generateSequence { nextStarted(app) }.first { it.component!!.className != SplashActivity::class.java.name }
        assertEquals(LoginScreen::class.java.name, next.component!!.className)
        val manager = SessionManager.getOrCreate(app)
        assertFalse(manager.clientConfig.isLoggedIn())
        assertNull(manager.getCurrentSession())
    }
}
