package ai.ralnerel.eachchat.android.contacts

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.db.UserCache
import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import ai.ralnerel.eachchat.android.home.HomeActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.contacts.api.ContactServiceV2
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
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

/** Texts of the shown views under [view], in order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The contacts tab of home, as alice: the header rows, then her contacts, which the tab syncs from the GMS
 * stand-in into the contacts store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsTabTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer
    private val screen = Robolectric.buildActivity(HomeActivity::class.java)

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
        screen.close()
        stopRouter(app)
        stopGms(gms)
        homeserver.stop()
    }

    private fun homeWithBob(): HomeActivity {
        signIn(app, homeserver, "alice")
        runBlocking {
            ContactServiceV2.createService().queryContactInfo(ContactsDisplayBeanV2().apply {
                matrixId = "@bob:localhost"; nickName = "Bob"; title = "Head of Engineering"
            })
        }
        UserCache.setAppCustom("1")
        val home = screen.setup().get()
        waitUntil("bob in the contact list") { shownTexts(home.findViewById(R.id.real_contact_rv)!!).contains("Bob") }
        return home
    }

    @Test
    fun tabShowsHeaderRowsAndSyncedContacts() {
        val list = homeWithBob().findViewById<View>(R.id.real_contact_rv)!!
        // Bob's row and his title come in separately.
        val rows = listOf("Group invitations", "My contacts", "Group chats", "Organisation", "Bob", "Head of Engineering")
        waitUntil("bob and his title in the contact list") { shownTexts(list) == rows }
    }

    /** C7: the "My contacts" row lists alice's contacts; tapping one opens its contact card. */
    @Test
    fun myContactsListsContactsAndOpensTheCard() {
        route("/contact/my/contacts", MyContactsActivity::class.java)
        route("/contact/info", ContactInfoActivity::class.java)
        homeWithBob().findViewById<View>(R.id.my_contact_ll)!!.performClick()
        waitUntil("my contacts started") { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MyContactsActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(MyContactsActivity::class.java, opened).setup().use { myContacts ->
            val list = myContacts.get().findViewById<ViewGroup>(R.id.my_contacts_rv)!!
            waitUntil("bob in my contacts") { shownTexts(list).contains("Bob") }
            waitUntil("loading dismissed") { myContacts.get().loadingDialog?.isShowing != true }
            list.getChildAt(0).performClick()
            waitUntil("the card started") { shadowOf(app).peekNextStartedActivity() != null }
            val card = shadowOf(app).nextStartedActivity
            assertEquals(ContactInfoActivity::class.java.name, card.component!!.className)
            assertEquals("@bob:localhost", card.getStringExtra("matrixId"))
        }
    }
}
