/*
 * Runs under Robolectric with a homeserver, GMS, the router and alice's running sync, then checks
 * ContactsGroupChatActivity. Alice creates two rooms but saves only one to contacts, and she does
 * this after the screen is open, so the list has to pick up the change. The saved room is searched
 * by part of its name, the unsaved one must not be found, and back on the list a long press and
 * the popup's Remove entry delete it. Saving, listing and searching all complete asynchronously,
 * so each step polls with waitUntil before acting.
 */
package ai.ralnerel.eachchat.android.contact.group

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.attachment.SessionHolder
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.chat.room.base.RoomSettingModel
import app.sync.await
import app.sync.configureAndStart
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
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
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/** Alice's group rooms saved to contacts (/contact/groups), searched, and one removed again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactGroupsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A field initialiser, so every test instance gets its own server, because JUnit builds a new
     * instance for each test method.
     */
    private val server = HomeServer.start(0)
    private lateinit var gms: GmsServer
    private lateinit var alice: Session

    @Before
    fun setUp() {
        Utils.init(app)
        gms = startGms(server.baseUrl())
        startRouter(app)
        alice = signIn(app, server, "alice")
        // The screen takes the session from AppGlobals.config, which an earlier test class's direct appContext may leave unset.
        AppGlobals.config = SessionManager.getOrCreate(app)
        SessionHolder.initSession(gms.url())
        // Starts alice's sync so the rooms she creates reach her local store, which the screen
        // reads.
        alice.configureAndStart(app)
    }

    @After
    fun tearDown() {
        alice.stopSync()
        stopRouter(app)
        stopGms(gms)
        server.stop()
    }

    /**
     * Wraps the callback-based createRoom in await and returns the new room's id.
     */
    private fun room(name: String) = await<String> { alice.createRoom(CreateRoomParams().apply { this.name = name }, it) }

    @Test
    fun savedRoomsAreListedSearchedAndRemoved() {
        val project = room("Project")
        // Lunch is never saved; it serves as the room the search must not find.
        room("Lunch")
        // This DAO's getRoomIds is what the waits below read as the list of saved room ids.
        val rooms = AppDatabase.getDatabase(app).getTelephoneDao()
        // The screen is open first: its two first lists (saved ids, joined rooms) are built apart and the later may be the empty one.
        val screen = Robolectric.buildActivity(ContactsGroupChatActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list_group_chat)!!
        RoomSettingModel(project).saveToContact()
        // The database is checked before the screen, so a failed save is told apart from a failed
        // refresh.
        waitUntil("the room saved to contacts") { rooms.getRoomIds() == listOf(project) }
        waitUntil("the saved room listed") { shownTexts(list).contains("Project") }
        // Two rooms exist but only the saved one may appear.
        assertEquals(1, list.adapter!!.itemCount)

        // The title bar's first right-hand child opens the search page.
        screen.findViewById<ai.ralnerel.eachchat.android.base.ui.TitleBar>(R.id.title_bar)!!.rightView.getChildAt(0).performClick()
        waitUntil("the search page") { screen.findViewById<EditText>(R.id.et_search) != null }
        // A fragment from the middle of Project checks that partial matches are found.
        screen.findViewById<EditText>(R.id.et_search)!!.setText("roj")
        val found = screen.findViewById<RecyclerView>(R.id.list_group_searched)!!
        waitUntil("the room found") { shownTexts(found).contains("Project") }
        // Lunch is one of alice's rooms but is not saved, so finding none shows the search covers
        // only saved rooms.
        screen.findViewById<EditText>(R.id.et_search)!!.setText("Lunch")
        waitUntil("no unsaved room found") { found.adapter!!.itemCount == 0 }
        screen.onBackPressed()

        // Looked up again each time, as the view may be replaced after returning from the search
        // page.
        val shown = { screen.findViewById<RecyclerView>(R.id.list_group_chat) }
        // childCount waits for a laid-out row, not just an adapter item, because the long press
        // needs a real view.
        waitUntil("the list again") { shown()?.childCount == 1 }
        shown()!!.getChildAt(0).performLongClick()
        // Robolectric's shadow application keeps the last popup shown, which holds the row's menu.
        val menu = shadowOf(app).latestPopupWindow!!.contentView
        allViews(menu).first { it is android.widget.TextView && it.text == "Remove" }.performClick()
        // Both the saved id and the row must be gone.
        waitUntil("the room removed") { rooms.getRoomIds().isEmpty() && shown()!!.adapter!!.itemCount == 0 }
    }

    /**
     * Depth-first: each view comes before its children, and non-group views end the recursion.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
