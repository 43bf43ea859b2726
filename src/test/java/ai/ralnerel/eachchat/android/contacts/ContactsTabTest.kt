/*
 * Tests home's contacts tab and the contact screens reached from it, signed in as alice against a
 * local homeserver and GMS server. setUp empties the process-wide Room database, and helpers build
 * on each other: homeWithBob, bobsCard, then bobsSettings. Each helper signs in, creates bob
 * through the contacts API, opens a screen and hands it to the test. Clicks only record started
 * intents, so tests register targets with route, read the intent with nextStarted and build the
 * next activity themselves. Data loads asynchronously, so expectations are polled with waitUntil,
 * and shownTexts serves as the shared reader of visible text for all these tests.
 */
package ai.ralnerel.eachchat.android.contacts

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.db.UserCache
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter
import ai.ralnerel.eachchat.android.contact.add.home.ContactAddHomeActivity
import ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchActivity
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
import ai.ralnerel.eachchat.android.contact.edit.settings.ContactSettingsActivity
import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.contact.preview.ContactAvatarPreviewActivity
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactSearchActivity
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import ai.ralnerel.eachchat.android.contact.search.SearchMoreMyContactsActivity
import ai.ralnerel.eachchat.android.home.HomeActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.contacts.api.ContactServiceV2
import app.contact.listener.TitleBarBackListener
import app.contacts.dao.ContactsRepository
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.store.StoreManager
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.time.Duration

