/*
 * Runs the contact search screen against a live HomeServer. Alice signs in and starts syncing, the
 * process-wide contacts store is emptied and given bob, and a real direct room with bob is created
 * through RoomServiceImpl. Typing "bo" must list bob under both headings, and clicking his first
 * row must start the chat for that room. The close-contact search, opened through
 * ContactNavigator, must list him as well.
 */
package ai.ralnerel.eachchat.android.search

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import ai.ralnerel.eachchat.android.contact.search.CloseContactSearchActivity
import android.app.Application
import app.router.ContactNavigator
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.attachment.RoomServiceImpl
import app.contacts.dao.ContactsRepository
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.sync.await
import app.sync.configureAndStart
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/** The contact search (/app/search) as alice finds bob, her contact with a direct chat, and opens that chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsSearchTest {

    /**
     * The test runner builds a new instance for each test method, so each test gets its own
     * HomeServer, and tearDown stops it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val homeserver = HomeServer.start(0)

    @After
    fun tearDown() {
        stopRouter(app)
        homeserver.stop()
    }

    @Test
    fun typedNameFindsBobAndOpensTheChat() {
        Utils.init(app)
        startRouter(app)
        // These two routes are not registered by startRouter. They are added for the screens that
        // this search starts.
        route("/room/chat", RoomChatActivity::class.java)
        route("/contact/search/close_contact", CloseContactSearchActivity::class.java)
        AppGlobals.appContext = app
        AppGlobals.config = SessionManager.getOrCreate(app)
        val alice = signIn(app, homeserver, "alice")
        alice.configureAndStart(app)
        // The repository is a single instance kept for the whole process, so it is emptied before
        // bob is inserted as the only contact.
        ContactsRepository.getInstance().clear()
        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@bob:localhost", displayName = "Bob"))
        val roomId = await<String> { RoomServiceImpl().apply { init(app) }.startDirectChat("@bob:localhost", false, it) }
        // The search screen is opened only after sync has brought the room's summary with bob as
        // its sole other member.
        waitUntil("the direct room with bob") { alice.getRoom(roomId)?.roomSummary()?.otherMemberIds == listOf("@bob:localhost") }

        Robolectric.buildActivity(ContactsSearchActivity::class.java).setup().use { screen ->
            screen.get().findViewById<EditText>(R.id.et_search)!!.setText("bo")
            val list = screen.get().findViewById<RecyclerView>(R.id.search_result_rv)!!
            // The expected list alternates heading, row, heading, row, so child 1 is bob's row
            // under "Frequent contacts".
            val sections = listOf("Frequent contacts", "Bob", "My contacts", "Bob")
            waitUntil("bob under frequent contacts and my contacts") { shownTexts(list) == sections }
            list.getChildAt(1).performClick()
            // The started intent must carry the id of the room created above. That shows the row
            // opens the existing direct chat rather than a new one.
            assertEquals(roomId, nextStarted(app).getStringExtra("key_room_id"))
        }
        ContactNavigator.openCloseContactSearch("bo", true) // what the direct-chat section's "More" row opens
        Robolectric.buildActivity(CloseContactSearchActivity::class.java, nextStarted(app)).setup().use { screen ->
            val list = screen.get().findViewById<RecyclerView>(R.id.search_result_rv)!!
            waitUntil("bob among the close contacts") { "Bob" in shownTexts(list) }
        }
        // Sync was started by configureAndStart. Stopping it here ends it before the next test
        // runs.
        alice.stopSync()
    }
}
