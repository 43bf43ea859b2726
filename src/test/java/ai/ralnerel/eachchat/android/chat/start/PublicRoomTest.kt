/*
 * Tests that alice finds and joins a public room that bob creates, once from the start-chat
 * screen's directory entry and once from the directory search. Each test instance starts its own
 * HomeServer and GMS server, and setUp signs alice into the app and bob in directly through the
 * SDK. The row helper waits until some laid-out row shows a text and returns that row.
 * membershipWhenOpened first checks the chat screen was started for bob's room, then reads alice's
 * membership from the homeserver's room state with her own token.
 */
package ai.ralnerel.eachchat.android.chat.start

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.detail.PublicJoinActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.search.SearchPublicRoomActivity
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.attachment.SessionHolder
import app.sync.await
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.RoomDirectoryVisibility
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer
import java.time.Duration

/** Bob's public room is found by alice in the directory (browsed from start chat, or searched) and joined. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicRoomTest {

    /**
     * These field initialisers run once per test, because JUnit creates a new instance of the
     * class for each test method, so every test gets its own server.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = HomeServer.start(0)
    private val gms = startGms(server.baseUrl())
    private lateinit var alice: Session
    private lateinit var roomId: String

    @Before
    fun setUp() {
        startRouter(app)
        alice = signIn(app, server, "alice")
        SessionHolder.initSession(server.baseUrl()) // as the login screen does
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        // Bob authenticates directly through the SDK's DefaultAuthenticationService with a
        // password, not through the app's screens, so only alice is the app's signed-in user.
        val bob = await<Session> { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        // Visibility PUBLIC puts the room in the directory that alice browses and searches; its
        // name "Lobby" is what the rows and join screen show.
        roomId = await { bob.createRoom(CreateRoomParams().apply { name = "Lobby"; visibility = RoomDirectoryVisibility.PUBLIC }, it) }
    }

    @After
    fun tearDown() {
        stopRouter(app)
        stopGms(gms)
        server.stop()
    }

    private fun row(list: RecyclerView, text: String): View {
        // The wait ends once any row shows the text; the row is then looked up among the
        // RecyclerView's current children only, and first throws if none matches.
        waitUntil("$text listed") { shownTexts(list).contains(text) }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { shownTexts(it).contains(text) }
    }

    /** Alice's membership of bob's room on the homeserver, once the room's chat screen has opened. */
    private fun membershipWhenOpened(): Any? {
        // The chat screen counts as opened when the next started intent carries bob's room id
        // under key_room_id; this is asserted before the server is asked.
        assertEquals(roomId, nextStarted(app).getStringExtra("key_room_id"))
        // Querying the homeserver with alice's access token reads the membership as the server
        // holds it, not as the app's local state shows it.
        val http = MatrixHttpClient(server.baseUrl(), alice.sessionParams.credentials.accessToken)
        // Returns the "membership" field of alice's m.room.member state event in the room, which
        // is "join" once the join went through.
        return http.get(http.client("/rooms/$roomId/state/m.room.member/@alice:localhost"))["membership"]
    }

    @Test
    fun directoryOpenedFromStartChatJoinsTheRoom() {
        // Built without an intent, as the start-chat screen needs no extras here.
        val start = Robolectric.buildActivity(StartChatActivity::class.java).setup().get()
        // The directory entry appears asynchronously, so it is polled for before the click.
        waitUntil("the header") { start.findViewById<View>(R.id.join_group_ll) != null }
        start.findViewById<View>(R.id.join_group_ll)!!.performClick()
        val directory = Robolectric.buildActivity(PublicRoomActivity::class.java, nextStarted(app)).setup().get()
        row(directory.findViewById(R.id.recyclerView)!!, "Lobby(1)").findViewById<View>(R.id.joinBtn)!!.performClick()
        assertEquals("join", membershipWhenOpened())
    }

    @Test
    fun searchedRoomIsJoinedFromItsJoinScreen() {
        val search = Robolectric.buildActivity(SearchPublicRoomActivity::class.java).setup().get()
        search.binding.searchTitleBar.etSearch.setText("lob")
        // Idling the main looper for 500 ms of virtual time runs whatever the text change posted
        // with a delay up to then, before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        row(search.binding.recyclerView, "Lobby(1)").performClick()
        val join = Robolectric.buildActivity(PublicJoinActivity::class.java, nextStarted(app)).setup().get()
        // The join screen shows the bare room name, while the search row showed "Lobby(1)".
        assertEquals("Lobby", join.binding.roomNameTV.text.toString())
        join.binding.joinBtn.performClick()
        assertEquals("join", membershipWhenOpened())
    }
}
