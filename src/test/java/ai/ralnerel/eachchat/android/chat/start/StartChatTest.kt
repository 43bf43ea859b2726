/*
 * Drives the start-chat flow from the room list. Per test, alice signs in and is configured and
 * started, and the contacts repository is reset to hold only Bob. startChatScreen adds a
 * RoomHomeFragment to the RoomListHost activity, clicks its start-chat button, checks the started
 * intent targets StartChatActivity, builds it and waits for Bob's row. One test picks Bob in the
 * member picker to create a group and checks on the homeserver that he was invited. The other taps
 * his row and checks the opened room is alice's direct room with him.
 */
package ai.ralnerel.eachchat.android.chat.start

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import ai.ralnerel.eachchat.android.chat.home.RoomListHost
import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contacts.dao.ContactsRepository
import app.sync.configureAndStart
import app.sync.waitUntil
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/** From the room list: its start-chat button opens /room/start/chat, whose group entry picks bob for a new room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartChatTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = HomeServer.start(0)
    private lateinit var alice: Session
    /** Closed after each test: a RoomHomeFragment left alive stays on the process-wide EventBus and takes later tests' picks. */
    private val host = Robolectric.buildActivity(RoomListHost::class.java)

    @Before
    fun setUp() {
        startRouter(app)
        alice = signIn(app, server, "alice")
        // Paired with stopSync in tearDown, so sync does not outlive the test's server.
        alice.configureAndStart(app)
        // Cleared first so contacts left by earlier tests in the same process add no rows; Bob's
        // remarkName "Bob" is the text every later wait matches on.
        ContactsRepository.getInstance().clear()
        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@bob:localhost", remarkName = "Bob"))
    }

    @After
    fun tearDown() {
        host.close()
        alice.stopSync()
        stopRouter(app)
        server.stop()
    }

    /** The start-chat screen, opened from the room list's button. */
    fun startChatScreen(): StartChatActivity {
        val fragment = RoomHomeFragment()
        // commitNow adds the fragment synchronously, so its binding exists for the button click on
        // the next line.
        host.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.startChatButton.performClick()
        val intent = nextStarted(app)
        // Confirms the button routed to StartChatActivity before that same intent is used to build
        // the screen.
        assertEquals(StartChatActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(StartChatActivity::class.java, intent).setup().get()
        waitUntil("bob listed") { shownTexts(screen.binding.recyclerView).contains("Bob") }
        return screen
    }

    @Test
    fun groupPickedFromStartChatBecomesARoomWithBobInvited() {
        startChatScreen().findViewById<View>(R.id.start_group_ll)!!.performClick()
        val picker = Robolectric.buildActivity(SelectMemberActivity::class.java, nextStarted(app)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("bob in the picker") { shownTexts(list).contains("Bob") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { shownTexts(it).contains("Bob") }
            .findViewById<View>(R.id.check_view)!!.performClick()
        // The picked count reaching "1" shows the click registered before the selection is
        // confirmed.
        waitUntil("one picked") { picker.binding.personCountTv.text == "1" }
        picker.binding.confirmBtn.performClick()

        // The intent that opens the new room's chat carries its id under key_room_id.
        val roomId = nextStarted(app).getStringExtra("key_room_id")!!
        val http = MatrixHttpClient(server.baseUrl(), alice.sessionParams.credentials.accessToken)
        // Bob is only invited, not joined, so his membership on the server is "invite".
        assertEquals("invite", http.get(http.client("/rooms/$roomId/state/m.room.member/@bob:localhost"))["membership"])
    }

    @Test
    fun contactRowOpensADirectChatWithThem() {
        val screen = startChatScreen()
        val list = screen.binding.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { shownTexts(it).contains("Bob") }.performClick()
        val roomId = nextStarted(app).getStringExtra("key_room_id")!!
        // The room the row opened must be the one the SDK records as alice's direct room with bob.
        assertEquals(roomId, alice.getExistingDirectRoomWithUser("@bob:localhost"))
    }
}
