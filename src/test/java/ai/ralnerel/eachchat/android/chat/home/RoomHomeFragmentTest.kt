package ai.ralnerel.eachchat.android.chat.home

import ai.ralnerel.eachchat.android.R
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import androidx.appcompat.app.AppCompatActivity
import app.chat.home.RoomSummaryWrap
import app.chat.home.RoomWrapComparator
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.sync.RecordingBackupService
import app.sync.await
import app.sync.configureAndStart
import app.sync.waitUntil
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/**
 * Alice, signed in and syncing, has the room list open; Bob invites her to a room, she joins, and his message makes
 * the room appear in her list with one unread message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomHomeFragmentTest {

    private lateinit var server: HomeServer
    private val sessions = mutableListOf<Session>()
    /** Closed after each test: a RoomHomeFragment left alive stays on the process-wide EventBus and takes later tests' picks. */
    private val hosts = mutableListOf<ActivityController<out AppCompatActivity>>()

    @Before
    fun setUp() {
        server = HomeServer.start(0)
    }

    @After
    fun tearDown() {
        hosts.forEach { it.close() }
        sessions.forEach { it.stopSync() }
        server.stop()
    }

    @Test
    fun joinedRoomWithAnUnreadMessageIsListedWithItsCount() {
        val (fragment, _) = roomWithAnUnreadMessage(AppCompatActivity::class.java)
        val list = fragment.binding.recyclerView
        assertEquals("Project", list.getChildAt(0).findViewById<TextView>(R.id.name_tv)!!.text.toString())
        assertEquals(1, fragment.viewModel.unreadCount.value)
    }

    /** The long-press menu marks the room read (read markers), pins it (the m.favourite tag) and hides it (AppConfig). */
    @Test
    fun longPressMenuMarksReadPinsAndHidesTheRoom() {
        val (fragment, roomId) = roomWithAnUnreadMessage(RoomListHost::class.java)
        val alice = sessions[0]
        menuItem(fragment, "Mark as read").performClick()
        waitUntil("the room read") { alice.getRoom(roomId)!!.roomSummary()!!.notificationCount == 0 }
        waitUntil("the row without unread count") { fragment.adapter.data[0].roomSummary.notificationCount == 0 }
        menuItem(fragment, "Pin").performClick()
        waitUntil("the room pinned") { alice.getRoom(roomId)!!.roomSummary()!!.isFavourite }
        waitUntil("the row pinned") { fragment.adapter.data[0].roomSummary.isFavourite }
        assertEquals("Unpin", menuItem(fragment, "Unpin").text.toString())
        // A list built for an earlier change is published once its rooms' mute states report; the delete waits for the last.
        var published = fragment.viewModel.roomData.value
        var since = System.currentTimeMillis()
        waitUntil("a settled list") {
            if (fragment.viewModel.roomData.value !== published) { published = fragment.viewModel.roomData.value; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 1500
        }
        menuItem(fragment, "Delete").performClick()
        waitUntil("the room hidden") { fragment.adapter.data.isEmpty() }
        assertTrue(AppConfig.getPendingRoomIds().split(",").contains(roomId))
    }

    /** A joined and a left room (neither an invite) compare in opposite signs both ways round. */
    @Test
    fun roomsOfDifferentMembershipCompareConsistently() {
        val joined = RoomSummaryWrap(RoomSummary("!a:localhost", membership = Membership.JOIN))
        val left = RoomSummaryWrap(RoomSummary("!b:localhost", membership = Membership.LEAVE))
        val comparator = RoomWrapComparator()
        assertEquals(-Integer.signum(comparator.compare(left, joined)), Integer.signum(comparator.compare(joined, left)))
    }

    /** Long-presses the first row and returns the item of the menu it shows with this text. */
    private fun menuItem(fragment: RoomHomeFragment, text: String): TextView {
        assertTrue(fragment.binding.recyclerView.getChildAt(0).performLongClick())
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        return (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<TextView>().first { it.text.toString() == text }
    }

    /**
     * Alice, signed in and syncing, has the room list open in a screen of this class; Bob invites her to a room, she
     * joins, and his message makes the room appear in her list with one unread message.
     */
    private fun roomWithAnUnreadMessage(host: Class<out AppCompatActivity>): Pair<RoomHomeFragment, String> {
        val app = RuntimeEnvironment.getApplication()
        RecordingBackupService.route(app)
        AppGlobals.init(app, "ai.ralnerel.eachchat", "ai.ralnerel.eachchat")
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        val manager = SessionManager.getOrCreate(app)
        val alice = await<Session> { manager.clientConfig.directAuthentication(config, "alice", "password", "test", it) }
        manager.startSession(alice)
        alice.configureAndStart(app)
        sessions += alice

        val activity = Robolectric.buildActivity(host).also { hosts += it }.setup().get()
        val fragment = RoomHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val bob = await<Session> { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        bob.configureAndStart(app)
        sessions += bob
        val roomId = await<String> { bob.createRoom(CreateRoomParams().apply { name = "Project" }, it) }
        await<Unit> { bob.getRoom(roomId)!!.invite("@alice:localhost", callback = it) }
        waitUntil("Alice's invite") { alice.getRoom(roomId) != null }
        await<Unit> { alice.joinRoom(roomId, callback = it) }
        bob.getRoom(roomId)!!.sendTextMessage("Hello Alice")

        val list = fragment.binding.recyclerView
        waitUntil("the room in Alice's list with one unread message") {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.unread_tv)!!.text.toString() == "1"
        }
        return fragment to roomId
    }
}

/** A plain screen of the program's base class (the room menu takes its display point), hosting the room list. */
class RoomListHost : BaseCompatActivity() {
    override fun init() = Unit
}
