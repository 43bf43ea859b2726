package ai.ralnerel.eachchat.android.login

import app.sync.startGms
import app.sync.stopGms
import ai.ralnerel.eachchat.android.home.HomeActivity
import ai.ralnerel.eachchat.android.login.fragment.LoginFragment
import ai.ralnerel.eachchat.android.login.fragment.LoginWebFragment
import ai.ralnerel.eachchat.android.login.ui.PrivacyPolicyDialog
import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.R as AppR
import app.crypto.keyshare.SessionManager
import app.login.viewmodel.LoginResult
import app.login.viewmodel.stdout
import login.dialog.ResetPasswordDialog
import app.usercenter.password.ChangePasswordUtils
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import app.chat.message.MessageServiceHolder
import app.chat.message.startBroker
import ai.ralnerel.eachchat.android.base.net.NetConstant
import io.moquette.broker.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A new user on the login screen: agrees to the policy, types the organisation, picks it from the search list,
 * signs in (by password, on the SSO page, or on the server's login page) and lands on home with the session stored
 * (or resets a forgotten password through the mailed link and is back at the sign-in form);
 * after the password login the user centre's password service hears of it, and the modules connect to the broker
 * (in-process Moquette) on alice's topic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    private lateinit var app: Application
    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer
    private val broker = Server()
    private val subscriptions = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
        startBroker(broker) { subscriptions += it }
        startRouter(app)
    }

    @After
    fun tearDown() {
        MessageServiceHolder.getInstance().disconnect()
        broker.stopServer()
        System.clearProperty(NetConstant.MQTT_PROPERTY)
        stopRouter(app)
        stopGms(gms)
        homeserver.stop()
    }

    /** Agrees to the policy and picks the organisation from the search list: the sign-in form opens. */
    private fun pickOrganisation(activity: LoginActivity) {
        val policy = activity.supportFragmentManager.findFragmentByTag(PrivacyPolicyDialog::class.simpleName)
                as DialogFragment
        policy.requireDialog().requireViewById<View>(AppR.id.btn_confirm).performClick()

        activity.requireViewById<EditText>(AppR.id.et_org_name).setText("Exam")
        val results = activity.requireViewById<RecyclerView>(AppR.id.list_org_search)
        waitUntil("the organisation in the search list") { results.childCount > 0 }
        results.getChildAt(0).performClick()

        waitUntil("the sign-in form") {
            activity.supportFragmentManager.findFragmentByTag(LoginFragment::class.java.simpleName)?.view != null
        }
    }

    @Test
    fun organisationThenPasswordLoginOpensHome() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        pickOrganisation(activity)
        activity.requireViewById<EditText>(AppR.id.et_account).setText("alice")
        activity.requireViewById<EditText>(AppR.id.et_password).setText("password")
        activity.requireViewById<CheckBox>(AppR.id.checkbox).isChecked = true
        activity.requireViewById<View>(AppR.id.btn_login).performClick()

        assertEquals(HomeActivity::class.java.name, nextStarted(app).component!!.className)
        assertEquals("@alice:localhost", SessionManager.getSessionId())
        waitUntil("the password-change service told of the login") { ChangePasswordUtils.getInstance().shouldShowChangePassword() }
        waitUntil("the MQTT subscription to alice's topic") { subscriptions.contains("@alice:localhost") }
    }

    @Test
    fun ssoPageRedirectsWithLoginTokenThenHome() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        pickOrganisation(activity)
        activity.requireViewById<CheckBox>(AppR.id.checkbox).isChecked = true
        activity.requireViewById<View>(AppR.id.iv_sso_login).performClick()

        // The web login screen opens the homeserver's SSO page.
        waitUntil("the web login screen") {
            activity.supportFragmentManager.findFragmentByTag(LoginWebFragment::class.java.simpleName)?.view != null
        }
        val webView = activity.requireViewById<WebView>(AppR.id.web_view)
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals(homeserver.baseUrl().trimEnd('/') + "/_matrix/client/r0/login/sso/redirect?redirectUrl=eachchat%3A%2F%2Feachchat", page)

        // Bob signs in on the page (its form, posted as the browser does); it redirects to the app's deep link.
        val post = URL(page).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("user=bob&password=password".toByteArray()) }
        val location = post.getHeaderField("Location")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, location))

        // The link comes back to the login screen, which logs in with its token.
        controller.newIntent(nextStarted(app))
        assertEquals(HomeActivity::class.java.name, nextStarted(app).component!!.className)
        assertEquals("@bob:localhost", SessionManager.getSessionId())
    }

    @Test
    fun fallbackPageHandsItsLoginToTheApp() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        pickOrganisation(activity)
        // No sign-in of the server is supported: confirming the dialog opens the server's login page.
        activity.viewModel.loginFlowsLiveData.value = LoginResult.LoginModeNotSupported()
        ShadowDialog.getLatestDialog().requireViewById<View>(AppR.id.btn_pos).performClick()
        waitUntil("the web login screen") {
            activity.supportFragmentManager.findFragmentByTag(LoginWebFragment::class.java.simpleName)?.view != null
        }
        val webView = activity.requireViewById<WebView>(AppR.id.web_view)
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals(homeserver.baseUrl().trimEnd('/') + "/_matrix/static/client/login/", page)

        // Dave signs in on the page; its script hands the login response to the app as a js: message.
        val post = URL(homeserver.baseUrl().trimEnd('/') + "/_matrix/client/r0/login").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use {
            it.write("""{"type":"m.login.password","identifier":{"type":"m.id.user","user":"dave"},"password":"password"}""".toByteArray())
        }
        val reply = post.inputStream.bufferedReader().readText()
        val message = "js:" + URLEncoder.encode("""{"action":"onLogin","credentials":$reply}""", "UTF-8")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, message))

        assertEquals(HomeActivity::class.java.name, nextStarted(app).component!!.className)
        assertEquals("@dave:localhost", SessionManager.getSessionId())
    }

    @Test
    fun passwordResetEndsAtTheSignInForm() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        pickOrganisation(activity)
        activity.requireViewById<View>(AppR.id.tv_forget_password).performClick()
        waitUntil("the reset form") { activity.findViewById<View>(AppR.id.et_new_password) != null }
        val send = activity.requireViewById<View>(AppR.id.btn_send_reset_email)
        send.performClick()
        assertEquals(activity.getString(AppR.string.user_email_hint), ShadowToast.getTextOfLatestToast())
        activity.requireViewById<EditText>(AppR.id.et_email).setText("carol@example.org")
        activity.requireViewById<EditText>(AppR.id.et_new_password).setText("new-password")
        val printed = stdout {
            send.performClick()
            waitUntil("the mail sent") { ShadowDialog.getLatestDialog() is ResetPasswordDialog }
        }
        // The user follows the mail's link, then confirms on the form: it gives way to "Password changed".
        assertEquals(200, (URL(Regex("link (\\S+)\\)").find(printed)!!.groupValues[1]).openConnection() as HttpURLConnection).responseCode)
        send.performClick()
        val back = activity.requireViewById<View>(AppR.id.btn_back_to_login)
        waitUntil("the success view") { back.isShown }
        back.performClick()
        waitUntil("the sign-in form") { activity.findViewById<View>(AppR.id.et_password)?.isShown == true }
    }
}
