/*
 * Tests the member picker that the router service at "/contact/select/service" starts, signed in
 * as alice with bob as her only contact. The test instance subscribes itself to the default
 * EventBus and keeps the last SelectionState posted, so each test reads what the picker delivered.
 * Each test starts a mode on the service and builds the picker from the intent that was started,
 * usually through pickBob. They then check what is posted: nothing before confirm in group mode,
 * and a direct pick on the first tap in direct-chat mode. Two tests cover the selection limit and
 * picking from the search page.
 */
package ai.ralnerel.eachchat.android.contact.select

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import ai.ralnerel.eachchat.android.service.SelectMemberService
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contacts.dao.ContactsRepository
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.selection.SelectionState
import app.sync.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/** The member picker (/contact/select/service) as alice: bob, her contact, picked for a group and for a direct chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectMemberTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var homeserver: HomeServer
    /**
     * Stays null until the picker posts a state; groupMembersAreConfirmed relies on that to show
     * nothing is delivered before confirm.
     */
    var picked: SelectionState? = null

    /**
     * With EventBus's default posting-thread delivery, this runs on the thread that posted, which
     * lets tests read picked right after a click with no wait.
     */
    @Subscribe
    fun onPicked(state: SelectionState) {
        picked = state
    }

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        AppGlobals.appContext = app
        // Both globals are set before any screen is built, so code reading AppGlobals finds the
        // test application and its config.
        AppGlobals.config = SessionManager.getOrCreate(app)
        homeserver = HomeServer.start(0)
        signIn(app, homeserver, "alice")
        // The repository lives for the whole process, so it is cleared before bob is inserted as
        // the only contact.
        ContactsRepository.getInstance().clear()
        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@bob:localhost", remarkName = "Bob"))
        // Registered last in setUp and unregistered first in tearDown, so an earlier test's
        // instance never stays subscribed to the process-wide bus and overwrites another test's
        // picked.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        stopRouter(app)
        homeserver.stop()
    }

    /**
     * A getter, so every access runs a fresh router lookup; the cast throws if the route resolves
     * to anything else.
     */
    private val service get() = ARouter.getInstance().build("/contact/select/service").navigation() as SelectMemberService

    /** Opens the screen the service started and clicks the view [id] of bob's row. */
    private fun pickBob(id: Int): SelectMemberActivity {
        val picker = Robolectric.buildActivity(SelectMemberActivity::class.java, nextStarted(app)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("bob in the picker") { shownTexts(list).contains("Bob") }
        // Only laid-out children are searched; if no row shows "Bob", first throws
        // NoSuchElementException.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { shownTexts(it).contains("Bob") }
        row.findViewById<View>(id)!!.performClick()
        return picker
    }

    @Test
    fun groupMembersAreConfirmed() {
        // In "create_group" mode a tap only marks a member; the pick is posted when confirm is
        // pressed.
        service.startSelectMember("", false, "create_group")
        val picker = pickBob(R.id.check_view)
        waitUntil("one picked") { picker.binding.personCountTv.text == "1" }
        assertEquals(null, picked)
        picker.binding.confirmBtn.performClick()
        assertEquals(listOf("@bob:localhost"), picked!!.selectedIds)
        // Group mode delivers a non-direct selection.
        assertEquals(false, picked!!.isDirect)
    }

    /** At the group's limit a tap on another contact is refused: it is not picked, then or after bob is dropped. */
    @Test
    fun contactRefusedAtTheLimitStaysUnpicked() {
        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@carol:localhost", remarkName = "Carol"))
        service.startSelectMember("", false, "create_group")
        val picker = pickBob(R.id.check_view)
        // The limit is lowered after bob's tap, so bob already fills the single allowed slot when
        // carol is tapped.
        picker.viewModel.maxSelectCount = 1
        // selectDataMap holds picked matrix ids per source; "contacts" is the list for this
        // contact list.
        waitUntil("bob picked") { picker.viewModel.selectDataMap.value?.get("contacts") == listOf("@bob:localhost") }
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun tap(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { shownTexts(it).contains(name) }
                .findViewById<View>(R.id.check_view)!!.performClick()
        // Carol is tapped while the limit is full, then bob is dropped; the empty lists afterwards
        // show carol was not queued and added once the slot freed up.
        tap("Carol")
        tap("Bob")
        waitUntil("bob dropped") { picker.viewModel.selectDataMap.value?.get("contacts")?.contains("@bob:localhost") == false }
        assertEquals(emptyList<String>(), picker.viewModel.selectDataMap.value!!["contacts"])
        assertEquals(emptyList<String>(), picker.viewModel.selectedIds.value)
    }

    /** The contacts page's search icon opens the search page (/contact/search/select's fragment); a found member is picked. */
    @Test
    fun searchPagePicksAMember() {
        service.startSelectMember("", false, "create_group")
        val picker = Robolectric.buildActivity(SelectMemberActivity::class.java, nextStarted(app)).setup().get()
        val titleBar = picker.findViewById<ViewGroup>(R.id.title_bar)!!
        // The search icon is found as the first descendant whose tag is a TitleBar.Action.
        shown(titleBar).first { it.tag is TitleBar.Action }.performClick()
        // isShown is true only when the field and all its ancestors are visible, so this waits
        // until the search page is actually on screen.
        waitUntil("the search page") { picker.findViewById<View>(R.id.et_search)?.isShown == true }
        picker.findViewById<android.widget.EditText>(R.id.et_search)!!.setText("bo")
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Exact equality means the partial "bo" matches only bob, under a single "My contacts"
        // header.
        waitUntil("bob under my contacts") { shownTexts(list) == listOf("My contacts", "Bob") }
        // Child 1 is bob's row because child 0 is the header.
        list.getChildAt(1).performClick()
        waitUntil("bob picked") { picker.viewModel.selectedIds.value == listOf("@bob:localhost") }
        picker.binding.confirmBtn.performClick()
        assertEquals(listOf("@bob:localhost"), picked!!.selectedIds)
    }

    /**
     * Returns descendants in depth-first pre-order, each child followed by its own subtree; the
     * root itself is not included, leaf views return empty, and a group that is not shown
     * contributes nothing.
     */
    private fun shown(view: View): List<View> =
        if (view is ViewGroup && view.isShown) (0 until view.childCount).flatMap { listOf(view.getChildAt(it)) + shown(view.getChildAt(it)) } else emptyList()

    @Test
    fun directChatTakesTheFirstTap() {
        // Direct-chat mode posts on the first tap, so pickBob clicks the row's root view instead
        // of a check box.
        service.startDirectSelectMember(true, null, true, type = "direct_chat")
        val picker = pickBob(R.id.root)
        // No bottom bar with a confirm button is shown in this mode.
        assertEquals(View.GONE, picker.binding.bottomLayout.visibility)
        assertEquals(listOf("@bob:localhost"), picked!!.selectedIds)
        assertTrue(picked!!.isDirect && picked!!.isEndToEnd)
        // The posted state carries the picker activity itself, checked by identity.
        assertTrue(picked!!.activity === picker)
    }
}
