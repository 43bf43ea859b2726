/*
 * Tests accepting a room invitation in two ways: through the invite screen's Accept button, and
 * through the view model's automatic acceptance. Both tests start from bobInvitesAlice, which
 * signs Alice in, authenticates Bob directly on the same server, and has Bob create "Project",
 * post a message and invite her. Every session it starts is added to sessions, so tearDown can
 * stop their sync before shutting down the router and the server.
 */
package ai.ralnerel.eachchat.android.chat.room.invite

import ai.ralnerel.eachchat.android.R
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.content.Intent
import android.widget.TextView
import a.a.a.a.d.roominvite.InviteViewModel
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import app.attachment.SessionHolder
import app.backup.prefs.AppConfig
import app.sync.await
import app.sync.configureAndStart
import app.sync.sentEventId
import app.sync.waitUntil
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/**
 * The invite detail screen (/room/invite) shows Bob's invitation to his room; Accept joins it and opens the room, which
 * shows Bob's earlier message at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteRoomActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = HomeServer.start(0)
    private val sessions = mutableListOf<Session>()

    @After
    fun tearDown() {
        sessions.forEach { it.stopSync() }
        stopRouter(app)
        server.stop()
    }

    @Test
    fun acceptJoinsTheRoomAndOpensIt() {
        val (alice, roomId) = bobInvitesAlice()
        // Maps /room/chat to RoomChatActivity before Accept is clicked, so the activity the button
        // starts can be checked below.
        route("/room/chat", RoomChatActivity::class.java)
        // The screen names the inviter from the session's user store, which profiles fill.
        alice.fetchUser("@bob:localhost")
        // fetchUser completes in the background, so the screen is built only once Bob is in the
        // user store.
        waitUntil("Bob's profile") { alice.getUser("@bob:localhost") != null }

        val screen = Robolectric.buildActivity(InviteRoomActivity::class.java,
                Intent(app, InviteRoomActivity::class.java).putExtra(InviteRoomActivity.ROOM_ID_KEY, roomId)).setup().get()
        assertEquals("Project", screen.findViewById<TextView>(R.id.nameTV)!!.text.toString())
        // Only the end of the text is checked, since the start names the inviter.
        assertTrue(screen.findViewById<TextView>(R.id.inviteTV)!!.text.toString().endsWith("invited you to chat"))
        screen.findViewById<TextView>(R.id.posBtn)!!.performClick()
        val opened = nextStarted(app)
        assertEquals(RoomChatActivity::class.java.name, opened.component!!.className)
        // The started intent must carry the same room id under key_room_id.
        assertEquals(roomId, opened.getStringExtra("key_room_id"))
        // This is checked without polling, so the join must already be in Alice's store when the
        // room screen is started.
        assertEquals(Membership.JOIN, alice.getRoom(roomId)!!.roomSummary()!!.membership)
        assertTrue(screen.isFinishing)
        val room = Robolectric.buildActivity(RoomChatActivity::class.java, opened).setup().get()
        // Bob sent the message before Alice joined, so this checks that the opened room loads
        // earlier history.
        waitUntil("Bob's earlier message") { "The plan is ready" in shownTexts(room.window.decorView) }
    }

    /** With auto-accept on, an invitation from a user of Alice's own server is accepted as the invite count updates. */
    @Test
    fun autoAcceptJoinsAnInviteFromTheOwnServer() {
        // Enabled before the invite exists, so the setting is already on when the view model first
        // sees the count change.
        AppConfig.setAutoAcceptInviteEnabled(true)
        val (alice, roomId) = bobInvitesAlice()
        val model = InviteViewModel(alice, AppDatabase.getDatabase(app).getUpdateTimeDao())
        // Every change to inviteCount calls autoAcceptInvites. observeForever needs no lifecycle
        // owner in the test.
        model.inviteCount.observeForever { model.autoAcceptInvites() }
        // Bob's id is on localhost, the same server as Alice's, which is the case the test name
        // covers.
        waitUntil("the invite accepted") { alice.getRoom(roomId)?.roomSummary()?.membership == Membership.JOIN }
    }

    /** Alice is signed in and syncing; Bob's room "Project", holding his message, invites her. */
    private fun bobInvitesAlice(): Pair<Session, String> {
        startRouter(app)
        val alice = signIn(app, server, "alice").also { sessions += it }
        alice.configureAndStart(app)
        SessionHolder.initSession("")
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        // Bob authenticates through the SDK's service rather than the app's sign-in helper, so he
        // is a second, independent session. await hands the callback to the call and returns its
        // result.
        val bob = await<Session> { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        bob.configureAndStart(app)
        sessions += bob
        val roomId = await<String> { bob.createRoom(CreateRoomParams().apply { name = "Project" }, it) }
        bob.getRoom(roomId)!!.sendTextMessage("The plan is ready")
        // The invite is sent only once the message has an event id, so the message is already in
        // the room's history before Alice is invited.
        waitUntil("Bob's message sent") { sentEventId(bob.getRoom(roomId)!!, "The plan is ready") != null }
        await<Unit> { bob.getRoom(roomId)!!.invite("@alice:localhost", callback = it) }
        // An inviter appears in Alice's summary only after her sync delivers the invite. Returning
        // earlier would let a test open the screen before the room is known.
        waitUntil("Alice's invite") { alice.getRoom(roomId)?.roomSummary()?.inviterId != null }
        return alice to roomId
    }
}
