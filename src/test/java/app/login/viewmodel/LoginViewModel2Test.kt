/*
 * Robolectric tests that drive the login view models against a local homeserver and GMS server,
 * both started fresh for every test. setUp starts the homeserver first because startGms needs its
 * base URL. tearDown signs out, resets the backup counter and stops both servers. Every test
 * begins with pickOrganisation, which searches for the organisation, loads its configuration and
 * then the homeserver's login flows. The test then signs in one way and checks the user id that
 * SessionManager reports. waitUntil idles the main looper on each poll, which is what lets values
 * posted to LiveData there become readable.
 */
package app.login.viewmodel

import app.sync.startGms
import app.sync.stopGms
import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.service.UserCenterService
import android.app.Application
import android.content.Context
import android.net.Uri
import ai.ralnerel.eachchat.wxapi.WXEntryActivity
import app.event.ThreePidLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import app.crypto.keyshare.SessionManager
import app.sync.RecordingBackupService
import app.sync.waitUntil
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import org.matrix.android.sdk.api.auth.data.Credentials
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.android.sdk.api.failure.MatrixError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.io.OutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModel2Test {

    private lateinit var homeserver: HomeServer
    /**
     * Started after the homeserver. startGms also sets the GMS system property and refreshes
     * NetWorkManager, and stopGms undoes both before the server stops.
     */
    private lateinit var gms: GmsServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
    }

    @After
    fun tearDown() {
        // The next test must start signed out: wrongPasswordIsReported expects getSessionId to be
        // null, and a leftover session would fail it.
        SessionManager.getOrCreate(RuntimeEnvironment.getApplication()).clearSession()
        // The counter lives in a companion object, so it outlives each test. Resetting it keeps
        // SessionSyncTest's check of exactly one start true whatever order the tests run in.
        RecordingBackupService.started = 0
        stopGms(gms)
        homeserver.stop()
    }

    /** The organisation screen's steps: search as you type, then its configuration; then the homeserver's flows. */
    private fun pickOrganisation(): LoginViewModel2 {
        val app = RuntimeEnvironment.getApplication()
        // route destroys any running router and starts it again for this application. The
        // password-change route must be added after that, or it would go to the router that was
        // just destroyed.
        RecordingBackupService.route(app)
        // A password login hands its password to this provider, which is how
        // organisationThenPasswordLogin can read it back from RecordingUserCenter.password.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/user_center/service/password/change"] = RouteMeta.build(RouteType.PROVIDER, RecordingUserCenter::class.java,
                    "/user_center/service/password/change", "user_center", -1, Int.MIN_VALUE)
        }
        val start = LoginStartViewModel()
        // "exam" is only a prefix typed so far. single() fails if the server answers with no
        // tenant or with several.
        start.searchOrg("exam")
        waitUntil("the tenant names") { start.orgResults.isNotEmpty() }
        assertEquals("Example Org", start.orgResults.single().tenantName)

        start.loginWithGms("Example Org")
        // Both results are needed before going on: the view model below takes its homeserver URL
        // and GMS settings from gmsResult.
        waitUntil("the configuration") { start.gmsResult.value != null && start.authSettingResult.value != null }

        val vm = LoginViewModel2(SessionManager.getOrCreate(app))
        vm.homeServerUrl = start.gmsResult.value!!.obj!!.matrix!!.homeServer
        vm.gmsResult = start.gmsResult.value!!.obj
        vm.loadHomeServerLoginFlows()
        // An error also ends the wait. The cast on the next line then fails at once instead of
        // waiting for the timeout.
        waitUntil("the login flows") { vm.loginFlowsLiveData.value != null || vm.error.value != null }
        val flows = vm.loginFlowsLiveData.value as LoginResult.LoginFlowSuccess
        // The message carries the whole flow result, so a failure shows which login types the
        // server offered.
        assertTrue(flows.toString(), "m.login.password" in (flows.result as org.matrix.android.sdk.api.auth.data.LoginFlowResult.Success).supportedLoginTypes)
        return vm
    }

    @Test
    fun organisationThenPasswordLogin() {
        val vm = pickOrganisation()
        vm.login("alice", "password")
        // Success arrives on the same LiveData that held the login flows, as LoginSuccess.
        waitUntil("the session") { vm.loginFlowsLiveData.value is LoginResult.LoginSuccess || vm.error.value != null }
        // Checked first so that a failed login shows its error rather than a mismatched session
        // id.
        assertEquals(null, vm.error.value)
        assertEquals("@alice:localhost", SessionManager.getSessionId())
        assertEquals("password", RecordingUserCenter.password)
        // The homeserver of its .well-known and the organisation's GMS server are what the program uses from now on.
        assertEquals(homeserver.baseUrl(), NetConstant.homeServerUrl().trimEnd('/'))
        // With the property that startGms set now cleared, NetConstant.baseUrl still has to give
        // the GMS URL. That only holds if the login stored it; stopGms clears the property again
        // in tearDown.
        System.clearProperty(NetConstant.GMS_PROPERTY)
        assertEquals(gms.url(), NetConstant.baseUrl())
    }

    @Test
    fun wrongPasswordIsReported() {
        val vm = pickOrganisation()
        vm.login("alice", "wrong")
        waitUntil("the failure") { vm.error.value != null }
        // The cast fails if the error is any failure other than a server error. M_FORBIDDEN is the
        // code for a rejected password.
        assertEquals(MatrixError.M_FORBIDDEN, (vm.error.value as Failure.ServerError).error.code)
        assertEquals(null, SessionManager.getSessionId())
    }

    @Test
    fun emailCodeLogin() {
        val vm = pickOrganisation()
        // The email code is sent through the older LoginViewModel, aimed at the same homeserver
        // through its LiveData.
        val form = LoginViewModel(RuntimeEnvironment.getApplication().resources)
        form.homeserverUrl.value = vm.homeServerUrl
        val printed = stdout { out ->
            form.sendEmailVerCode("alice@example.org")
            // The wait also requires the printed line to be in the captured output, so the regex
            // below is sure to find the code.
            waitUntil("the code") { form.verCodeResult.value != null && "login code" in out.toString() }
        }
        // Group 1 is the run of non-space characters after "is", that is, the code itself.
        val code = Regex("login code for email alice@example.org is (\\S+)").find(printed)!!.groupValues[1]
        vm.loginWithVerificationCode("m.login.verCode.email", "alice@example.org", code)
        waitUntil("the session") { vm.loginFlowsLiveData.value is LoginResult.LoginSuccess || vm.error.value != null }
        assertEquals("@alice:localhost", SessionManager.getSessionId())
    }

    @Test
    fun ssoLoginTokenOfTheDeepLink() {
        val vm = pickOrganisation()
        val form = LoginViewModel(RuntimeEnvironment.getApplication().resources)
        form.homeserverUrl.value = vm.homeServerUrl
        // The web page of the SSO redirect, signed in to as the user would; it redirects to the app's deep link.
        val post = URL(form.getSsoRedirectUrl()).openConnection() as HttpURLConnection
        // The redirect is not followed: its Location header is the app's deep link, and that link
        // is only read here.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("redirectUrl=eachchat%3A%2F%2Feachchat&user=bob&password=password".toByteArray()) }
        val link = Uri.parse(post.getHeaderField("Location"))
        // The !! fails the test if the deep link came back without a loginToken.
        vm.loginWithToken(link.getQueryParameter("loginToken")!!)
        waitUntil("the session") { vm.loginFlowsLiveData.value is LoginResult.LoginSuccess || vm.error.value != null }
        assertEquals("@bob:localhost", SessionManager.getSessionId())
    }

    @Test
    fun weChatLoginBindsToAnAccountThenSignsIn() {
        val vm = pickOrganisation()
        // WeChat hands its authorization to the app's entry screen (no WeChat app here: the test delivers it).
        val recorder = ThreePidLoginRecorder()
        // EventBus delivers on the posting thread by default, so onResp records the event before
        // it returns and the event can be read straight after.
        EventBus.getDefault().register(recorder)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).also {
            // The AppCompat theme is applied before setup() runs onCreate and builds the screen.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        entry.onResp(SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-alice"
        })
        // Unregistered at once, so that later posts cannot replace the recorded event.
        EventBus.getDefault().unregister(recorder)
        val event = recorder.event!!
        assertEquals("m.login.OAuth2.weixin", event.type)

        // The WeChat account is bound to no one yet: the screen asks to sign in to bind it.
        vm.loginWithCodeFlows(event.type!!, event.code!!, arrayListOf("m.login.password"))
        waitUntil("the bind prompt") { vm.loginFlowsLiveData.value is LoginResult.BindOAuthAccount || vm.error.value != null }
        // The prompt carries the OAuth type and code. BindThreePidViewModel gets them as its token
        // and secret.
        val prompt = vm.loginFlowsLiveData.value as LoginResult.BindOAuthAccount
        val bind = BindThreePidViewModel(RuntimeEnvironment.getApplication().resources).apply {
            oauthToken = prompt.type
            oauthSecret = prompt.code
        }
        // bind.onLoginSuccess runs once the password login succeeds, and it binds the OAuth
        // account to that user.
        vm.login("alice", "password", onSuccess = bind.onLoginSuccess)
        waitUntil("the binding") { bind.bindSuccess.value != null }
        assertTrue(bind.bindSuccess.value!!)

        // Bound: the next WeChat login signs in as Alice.
        SessionManager.getOrCreate(RuntimeEnvironment.getApplication()).clearSession()
        val again = pickOrganisation()
        // The same type and code are used again. Now that the account is bound, the result is
        // LoginSuccess rather than a bind prompt.
        again.loginWithCodeFlows(event.type!!, event.code!!, arrayListOf("m.login.password"))
        waitUntil("the session") { again.loginFlowsLiveData.value is LoginResult.LoginSuccess || again.error.value != null }
        assertEquals("@alice:localhost", SessionManager.getSessionId())
    }

    @Test
    fun webFallbackCredentials() {
        val vm = pickOrganisation()
        // What the fallback page's script posts, and hands to the screen as its login response.
        val post = URL(vm.homeServerUrl.trimEnd('/') + "/_matrix/client/r0/login").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            it.write("""{"type":"m.login.password","identifier":{"type":"m.id.user","user":"dave"},"password":"password"}""".toByteArray())
        }
        val reply = post.inputStream.bufferedReader().readText()
        // Moshi turns the JSON reply into the SDK's Credentials. The !! fails if the reply was
        // JSON null.
        val credentials = MoshiProvider.providesMoshi().adapter(Credentials::class.java).fromJson(reply)!!
        vm.submitCredentials(credentials)
        waitUntil("the session") { vm.loginFlowsLiveData.value is LoginResult.LoginSuccess || vm.error.value != null }
        assertEquals("@dave:localhost", SessionManager.getSessionId())
    }

    @Test
    fun resetPasswordThenLogin() {
        val vm = pickOrganisation()
        val reset = ResetPasswordViewModel()
        val printed = stdout { out ->
            reset.resetPassword(vm.safeLoginWizard, "carol@example.org", "new-password")
            waitUntil("the mail") { reset.events.value != null || reset.error.value != null }
        }
        assertEquals(EmailState.EmailSent("carol@example.org"), reset.events.value)
        // The link of the mail, followed by the user.
        val link = Regex("link (\\S+)\\)").find(printed)!!.groupValues[1]
        // Opening the link with a GET stands for the user following it. A 200 means it was
        // accepted before the confirmation step below.
        assertEquals(200, (URL(link).openConnection() as HttpURLConnection).responseCode)
        reset.resetPasswordMailConfirmed(vm.safeLoginWizard)
        // The events going back to Idle marks the new password as set.
        waitUntil("the new password") { reset.events.value == EmailState.Idle || reset.error.value != null }
        vm.login("carol", "new-password")
        waitUntil("the session") { vm.loginFlowsLiveData.value is LoginResult.LoginSuccess || vm.error.value != null }
        assertEquals("@carol:localhost", SessionManager.getSessionId())
    }
}

