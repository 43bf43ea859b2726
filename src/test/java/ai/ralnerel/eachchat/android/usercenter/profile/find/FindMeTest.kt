/*
 * Signs a user in against a stub homeserver, opens the find-me home activity and finds its single
 * home fragment, then tracks the e-mail sharing state through the label on the first e-mail row's
 * action button. It turns sharing off through the confirmation dialog and then turns it on again.
 * For the second step it captures printed output, pulls the validation link from it, fetches that
 * link, and continues on the confirm fragment. The router and server are started in the test and
 * stopped in tearDown.
 */
package ai.ralnerel.eachchat.android.usercenter.profile.find

import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.widget.TextView
import app.crypto.keyshare.SessionManager
import app.login.viewmodel.stdout
import app.resources.AppGlobals
import app.sync.waitUntil
import app.usercenter.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.homeserver.HomeServer
import java.net.URL

/** Alice stops sharing her e-mail on the identity service from /user_center/find/me/home, then shares it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindMeTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server, which
     * tearDown stops.
     */
    private val homeserver = HomeServer.start(0)

    /**
     * Runs after the test whether it passed or failed, so neither the router nor the server
     * outlives it.
     */
    @After
    fun tearDown() {
        stopRouter(app)
        homeserver.stop()
    }

    @Test
    fun emailSharingStoppedAndTurnedOnAgain() {
        startRouter(app)
        AppGlobals.config = SessionManager.getOrCreate(app)
        signIn(app, homeserver, "alice")
        val screen = Robolectric.buildActivity(FindMeHomeActivity::class.java).setup().get()
        val home = screen.supportFragmentManager.fragments.filterIsInstance<FindMeHomeFragment>().single()
        // Re-reads the row on every call rather than keeping a reference, and yields null while
        // the container has no child, so the waits below keep polling instead of throwing.
        fun emailAction() = home.viewBinding.emailContainerFl.getChildAt(0)?.findViewById<TextView>(R.id.operate_tv)
        // The label reads turn_off_sharing while the e-mail is shared, and shared once sharing is
        // off.
        waitUntil("her e-mail shown as shared") { emailAction()?.text == app.getString(R.string.turn_off_sharing) }
        emailAction()!!.performClick()
        // The latest dialog is the one opened by the click above, and btn_pos confirms it.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        waitUntil("sharing off on the identity service") { emailAction()?.text == app.getString(R.string.shared) }
        // The second click asks to share again, and the block waits until the captured output
        // holds the validation mail's text.
        val printed = stdout { out ->
            emailAction()!!.performClick()
            waitUntil("the validation mail") { "identity validation" in out.toString() }
        }
        // The regex takes the non-space run after "link " up to a closing parenthesis, so for
        // "(link abc)" group 1 is "abc". The !! throws if no link was printed.
        URL(Regex("link (\\S+)\\)").find(printed)!!.groupValues[1]).readText() // alice follows the link in the mail
        // Gives null while no confirm fragment is attached, which keeps the wait below polling.
        fun confirm() = screen.supportFragmentManager.fragments.filterIsInstance<EmailSharingConfirmFragment>().singleOrNull()
        waitUntil("the confirm screen") { confirm() != null }
        confirm()!!.viewBinding.btnContinue.performClick()
        waitUntil("shared again") { emailAction()?.text == app.getString(R.string.turn_off_sharing) }
    }
}
