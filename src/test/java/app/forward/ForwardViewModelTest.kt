/*
 * Runs one homeserver with two sessions. Alice is signed in through the app's helper, while bob
 * logs in directly through the SDK's DefaultAuthenticationService and then syncs. Alice sends two
 * messages into one room and invites bob to another; bob joins only after his sync shows the
 * invite. ForwardViewModel builds the merged message from the two event ids and sends it, and the
 * test reads bob's room summary until its latest event is of the merge type. bob is nullable, so
 * tearDown stops his sync only if the test got that far.
 */
package app.forward

import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import ai.ralnerel.eachchat.android.matrix.bean.MessageMergeContent
import android.app.Application
import app.sync.await
import app.sync.configureAndStart
import app.sync.waitUntil
import app.sync.sentEventId
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/**
 * Alice combines two messages of one room into a merged message and forwards it to a room she shares with Bob;
 * Bob's /sync brings the merged message with both messages in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForwardViewModelTest {

    private lateinit var server: HomeServer
    private lateinit var app: Application
    private var bob: Session? = null

    @Before
    fun setUp() {
        server = HomeServer.start(0)
        app = RuntimeEnvironment.getApplication()
        startRouter(app)
    }

    @After
    fun tearDown() {
        bob?.stopSync()
        stopRouter(app)
        server.stop()
    }

    /**
     * Sends the text, then polls until the room reports an event id for it, and returns that id.
     */
    private fun send(room: Room, text: String): String {
        room.sendTextMessage(text)
        var id: String? = null
        waitUntil("$text sent") {
            id = sentEventId(room, text)
            id != null
        }
        return id!!
    }

    @Test
    fun twoMessagesCombinedReachBob() {
        val alice = signIn(app, server, "alice")
        val from = await<String> { alice.createRoom(CreateRoomParams().apply { name = "From" }, it) }
        val to = await<String> { alice.createRoom(CreateRoomParams().apply { name = "To" }, it) }
        // The invite is sent before bob has a session; the wait on his sync below is what picks it
        // up.
        await<Unit> { alice.getRoom(to)!!.invite("@bob:localhost", callback = it) }
        val ids = arrayListOf(send(alice.getRoom(from)!!, "first"), send(alice.getRoom(from)!!, "second"))

        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        bob = await<Session> { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        bob!!.configureAndStart(app)
        waitUntil("Bob's invite") { bob!!.getRoom(to) != null }
        // bob joins so that events sent to the room later, such as the forwarded message, reach
        // his session.
        await<Unit> { bob!!.joinRoom(to, callback = it) }

        val viewModel = ForwardViewModel()
        // Passed the two event ids, an empty second list and the source room id; the wait below
        // needs exactly one selected event to come of them.
        viewModel.prepareMergeMessage(ids, arrayListOf(), from)
        waitUntil("the merged message") { viewModel.selectedEvents.size == 1 }
        viewModel.forwardToRoom(to, null)
        var merged: MessageMergeContent? = null
        // Only a latest event whose msgtype is each.chat.merge is parsed; any other latest event,
        // such as bob's own join, keeps the wait going.
        waitUntil("the merged message in Bob's room") {
            merged = bob!!.getRoom(to)?.roomSummary()?.latestEvent?.root?.getClearContent()?.takeIf { it["msgtype"] == "each.chat.merge" }.toModel()
            merged != null
        }
        // Order is checked: the merged message must hold the messages in the order they were sent.
        assertEquals(listOf("first", "second"), merged!!.events!!.map { it.content!!["body"] })
        assertEquals(from, merged!!.fromRoomId)
    }
}
