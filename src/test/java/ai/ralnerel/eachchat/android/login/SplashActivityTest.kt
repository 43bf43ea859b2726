package ai.ralnerel.eachchat.android.login

import ai.ralnerel.eachchat.android.home.HomeActivity
import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs
import android.app.Activity
import android.app.Application
import android.content.Intent
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.router.AppNavigator
import app.sync.RecordingBackupService
import app.sync.await
import app.sync.waitUntil
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/**
 * The launcher opens login when signed out and home when a session is stored; the settings' sign-out (restartApp:
 * /app/splash with clearCredentials) signs out on the homeserver and ends at login with the stored session gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashActivityTest {

    private lateinit var server: HomeServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = HomeServer.start(0)
        app = RuntimeEnvironment.getApplication()
        startRouter(app)
    }

    @After
    fun tearDown() {
        stopRouter(app)
        server.stop()
    }

    @Test
    fun signedOutOpensLogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginScreen::class.java.name, nextStarted(app).component!!.className)
    }

    @Test
    fun storedSessionOpensHome() {
        signIn(app, server, "alice")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, nextStarted(app).component!!.className)
    }

    @Test
    fun signOutEndsAtLoginWithTheSessionCleared() {
        val alice = signIn(app, server, "alice")
        AppNavigator.openSplash(SplashActivityArgs(false, true, false, false, false))
        val splash = nextStarted(app)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)

        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        assertEquals(LoginScreen::class.java.name, nextStarted(app).component!!.className)
        val manager = SessionManager.getOrCreate(app)
        assertFalse(manager.clientConfig.isLoggedIn())
        assertNull(manager.getCurrentSession())
        val oldToken = MatrixHttpClient(server.baseUrl(), alice.sessionParams.credentials.accessToken)
        assertThrows(Failure.ServerError::class.java) { oldToken.get(oldToken.client("/account/whoami")) }
    }
}

/** Stands in for the login screen (LoginActivity, /login/login) in these tests. */
class LoginScreen : Activity()

/** Starts the program's router with the screens of start and sign-out at their routes (test screens for login). */
fun startRouter(app: Application) {
    RecordingBackupService.route(app)
    route("/app/splash", SplashActivity::class.java)
    route("/app/home", HomeActivity::class.java)
    route("/login/login", LoginScreen::class.java)
    AppGlobals.init(app, "ai.ralnerel.eachchat", "ai.ralnerel.eachchat")
}

/**
 * Forgets what a test left (the SessionManager and the router are kept for the whole process, the application is
 * new for each test): the stored session, and the router's application and routes.
 */
fun stopRouter(app: Application) {
    val manager = SessionManager.getOrCreate(app)
    manager.clientConfig.getSession()?.let { session -> await<Unit> { session.signOut(false, it) } }
    manager.clearSession()
    // A navigation still passing the interceptors (ARouter's pool) would start its screen in the next test.
    val pool = com.alibaba.android.arouter.thread.DefaultPoolExecutor.getInstance()
    waitUntil("the router's navigations") { pool.activeCount == 0 && pool.queue.isEmpty() }
    ARouter.getInstance().destroy()
    while (shadowOf(app).nextStartedActivity != null) Unit
}

/** Routes the path to this screen. */
fun route(path: String, type: Class<*>) {
    ARouter.getInstance().addRouteGroup {
        it[path] = RouteMeta.build(RouteType.ACTIVITY, type, path, path.split('/')[1], -1, Int.MIN_VALUE)
    }
}

/** Signs the user in through the program's SessionManager (the session is stored and held). */
fun signIn(app: Application, server: HomeServer, user: String): Session {
    val manager = SessionManager.getOrCreate(app)
    val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
    val session = await<Session> { manager.clientConfig.directAuthentication(config, user, "password", "test", it) }
    manager.startSession(session)
    return session
}

/** The next screen the program starts (routed screens start after the router's interceptor thread). */
fun nextStarted(app: Application): Intent {
    var started: Intent? = null
    waitUntil("the next screen") {
        started = shadowOf(app).nextStartedActivity
        started != null
    }
    return started!!
}
