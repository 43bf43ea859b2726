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
import ai.ralnerel.eachchat.R
import stubs.gms.GmsServer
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
        AppGlobals.appContext = app
        AppGlobals.config = SessionManager.getOrCreate(app)
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
    }

    @After
    fun tearDown() {
        stopRouter(app)
        StoreManager.closeDatabases()
        stopGms(gms)
        homeserver.stop()
    }

    @Test
    fun cardShowsContactWithDepartmentAndTitle() {
        signIn(app, homeserver, "alice")
        StoreManager.getInstance().openForUser(app, "@alice:localhost")
        DepartmentStore.saveDepartments(listOf(
            Department().apply { id = "dep-root"; displayName = "Example Org" },
            Department().apply { id = "dep-eng"; displayName = "Engineering"; parentId = "dep-root" }))
        UserStoreHelper.saveUsers(listOf(User().apply {
            id = "user-bob"; displayName = "Bob"; userTitle = "Head of Engineering"; matrixId = "@bob:localhost"
            departmentId = "dep-eng"
        }))
        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@bob:localhost").apply {
            contactId = "contact-bob"; displayName = "Bob"
        })

        val intent = Intent(app, ContactInfoActivity::class.java).putExtra("matrixId", "@bob:localhost")
        val card = Robolectric.buildActivity(ContactInfoActivity::class.java, intent).setup().get()
        val root = card.window.decorView
        // The name, the department and the title come in separately.
        waitUntil("bob's name, department and title") {
            shownTexts(root).containsAll(listOf("Bob", "@bob:localhost", "Engineering", "Head of Engineering"))
        }
    }

    /** C3: an organisation member's card (/contact/info/user, as the organisation tree opens it) shows his department
     *  and title; "Send message" opens the direct room with him. */
    @Test
    fun memberCardOpensTheDirectChat() {
        signIn(app, homeserver, "alice")
        StoreManager.getInstance().openForUser(app, "@alice:localhost")
        DepartmentStore.saveDepartments(listOf(
            Department().apply { id = "dep-root"; displayName = "Example Org" },
            Department().apply { id = "dep-eng"; displayName = "Engineering"; parentId = "dep-root" }))
        UserStoreHelper.saveUsers(listOf(User().apply {
            id = "user-bob"; displayName = "Bob"; userTitle = "Head of Engineering"; matrixId = "@bob:localhost"
            departmentId = "dep-eng"
        }))
        val intent = Intent(app, UserInfoActivity::class.java).putExtra("userId", "user-bob")
        Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().use { card ->
            val root = card.get().window.decorView
            waitUntil("bob's department and title") { shownTexts(root).containsAll(listOf("Bob", "Engineering", "Head of Engineering")) }
            card.get().findViewById<View>(R.id.btn_send_message)!!.performClick()
            assertEquals(RoomChatActivity::class.java.name, nextStarted(app).component!!.className)
        }
    }
}
