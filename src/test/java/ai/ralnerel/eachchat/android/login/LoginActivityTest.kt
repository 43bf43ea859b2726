package ai.ralnerel.eachchat.android.login

import app.sync.startGms
import app.sync.stopGms
import ai.ralnerel.eachchat.android.home.HomeActivity
import ai.ralnerel.eachchat.android.login.fragment.LoginFragment
import ai.ralnerel.eachchat.android.login.ui.PrivacyPolicyDialog
import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.R as AppR
import app.crypto.keyshare.SessionManager
import app.usercenter.password.ChangePasswordUtils
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import app.chat.message.MessageServiceHolder
import app.chat.message.startBroker
import ai.ralnerel.eachchat.android.base.net.NetConstant
import io.moquette.broker.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A new user on the login screen: agrees to the policy, types the organisation, picks it from the search list,
 * signs in as alice and lands on home with the session stored; the user centre's password service hears of the
 * password login, and the modules connect to the broker (in-process Moquette) on alice's topic.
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

    @Test
    fun organisationThenPasswordLoginOpensHome() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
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
        activity.requireViewById<EditText>(AppR.id.et_account).setText("alice")
        activity.requireViewById<EditText>(AppR.id.et_password).setText("password")
        activity.requireViewById<CheckBox>(AppR.id.checkbox).isChecked = true
        activity.requireViewById<View>(AppR.id.btn_login).performClick()

        assertEquals(HomeActivity::class.java.name, nextStarted(app).component!!.className)
        assertEquals("@alice:localhost", SessionManager.getSessionId())
        waitUntil("the password-change service told of the login") { ChangePasswordUtils.getInstance().shouldShowChangePassword() }
        waitUntil("the MQTT subscription to alice's topic") { subscriptions.contains("@alice:localhost") }
    }
}