/** Hears the login event that the WeChat entry screen posts, as LoginFragment does. */
class ThreePidLoginRecorder {
    var event: ThreePidLoginEvent? = null

    @Subscribe
    fun onThreePidLogin(event: ThreePidLoginEvent) {
        this.event = event
    }
}

/** Runs the block with System.out copied into a buffer (the homeserver stand-in prints its codes and links there). */
fun stdout(block: (StringBuffer) -> Unit): String {
    // A StringBuffer is synchronized, so output written on other threads can be appended while the
    // test reads it inside waitUntil.
    val buffer = StringBuffer()
    val original = System.out
    // Each byte goes to the real stream, so the output still shows, and into the buffer as one
    // char. Autoflush is switched on.
    System.setOut(PrintStream(object : OutputStream() {
        override fun write(b: Int) {
            original.write(b)
            buffer.append(b.toChar())
        }
    }, true))
    // finally puts System.out back even when the block throws, as it does when waitUntil times
    // out.
    try {
        block(buffer)
    } finally {
        System.setOut(original)
    }
    return buffer.toString()
}

/**
 * Registered by pickOrganisation at the password-change route. It keeps the last password passed
 * to changePassword in a companion field that every instance shares.
 */
class RecordingUserCenter : UserCenterService {
    override fun init(context: Context?) = Unit
    override fun changePassword(authType: String, password: String, initPasswordRegex: String?) {
        Companion.password = password
    }
    companion object {
        var password: String? = null
    }
}