/** Texts of the shown views under [view], in order. */
fun shownTexts(view: View): List<String> = when {
    // Only the view's own visibility is checked, so a GONE or INVISIBLE view and its whole subtree
    // are skipped; a view under a hidden ancestor still counts if passed in directly.
    view.visibility != View.VISIBLE -> emptyList()
    // Subclasses such as EditText and Button count as TextViews; a TextView is not a ViewGroup, so
    // the search stops there.
    view is TextView -> listOf(view.text.toString())
    // Children are walked depth-first in child order, so texts follow layout order; a row holding
    // a name and then a title yields ["Bob", "Head of Engineering"].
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
    /**
     * Only the controller is made here; the activity is created when homeWithBob calls setup(),
     * and tearDown closes the controller.
     */
    private val screen = Robolectric.buildActivity(HomeActivity::class.java)

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        AppGlobals.appContext = app
        AppGlobals.config = SessionManager.getOrCreate(app)
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
        // The contacts store is kept for the process (AppDatabase's instance): forget the contacts and sync time other tests left.
        Thread { AppDatabase.getDatabase(app).clearAllTables() }.apply { start() }.join()
    }

    @After
    fun tearDown() {
        // The home activity is closed before the router and servers it uses are stopped.
        screen.close()
        stopRouter(app)
        stopGms(gms)
        homeserver.stop()
    }

    private fun homeWithBob(): HomeActivity {
        signIn(app, homeserver, "alice")
        runBlocking {
            // Bob is sent to the contacts API on the GMS server before home is built, so the tab's
            // first sync can find him.
            ContactServiceV2.createService().queryContactInfo(ContactsDisplayBeanV2().apply {
                matrixId = "@bob:localhost"; nickName = "Bob"; title = "Head of Engineering"
            })
        }
        UserCache.setAppCustom("1")
        // setup() creates, starts and resumes home, and the contacts tab then loads and syncs on
        // its own.
        val home = screen.setup().get()
        waitUntil("bob in the contact list") { shownTexts(home.findViewById(R.id.real_contact_rv)!!).contains("Bob") }
        return home
    }

    @Test
    fun tabShowsHeaderRowsAndSyncedContacts() {
        val list = homeWithBob().findViewById<View>(R.id.real_contact_rv)!!
        // Bob's row and his title come in separately.
        val rows = listOf("Group invitations", "My contacts", "Group chats", "Organisation", "Bob", "Head of Engineering")
        // The exact list fixes the order: the four header rows first, then only bob's name and
        // title.
        waitUntil("bob and his title in the contact list") { shownTexts(list) == rows }
    }

    /** The tab fills the organisation store from the GMS stand-in's directory: departments, then their members. */
    @Test
    fun tabSyncsTheOrganisation() {
        // The store is opened for alice before home is built, and closed in finally, so a failed
        // wait does not leave it open for the next test.
        StoreManager.getInstance().openForUser(app, "@alice:localhost")
        try {
            homeWithBob()
            // mainContent is the shown name, so the check is that department "dep-eng" holds
            // exactly bob.
            waitUntil("bob in engineering") { UserStoreHelper.getDepartmentUsers("dep-eng").map { it.mainContent } == listOf("Bob") }
            // The children of "dep-root" are compared in order.
            assertEquals(listOf("Engineering", "Sales"), DepartmentStore.listChildren("dep-root").map { it.mainContent })
        } finally {
            StoreManager.closeDatabases()
        }
    }

    /** The "My contacts" row lists alice's contacts; tapping one opens its contact card. */
    @Test
    fun myContactsListsContactsAndOpensTheCard() {
        // Both targets are routed, so the row click and the card click resolve to these activity
        // classes.
        route("/contact/my/contacts", MyContactsActivity::class.java)
        route("/contact/info", ContactInfoActivity::class.java)
        homeWithBob().findViewById<View>(R.id.my_contact_ll)!!.performClick()
        // peek leaves the intent in place; nextStartedActivity then takes it.
        waitUntil("my contacts started") { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MyContactsActivity::class.java.name, opened.component!!.className)
        // use closes the controller when the block ends, even if an assertion fails.
        Robolectric.buildActivity(MyContactsActivity::class.java, opened).setup().use { myContacts ->
            val list = myContacts.get().findViewById<ViewGroup>(R.id.my_contacts_rv)!!
            waitUntil("bob in my contacts") { shownTexts(list).contains("Bob") }
            // The wait passes once the loading dialog is gone or hidden, so the row click below
            // happens without it showing.
            waitUntil("loading dismissed") { myContacts.get().loadingDialog?.isShowing != true }
            // The first row is taken to be bob's, the only contact created for alice.
            list.getChildAt(0).performClick()
            waitUntil("the card started") { shadowOf(app).peekNextStartedActivity() != null }
            val card = shadowOf(app).nextStartedActivity
            assertEquals(ContactInfoActivity::class.java.name, card.component!!.className)
            // The card is told which contact to show by bob's matrix id under "matrixId".
            assertEquals("@bob:localhost", card.getStringExtra("matrixId"))
        }
    }

    /** "search" on the add-contact screen finds carol in the homeserver's user directory; her add button adds her. */
    @Test
    fun addContactBySearch() {
        route("/contact/add/search", ContactAddSearchActivity::class.java)
        signIn(app, homeserver, "alice")
        Robolectric.buildActivity(ContactAddHomeActivity::class.java).setup().use { home ->
            home.get().findViewById<View>(R.id.tv_search)!!.performClick()
            Robolectric.buildActivity(ContactAddSearchActivity::class.java, nextStarted(app)).setup().use { search ->
                search.get().findViewById<TextView>(R.id.et_search)!!.text = "carol"
                // Advances the paused main looper by 700 ms, so tasks that typing posted with a
                // delay up to that long run before the list is polled.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
                val list = search.get().findViewById<ViewGroup>(R.id.list_user)!!
                // Results from the user directory show the matrix id.
                waitUntil("carol found") { shownTexts(list).contains("@carol:localhost") }
                val add = list.getChildAt(0).findViewById<TextView>(R.id.btn_add_contacts)!!
                // Before the click the button reads "Add"; afterwards the row should read "Added".
                assertEquals("Add", add.text.toString())
                add.performClick()
                waitUntil("carol added") { ContactsRepository.getInstance().findByMatrixId("@carol:localhost") != null }
                waitUntil("her row marked added") { shownTexts(list).contains("Added") }
            }
        }
    }

    /** The tab's view is taken down and built again while the tab itself lives on (detached, then attached):
     *  it shows its contacts again. */
    @Test
    fun tabViewIsRebuilt() {
        val home = homeWithBob()
        // The tab is found as the ContactsFragment among home's fragments.
        val tab = home.supportFragmentManager.fragments.first { it is ai.ralnerel.eachchat.android.contacts.fragment.ContactsFragment }
        // detach tears down the fragment's view but keeps the fragment; commitNow runs each
        // transaction at once, so attach immediately rebuilds the view.
        home.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        home.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        waitUntil("bob in the contact list again") { shownTexts(home.findViewById(R.id.real_contact_rv)!!).contains("Bob") }
    }

    /** The search icon of my contacts opens their search, which finds bob by part of his name. */
    @Test
    fun myContactsSearchFindsAContact() {
        route("/contact/my/contact/search", MyContactSearchActivity::class.java)
        homeWithBob()
        Robolectric.buildActivity(MyContactsActivity::class.java).setup().use { myContacts ->
            val bar = myContacts.get().findViewById<ViewGroup>(R.id.title_bar)!!
            // The sequence walks the title bar level by level: each item is the children of the
            // previous level, and ifEmpty ends it when a level has none. Flattened, it covers the
            // bar and every descendant, and the first view tagged TitleBarBackListener is clicked.
            generateSequence(listOf<View>(bar)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().first { it.tag is TitleBarBackListener }.performClick()
            Robolectric.buildActivity(MyContactSearchActivity::class.java, nextStarted(app)).setup().use { search ->
                search.get().findViewById<TextView>(R.id.et_search)!!.text = "Bo"
                waitUntil("bob found") { shownTexts(search.get().findViewById(R.id.search_result_rv)!!).contains("Bob") }
            }
        }
    }

    /** The add screen's "new contact" row opens the form; the name typed there is saved to alice's contacts
     *  and the saved contact's card (`/contact/info/v2`) opens showing it. */
    @Test
    fun newContactIsSaved() {
        route("/contact/edit_add/v2", ContactEditAddActivityV2::class.java)
        route("/contact/info/v2", ContactInfoActivityV2::class.java)
        signIn(app, homeserver, "alice")
        Robolectric.buildActivity(ContactAddHomeActivity::class.java).setup().use { home ->
            home.get().findViewById<View>(R.id.tv_new_contact)!!.performClick()
            Robolectric.buildActivity(ContactEditAddActivityV2::class.java, nextStarted(app)).setup().use { form ->
                form.get().findViewById<ContactEditAddLayout>(R.id.layout_given_name)!!.text = "Dora"
                form.get().findViewById<ContactEditAddLayout>(R.id.layout_family_name)!!.text = "Explorer"
                form.get().findViewById<ContactEditAddLayout>(R.id.layout_matrix_id)!!.text = "@dora:localhost"
                (form.get().binding.titleBar.rightView as ViewGroup).getChildAt(0).performClick()
                // The saved display name puts the family name before the given name, so "Explorer
                // Dora".
                waitUntil("dora saved") { ContactsRepository.getInstance().findByMatrixId("@dora:localhost")?.displayName == "Explorer Dora" }
                // The card's intent is read only after the form finishes, which happens once the
                // save completes.
                waitUntil("the form closed") { form.get().isFinishing }
                Robolectric.buildActivity(ContactInfoActivityV2::class.java, nextStarted(app)).setup().use { card ->
                    waitUntil("dora's card") { card.get().binding.tvUserName.text.toString() == "Explorer Dora" }
                }
            }
        }
    }

    /** The form's phone rows: a number typed in the blank row brings the next blank one, the row's title picks its type
     *  ("Work phone"); saved with the contact, the number shows on the contact's card. */
    @Test
    fun newContactPhoneIsSavedAndShown() {
        route("/contact/info/v2", ContactInfoActivityV2::class.java)
        signIn(app, homeserver, "alice")
        Robolectric.buildActivity(ContactEditAddActivityV2::class.java).setup().use { form ->
            form.get().findViewById<ContactEditAddLayout>(R.id.layout_given_name)!!.text = "Dora"
            form.get().findViewById<ContactEditAddLayout>(R.id.layout_family_name)!!.text = "Explorer"
            val phones = form.get().findViewById<ViewGroup>(R.id.ll_phone_number_list)!!
            // The list starts with one blank row; typing into it should add a second one, which is
            // asserted below.
            val phone = phones.getChildAt(0) as ContactEditAddLayout
            phone.text = "+1 555 0100"
            assertEquals(2, phones.childCount)
            phone.title.performClick()
            // Runs the main-looper tasks the title click posted, so the type dialog fragment
            // exists before it is looked up by tag.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = (form.get().supportFragmentManager.findFragmentByTag("typeInput") as DialogFragment).dialog!!
            val types = dialog.findViewById<ListView>(R.id.type_list)!!
            val work = (0 until types.adapter.count).first { types.adapter.getItem(it) == "Work phone" }
            // Passes the item view that the adapter builds for that position, as a real tap on
            // "Work phone" would.
            types.performItemClick(types.adapter.getView(work, null, types), work, 0)
            dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
            assertEquals("Work phone", phone.title.text.toString())
            (form.get().binding.titleBar.rightView as ViewGroup).getChildAt(0).performClick()
            waitUntil("the form closed") { form.get().isFinishing }
            Robolectric.buildActivity(ContactInfoActivityV2::class.java, nextStarted(app)).setup().use { card ->
                waitUntil("dora's phone on her card") { shownTexts(card.get().findViewById(R.id.ll_phone_number_list)!!) == listOf("+1 555 0100") }
                // The label "Work phone" is stored as type "WORK"; single() fails unless exactly
                // one number was saved.
                assertEquals("WORK", card.get().viewModel.contactInfo?.value?.telephoneList?.single()?.type)
            }
        }
    }

    /** Bob stored as alice's contact (through the contacts API), his card (`/contact/info/v2`) and, from its title-bar
     *  icon, his settings (`/contact/settings`). */
    private fun bobsSettings(block: (ActivityController<ContactInfoActivityV2>, ActivityController<ContactSettingsActivity>) -> Unit) {
        // Both routes are registered before bobsCard signs in and opens the card, so the settings
        // and the form can be resolved.
        route("/contact/settings", ContactSettingsActivity::class.java)
        route("/contact/edit_add/v2", ContactEditAddActivityV2::class.java)
        bobsCard { card ->
            (card.get().binding.titleBar.rightView as ViewGroup).getChildAt(0).performClick()
            // The block gets both controllers, so a test can act in settings and then check the
            // card that is still open under them.
            Robolectric.buildActivity(ContactSettingsActivity::class.java, nextStarted(app)).setup().use { block(card, it) }
        }
    }

    /** Bob's card (`/contact/info/v2`, he has a chat account): "Send message" opens the direct room with him. */
    @Test
    fun cardSendsAMessage() = bobsCard { card ->
        waitUntil("send message active") { card.get().viewModel.matrixUser.value == true }
        // The click is made only once the view model marks bob as a chat user.
        card.get().binding.btnSendMessage.performClick()
        assertEquals(RoomChatActivity::class.java.name, nextStarted(app).component!!.className)
    }

    /** A tap on the card's avatar opens the contact's photo preview (`/contact/preview`). */
    @Test
    fun cardAvatarOpensThePreview() = bobsCard { card ->
        card.get().binding.ivUserAvatar.performClick()
        val preview = nextStarted(app)
        assertEquals(ContactAvatarPreviewActivity::class.java.name, preview.component!!.className)
        // The empty block only checks that the preview can be created, resumed and closed without
        // throwing.
        Robolectric.buildActivity(ContactAvatarPreviewActivity::class.java, preview).setup().use { }
    }

    private fun bobsCard(block: (ActivityController<ContactInfoActivityV2>) -> Unit) {
        signIn(app, homeserver, "alice")
        // obj!! takes the stored contact from the API reply; it is also inserted into the local
        // contact table, because the card loads by its id.
        val bob = runBlocking {
            ContactServiceV2.createService().queryContactInfo(ContactsDisplayBeanV2().apply {
                matrixId = "@bob:localhost"; family = "Builder"; given = "Bob"; nickName = "Bob"
            })
        }.obj!!
        AppDatabase.getDatabase(app).getContactDao().insert(bob)
        // The card finds its contact by the local id under "id".
        val intent = Intent(app, ContactInfoActivityV2::class.java).putExtra("id", bob.id)
        Robolectric.buildActivity(ContactInfoActivityV2::class.java, intent).setup().use { card ->
            waitUntil("bob's card") { card.get().binding.tvUserName.text.toString() == "Bob" }
            // The block runs while the card is alive; use closes it afterwards.
            block(card)
        }
    }

    /** "Edit contact" opens the form filled with bob; a blank family name keeps "Save" off; the new nick name is
     *  saved and his card shows it. */
    @Test
    fun contactIsEdited() = bobsSettings { card, settings ->
        settings.get().findViewById<View>(R.id.tv_edit_contact)!!.performClick()
        Robolectric.buildActivity(ContactEditAddActivityV2::class.java, nextStarted(app)).setup().use { form ->
            val family = form.get().findViewById<ContactEditAddLayout>(R.id.layout_family_name)!!
            waitUntil("bob's form") { family.text.toString() == "Builder" }
            val save = (form.get().binding.titleBar.rightView as ViewGroup).getChildAt(0)
            // A blank family name must switch save off; the name is put back before the nick name
            // is changed.
            family.text = ""
            assertFalse(save.isEnabled)
            family.text = "Builder"
            form.get().findViewById<ContactEditAddLayout>(R.id.layout_nick_name)!!.text = "Bobby"
            save.performClick()
            // With a nick name set, the stored display name becomes "Bobby".
            waitUntil("bobby saved") { ContactsRepository.getInstance().findByMatrixId("@bob:localhost")?.displayName == "Bobby" }
            // The card stayed open under the form, so its shown name must update.
            waitUntil("his card shows it") { card.get().binding.tvUserName.text.toString() == "Bobby" }
        }
    }

    /** "Delete contact" deletes bob through the contacts API; the store marks him deleted and the settings close. */
    @Test
    fun contactIsDeleted() = bobsSettings { _, settings ->
        settings.get().findViewById<View>(R.id.tv_delete_contact)!!.performClick()
        // Once bob is marked deleted, the lookup by matrix id returns null.
        waitUntil("bob deleted") { ContactsRepository.getInstance().findByMatrixId("@bob:localhost") == null }
        waitUntil("the settings closed") { settings.get().isFinishing }
        // The settings report the deletion through their result intent; an absent extra reads as
        // false.
        assertTrue(shadowOf(settings.get()).resultIntent.getBooleanExtra("ContactDeleted", false))
    }

    /** The "More" row of the contact search's my-contacts section (`/contact/search/more`) lists every match of the
     *  keyword it is given; a row opens that contact's card by its contact id. */
    @Test
    fun moreMyContactsListsEveryMatch() {
        signIn(app, homeserver, "alice")
        val dao = AppDatabase.getDatabase(app).getContactDao()
        (1..4).forEach { n -> dao.insert(ContactsDisplayBeanV2().apply { id = "ann$n"; nickName = "Ann $n" }) }
        val intent = Intent(app, SearchMoreMyContactsActivity::class.java).putExtra("keyword", "Ann").putExtra("needShowBack", true)
        Robolectric.buildActivity(SearchMoreMyContactsActivity::class.java, intent).setup().use { more ->
            val list = more.get().findViewById<ViewGroup>(R.id.search_result_rv)!!
            // The list holds all four; the screen shows the rows that fit.
            waitUntil("the four anns") { more.get().adapter.data.count { it is ChatSearchAdapter.DisplayContentItem } == 4 }
            (0 until list.childCount).map(list::getChildAt).first { "Ann 2" in shownTexts(it) }.performClick()
            // The card's intent carries the contact's local id under "id", so "ann2" for "Ann 2".
            assertEquals("ann2", nextStarted(app).getStringExtra("id"))
        }
    }
}

