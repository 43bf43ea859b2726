/*
 * Tests forwarding two messages as one merged message, with Alice on a stub homeserver and a stub
 * GMS server. Two messages are sent in From, and ForwardNavigator.forwardMergedEvents starts the
 * forward screen with their ids. The test taps To and confirms, then waits until To's latest event
 * is a sent each.chat.merge message and opens it in MergeListActivity. Each screen is built from
 * the intent that nextStarted(app) returns.
 */
package ai.ralnerel.eachchat.android.chat.forward

import ai.ralnerel.eachchat.android.chat.room.merge.MergeListActivity
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.widget.TextView
import app.attachment.ViewIds
import app.crypto.keyshare.SessionManager
import app.router.ForwardNavigator
import app.sync.await
import app.sync.configureAndStart
import app.sync.sentEventId
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * Two messages that alice picked in a room are combined and forwarded on the /room/forward screen: a tap on the
 * target room and on the dialog's send; the merged message that arrives there opens at /room/merge/list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForwardScreenTest {

    private lateinit var server: HomeServer
    private lateinit var gms: GmsServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = HomeServer.start(0)
        gms = startGms(server.baseUrl())
        app = RuntimeEnvironment.getApplication()
        startRouter(app)
    }

    @After
    fun tearDown() {
        // Stops the sync that configureAndStart started, if a session is current.
        SessionManager.getOrCreate(app).getCurrentSession()?.stopSync()
        stopRouter(app)
        stopGms(gms)
        server.stop()
    }

    /**
     * Sends the text and returns its event id; the id is captured inside the wait's condition once
     * sentEventId finds it.
     */
    private fun send(room: Room, text: String): String {
        room.sendTextMessage(text)
        var id: String? = null
        waitUntil("$text sent") { sentEventId(room, text).also { id = it } != null }
        return id!!
    }

    @Test
    fun twoMessagesForwardedCombinedAndOpened() {
        val alice = signIn(app, server, "alice")
        val from = await<String> { alice.createRoom(CreateRoomParams().apply { name = "From" }, it) }
        val to = await<String> { alice.createRoom(CreateRoomParams().apply { name = "To" }, it) }
        // Each send waits until it is sent, so the ids are in the order first, second.
        val ids = arrayListOf(send(alice.getRoom(from)!!, "first"), send(alice.getRoom(from)!!, "second"))

        // Sync is started after both sends.
        alice.configureAndStart(app)
        waitUntil("To named") { alice.getRoomSummary(to)?.displayName == "To" }
        ForwardNavigator.forwardMergedEvents(ids, from)
        val forward = Robolectric.buildActivity(ForwardMatrixMessageActivity::class.java, nextStarted(app)).setup().get()
        // selectedEvents has size 1 because the two picked ids are held as a single combined
        // event.
        waitUntil("the rooms and the merged message") {
            forward.adapter.data.any { it.room.roomId == to } && forward.viewModel.selectedEvents.size == 1
        }
        // Adapter positions include header rows, so the header count is added to To's data index;
        // e.g. one header and To at index 1 give position 2.
        val row = forward.adapter.headerLayoutCount + forward.adapter.data.indexOfFirst { it.room.roomId == to }
        // Scrolling and then waiting for a view holder makes sure the row's view exists before the
        // click.
        forward.binding.recyclerView.scrollToPosition(row)
        waitUntil("the row of To") { forward.binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
        forward.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The confirm dialog names the target room.
        assertEquals("To", dialog.requireViewById<TextView>(ViewIds.user_name_tv).text.toString())
        dialog.requireViewById<TextView>(ViewIds.confirm_tv).performClick()
        waitUntil("the forward screen closes") { forward.isFinishing }

        val room = alice.getRoom(to)!!
        waitUntil("the merged message in To") {
            // Waits until To's latest event is sent and its clear content has msgtype
            // each.chat.merge.
            room.roomSummary()?.latestEvent?.root?.let { it.getClearContent()?.get("msgtype") == "each.chat.merge" && it.sendState.isSent() } == true
        }
        val merged = room.roomSummary()!!.latestEvent!!.root
        MergeListActivity.navigateToMerge(to, merged.eventId!!, merged)
        val list = Robolectric.buildActivity(MergeListActivity::class.java, nextStarted(app)).setup().get()
        waitUntil("the two messages listed") { list.adapter.data.size == 2 }
        // The merged message lists the two bodies in the order they were picked.
        assertEquals(listOf("first", "second"), list.adapter.data.map { it.event.getClearContent()?.get("body") })
    }
}
