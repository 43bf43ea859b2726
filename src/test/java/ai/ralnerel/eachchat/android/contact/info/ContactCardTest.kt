/*
 * Checks two contact cards under Robolectric: ContactInfoActivity opened by matrix id, and
 * UserInfoActivity opened by store user id, as the organisation tree opens it. Each test signs
 * alice in, opens her per-user store, seeds departments and users, and waits for the card's texts
 * before acting. bobsMemberCard holds the shared seeding and the wait, then passes the loaded card
 * to a block. Rows that open other screens are followed by building the next activity from the
 * intent nextStarted returns. tearDown closes the store databases that the tests open, then stops
 * the router and both servers.
 */
package ai.ralnerel.eachchat.android.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.content.Intent
import app.contacts.dao.ContactsRepository
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.store.StoreManager
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.view.View
import ai.ralnerel.eachchat.android.login.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ai.ralnerel.eachchat.android.base.bean.contacts.Email
import ai.ralnerel.eachchat.android.base.bean.contacts.Phone
import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipActivity
import ai.ralnerel.eachchat.R
import stubs.gms.GmsServer
import ai.ralnerel.eachchat.android.contact.edit.settings.UserInfoSettingActivity
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import stubs.homeserver.HomeServer

/**
 * The contact card (/contact/info) of bob, one of alice's contacts and a member of the organisation: his name and
 * chat account, then his department and title from the organisation store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactCardTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        // Set before any screen is built, so screens created in the tests find the context and
        // config here.
        AppGlobals.appContext = app
        AppGlobals.config = SessionManager.getOrCreate(app)
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
    }

    @After
    fun tearDown() {
        stopRouter(app)
        // Closes what openForUser opened in the test.
        StoreManager.closeDatabases()
        stopGms(gms)
        homeserver.stop()
    }

    @Test
    fun cardShowsContactWithDepartmentAndTitle() {
        signIn(app, homeserver, "alice")
        // Opened for alice's id before the department and user writes below.
        StoreManager.getInstance().openForUser(app, "@alice:localhost")
        // dep-eng's parentId places Engineering under the root department.
        DepartmentStore.saveDepartments(listOf(
            Department().apply { id = "dep-root"; displayName = "Example Org" },
            Department().apply { id = "dep-eng"; displayName = "Engineering"; parentId = "dep-root" }))
        // departmentId links bob to Engineering, and his matrixId is the one the card is opened
        // with below.
        UserStoreHelper.saveUsers(listOf(User().apply {
            id = "user-bob"; displayName = "Bob"; userTitle = "Head of Engineering"; matrixId = "@bob:localhost"
            departmentId = "dep-eng"
        }))
        // Makes bob one of alice's contacts, keyed by the same matrix id as his store user.
        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@bob:localhost").apply {
            contactId = "contact-bob"; displayName = "Bob"
        })

        // This card is keyed by the matrixId extra; the member card below uses userId with the
        // store id instead.
        val intent = Intent(app, ContactInfoActivity::class.java).putExtra("matrixId", "@bob:localhost")
        val card = Robolectric.buildActivity(ContactInfoActivity::class.java, intent).setup().get()
        val root = card.window.decorView
        // The name, the department and the title come in separately.
        waitUntil("bob's name, department and title") {
            // containsAll checks presence only, not order, since the parts arrive separately.
            shownTexts(root).containsAll(listOf("Bob", "@bob:localhost", "Engineering", "Head of Engineering"))
        }
    }

    /** An organisation member's card (/contact/info/user, as the organisation tree opens it) shows his department
     *  and title; "Send message" opens the direct room with him. */
    @Test
    fun memberCardOpensTheDirectChat() = bobsMemberCard { card ->
        card.findViewById<View>(R.id.btn_send_message)!!.performClick()
        // Only the target class of the started intent is checked, not which room it carries.
        assertEquals(RoomChatActivity::class.java.name, nextStarted(app).component!!.className)
    }

    /** The member card's "More information" row (shown as bob has an e-mail and a phone) opens /contact/more_info
     *  with them. */
    @Test
    fun memberCardOpensMoreInfo() = bobsMemberCard { card ->
        card.findViewById<View>(R.id.layout_more_info)!!.performClick()
        // use closes the activity controller when the block ends.
        Robolectric.buildActivity(MoreUserInfoActivity::class.java, nextStarted(app)).setup().use { more ->
            val root = more.get().window.decorView
            // The texts come from the Email and Phone entries seeded in bobsMemberCard.
            waitUntil("bob's e-mail and phone") { shownTexts(root).containsAll(listOf("bob@example.org", "+44 20 7946 0018")) }
        }
    }

    /** The member card's reporting relationship row opens /contact/reporting_relationship: alice, then bob. */
    @Test
    fun memberCardOpensTheReportingLine() = bobsMemberCard { card ->
        card.findViewById<View>(R.id.layout_reporting_relationship)!!.performClick()
        Robolectric.buildActivity(ReportingRelationshipActivity::class.java, nextStarted(app)).setup().use { line ->
            val root = line.get().window.decorView
            // Director is alice's title; she is bob's manager through his managerId.
            waitUntil("alice above bob") { shownTexts(root).containsAll(listOf("Alice", "Director", "Bob", "Head of Engineering")) }
            // Her index being lower means the manager is listed above the person who reports to
            // her.
            assertTrue(shownTexts(root).indexOf("Alice") < shownTexts(root).indexOf("Bob"))
        }
    }

    /** The member card's title-bar icon opens his settings (/contact/user_settings): "Add to my contacts" adds bob
     *  through the contacts API, then "Remove from my contacts" deletes him, each with its toast. */
    @Test
    fun memberSettingsAddThenDeleteTheContact() = bobsMemberCard { card ->
        Thread { AppDatabase.getDatabase(app).clearAllTables() }.apply { start() }.join()
        (card.binding.titleBar.rightView as ViewGroup).getChildAt(0).performClick()
        Robolectric.buildActivity(UserInfoSettingActivity::class.java, nextStarted(app)).setup().use { settings ->
            val button = settings.get().findViewById<TextView>(R.id.tv_add_or_delete_contact)!!
            // Add is offered because the database tables were cleared just before, on a separate
            // thread, as Room does not allow clearAllTables on the main thread.
            waitUntil("add offered") { button.text.toString() == "Add to my contacts" }
            button.performClick()
            // Both the toast and the flipped label are required, so a label change without the API
            // call's confirmation does not pass.
            waitUntil("bob added") { ShadowToast.getTextOfLatestToast() == "Added to my contacts" && button.text.toString() == "Remove from my contacts" }
            button.performClick()
            // The second click reverses the first, and the toast and label must both change back.
            waitUntil("bob deleted") { ShadowToast.getTextOfLatestToast() == "Contact deleted" && button.text.toString() == "Add to my contacts" }
        }
    }

    /** Bob, a member of Engineering reporting to alice, with an e-mail and a phone, on his member card. */
    private fun bobsMemberCard(block: (UserInfoActivity) -> Unit) {
        // Unlike the first test, alice is also seeded as a store user, at the root department, so
        // she can appear as bob's manager.
        signIn(app, homeserver, "alice")
        StoreManager.getInstance().openForUser(app, "@alice:localhost")
        DepartmentStore.saveDepartments(listOf(
            Department().apply { id = "dep-root"; displayName = "Example Org" },
            Department().apply { id = "dep-eng"; displayName = "Engineering"; parentId = "dep-root" }))
        UserStoreHelper.saveUsers(listOf(User().apply {
            id = "user-alice"; displayName = "Alice"; userTitle = "Director"; matrixId = "@alice:localhost"; departmentId = "dep-root"
        }, User().apply {
            id = "user-bob"; displayName = "Bob"; userTitle = "Head of Engineering"; matrixId = "@bob:localhost"
            // managerId refers to alice's store id, not to her matrix id.
            departmentId = "dep-eng"; managerId = "user-alice"
            emails = listOf(Email().apply { value = "bob@example.org"; type = "work" })
            phoneNumbers = listOf(Phone().apply { value = "+44 20 7946 0018"; type = "work" })
        }))
        // The userId extra carries the store id of the user the card shows.
        val intent = Intent(app, UserInfoActivity::class.java).putExtra("userId", "user-bob")
        Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().use { card ->
            val root = card.get().window.decorView
            // Waiting here means every caller's block gets a card that has already loaded.
            waitUntil("bob's department and title") { shownTexts(root).containsAll(listOf("Bob", "Engineering", "Head of Engineering")) }
            // The block runs inside use, so the card is still alive while it acts.
            block(card.get())
        }
    }
}
