/*
 * Under Robolectric, alice signs in with sync running, and within the test bob logs in to the same
 * homeserver and creates two rooms that invite her. Once both invites reach alice's session,
 * GroupInviteActivity is opened. Trip is accepted with its row's button and Dinner is declined
 * from RoomInviteDetailActivity, which is built from the intent the row click started. Every
 * session, bob's included, is kept in sessions so that tearDown stops each one's sync.
 */
package ai.ralnerel.eachchat.android.contact.invite

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppGlobals
import app.sync.await
import app.sync.configureAndStart
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/** Bob invites alice to two group rooms; on /contact/groups/invite she joins one, and declines the other on its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupInviteTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = HomeServer.start(0)
    /**
     * Filled during setUp and the test; tearDown stops every session in it.
     */
    private val sessions = mutableListOf<Session>()

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        // Alice's sync has to run so that bob's invitations reach her session.
        sessions += signIn(app, server, "alice").also { it.configureAndStart(app) }
        AppGlobals.appContext = app
    }

    @After
    fun tearDown() {
        sessions.forEach { it.stopSync() }
        stopRouter(app)
        server.stop()
    }

    @Test
    fun inviteIsJoinedInTheListAndDeclinedOnItsDetail() {
        val alice = sessions[0]
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        // Bob logs in directly through the SDK's authentication service, outside the app's sign-in
        // flow, and await turns the callback into the session.
        val bob = await<Session> { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        sessions += bob
        // Each room bob creates invites alice by her full user id, and the lambda returns the new
        // room id.
        val invite = { name: String ->
            await<String> { bob.createRoom(CreateRoomParams().apply { this.name = name; invitedUserIds += "@alice:localhost" }, it) }
        }
        val trip = invite("Trip")
        val dinner = invite("Dinner")
        // Waiting for both rooms in alice's session before opening the screen means the screen
        // starts with both invitations available.
        waitUntil("both invites") { alice.getRoom(trip) != null && alice.getRoom(dinner) != null }

        val screen = Robolectric.buildActivity(GroupInviteActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list_group_invite)!!
        // The row is looked up among the currently attached children each time, and is null until
        // it is laid out, so later waits never act on a stale view.
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shownTexts(it).contains(name) } }
        waitUntil("the two invitations") { row("Trip") != null && row("Dinner") != null }
        // Compared ignoring case, so only the wording is checked.
        assertTrue(shownTexts(row("Trip")!!).any { it.equals("Invited by bob", true) })

        row("Trip")!!.findViewById<View>(R.id.btn_accept)!!.performClick()
        // The join is confirmed in alice's own session before the row's label is checked.
        waitUntil("alice in Trip") { alice.getRoom(trip)?.roomSummary()?.membership == Membership.JOIN }
        waitUntil("Trip shown as accepted") { row("Trip")?.let { shownTexts(it).contains("Accepted") } == true }

        // A click on the row itself, not on its buttons, opens the invitation detail.
        row("Dinner")!!.performClick()
        val detail = Robolectric.buildActivity(RoomInviteDetailActivity::class.java, nextStarted(app)).setup().get()
        // The detail must show the room name and, ignoring case, the inviter's name.
        waitUntil("the detail") { shownTexts(detail.window.decorView).let { "Dinner" in it && it.any { t -> t.equals("bob", true) } } }
        detail.findViewById<View>(R.id.btn_refuse)!!.performClick()
        waitUntil("Dinner declined and the detail closed") {
            // Any membership other than INVITE counts as declined, and the detail must also be
            // finishing.
            alice.getRoom(dinner)?.roomSummary()?.membership != Membership.INVITE && detail.isFinishing
        }
    }
}
