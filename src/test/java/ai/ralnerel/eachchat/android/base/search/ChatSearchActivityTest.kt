/*
 * Drives the chat search screens under Robolectric against a stub homeserver and a stub GMS server
 * that are started fresh for each test. Each test signs Alice in, creates rooms and sends
 * messages, and waits until sync shows them. It then builds a search activity, triggers a search
 * and follows each click through nextStarted(app), which supplies the intent that was started
 * next. setUp starts the homeserver before the GMS stub, which needs its base URL. tearDown closes
 * the host activity before it stops the router and the servers.
 */
package ai.ralnerel.eachchat.android.base.search

import ai.ralnerel.eachchat.android.base.search.message.SearchGroupMessageActivity
import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.chat.home.RoomSearchClickListener
import app.sync.await
import app.sync.configureAndStart
import app.sync.sentEventId
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/** The room list's search icon opens /base/chat/search: a word lists the rooms named with it and the rooms whose messages hold it; a message row opens its room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSearchActivityTest {

    private lateinit var server: HomeServer
    private lateinit var gms: GmsServer
    private lateinit var app: Application
    /** Closed after each test: a RoomHomeFragment left alive stays on the process-wide EventBus and takes later tests' picks. */
    private val home = Robolectric.buildActivity(AppCompatActivity::class.java)

    @Before
    fun setUp() {
        server = HomeServer.start(0)
        gms = startGms(server.baseUrl())
        app = RuntimeEnvironment.getApplication()
        // The router is started for every test and stopped in tearDown, so each test routes
        // through this test's Application.
        startRouter(app)
    }

    @After
    fun tearDown() {
        // The host activity is closed first, so its fragment is gone before the router and servers
        // it used stop.
        home.close()
        stopRouter(app)
        stopGms(gms)
        server.stop()
    }

    @Test
    fun wordFindsRoomsAndMessages() {
        // configureAndStart starts Alice's sync, and every wait below polls state that sync fills
        // in.
        val alice = signIn(app, server, "alice").apply { configureAndStart(app) }
        // Budget holds no message, so it can match the word only by its name.
        await<String> { alice.createRoom(CreateRoomParams().apply { name = "Budget" }, it) }
        val financeId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "Finance" }, it) }
        val finance = alice.getRoom(financeId)!!
        // Sending is asynchronous; the wait polls until sentEventId finds an id for this body, so
        // the search has a sent message to find.
        finance.sendTextMessage("the budget is approved")
        waitUntil("the message sent") { sentEventId(finance, "the budget is approved") != null }
        // Both names must show in the joined summaries before the search runs.
        waitUntil("both rooms named") {
            alice.getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) }).map { it.displayName }.sorted() == listOf("Budget", "Finance")
        }

        val fragment = RoomHomeFragment()
        // commitNow attaches the fragment at once, so its binding exists for the click on the next
        // line.
        home.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The search icon is found by its RoomSearchClickListener tag rather than by an id.
        fragment.binding.titleBar.touchables.first { it.tag is RoomSearchClickListener }.performClick()
        // The activity is built from the intent the icon's click started, so it gets whatever
        // extras the click put in it.
        val search = Robolectric.buildActivity(ChatSearchActivity::class.java, nextStarted(app)).setup().get()
        // Setting the box's text is what starts the search here; search() is not called.
        search.binding.searchTitleBar.etSearch.setText("budget")
        // The wait keys on subType 555, the type the Finance row is asserted to carry below.
        waitUntil("rooms and messages listed") { search.adapter.data.any { it is ChatSearchAdapter.SearchContentItem && it.subType == 555 } }
        val rows = search.adapter.data.filterIsInstance<ChatSearchAdapter.SearchContentItem>()
        // The word "budget" matches the room named "Budget", so the match ignores case; the order
        // is asserted too: Budget with 444 first, then Finance with 555.
        assertEquals(listOf(444 to "Budget", 555 to "Finance"), rows.map { it.subType to it.item!!.mainTitle })
        // rows[1] is Finance's row, and its minor line is the body of the matching message.
        assertEquals("the budget is approved", rows[1].item!!.minor)

        val list = search.binding.searchResultRv
        // An explicit measure and layout create the row views, so they can be found among the
        // list's children.
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        // The row is found by the text in its name_tv rather than by its position.
        val recordRow = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.name_tv)?.text?.toString() == "Finance" }
        // Clicking opens the room; the intent carries the room id and the search word under the
        // keys the room screen reads.
        recordRow.performClick()
        val room = nextStarted(app)
        assertEquals(financeId, room.getStringExtra("key_room_id"))
        assertEquals("budget", room.getStringExtra("key_tagert_keyword"))
    }

    /** A full Matrix id searched online is looked up as that user: Bob is found by his id. */
    @Test
    fun matrixIdFindsTheUser() {
        signIn(app, server, "alice").apply { configureAndStart(app) }
        // Built without an intent, unlike the search opened from the room list.
        val search = Robolectric.buildActivity(ChatSearchActivity::class.java).setup().get()
        // Called directly, without setting the search box's text.
        search.search("@bob:localhost")
        // The found user arrives on the view model's contact value rather than in the adapter, so
        // that value is polled.
        waitUntil("Bob found") { search.viewModel.contact.value?.displayName == "Bob" }
    }

    /** A search cancelled while its record request runs ends there: no error is posted for the cancellation. */
    @Test
    fun cancelledRecordSearchPostsNoError() {
        signIn(app, server, "alice").apply { configureAndStart(app) }
        val search = Robolectric.buildActivity(ChatSearchActivity::class.java).setup().get()
        // The child coroutine cancels its own job first, so searchChatRecords runs in an
        // already-cancelled coroutine; join waits until the child ends.
        runBlocking { launch { coroutineContext.job.cancel(); search.viewModel.searchChatRecords("budget") }.join() }
        // Idling the main looper lets any value already posted land, so the null read below is not
        // a post still waiting in the queue.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(search.viewModel.chatRecordsError.value)
    }

    /** Four rooms hold the word, "Finance" twice: the search shows three record rows and a "More" row. */
    private fun searchFourRooms(): ChatSearchActivity {
        val alice = signIn(app, server, "alice").apply { configureAndStart(app) }
        // None of these names holds "budget", so each hit comes from a message.
        for (name in listOf("Finance", "Sales", "Travel", "Office")) {
            val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { this.name = name }, it) }
            // The wait for the name comes before any send, so the room shows its name when the
            // search lists it.
            waitUntil("$name known") { alice.getRoom(roomId)?.roomSummary()?.displayName == name }
            val room = alice.getRoom(roomId)!!
            // Finance gets "budget review" and "the Finance budget"; the others get one body each,
            // e.g. "the Sales budget", giving five messages in four rooms.
            val bodies = if (name == "Finance") listOf("budget review", "the $name budget") else listOf("the $name budget")
            for (body in bodies) {
                room.sendTextMessage(body)
                waitUntil("'$body' sent") { sentEventId(room, body) != null }
            }
        }
        waitUntil("four rooms named") { alice.getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) }).size == 4 }
        val search = Robolectric.buildActivity(ChatSearchActivity::class.java).setup().get()
        search.binding.searchTitleBar.etSearch.setText("budget")
        // The wait is on the FooterItem with subType 555, the More row under the record rows.
        waitUntil("the records' More row") { search.adapter.data.any { it is ChatSearchAdapter.FooterItem && it.subType == 555 } }
        return search
    }

    /**
     * Finds the first row whose name_tv or main_tv shows the text, or that is itself a TextView
     * showing it, and clicks its content child if it has one, else the row.
     */
    private fun click(list: RecyclerView, text: String) {
        // The 4000-pixel height gives every row of these short lists a view.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            listOf(R.id.name_tv, R.id.main_tv).any { row.findViewById<TextView>(it)?.text?.toString() == text } || (row as? TextView)?.text?.toString() == text
        }.let { it.findViewById(R.id.content) ?: it }.performClick()
    }

    @Test
    fun moreRowListsEveryRoomWithRecords() {
        val search = searchFourRooms()
        click(search.binding.searchResultRv, app.getString(R.string.chat_search_more))
        // Built from the intent the More click started.
        val records = Robolectric.buildActivity(ChatRecordSearchActivity::class.java, nextStarted(app)).setup().get()
        // Here all four rooms are listed, one more than the three record rows on the first screen.
        waitUntil("four record rooms") { records.adapter.data.count { it is ChatSearchAdapter.SearchContentItem } == 4 }
        val rows = records.adapter.data.filterIsInstance<ChatSearchAdapter.SearchContentItem>().associate { it.item!!.mainTitle to it.item!!.minor }
        // Finance has two matches, so its minor line is the count text.
        assertEquals("2 related messages", rows["Finance"])
    }

    @Test
    fun recordRowWithSeveralHitsListsTheRoomsMessages() {
        val search = searchFourRooms()
        click(search.binding.searchResultRv, app.getString(R.string.chat_search_more))
        val records = Robolectric.buildActivity(ChatRecordSearchActivity::class.java, nextStarted(app)).setup().get()
        waitUntil("Finance listed") { records.adapter.data.any { it is ChatSearchAdapter.SearchContentItem && it.item?.mainTitle == "Finance" } }
        // Finance has two hits, so its row opens SearchGroupMessageActivity for that room.
        click(records.binding.searchResultRv, "Finance")
        val messages = Robolectric.buildActivity(SearchGroupMessageActivity::class.java, nextStarted(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the search box waits 200 ms after the last key
        waitUntil("Finance's two messages") { messages.adapter.data.size == 2 }
        // Matches come wrapped in markup; the regex strips every tag, e.g. "the <b>Finance</b>
        // budget" becomes "the Finance budget"; both sides are sorted, so the order is not
        // checked.
        assertEquals(listOf("budget review", "the Finance budget").sorted(), messages.adapter.data.map { it.minor!!.replace(Regex("<[^>]*>"), "") }.sorted())
        click(messages.binding.recyclerView, messages.adapter.data[0].mainTitle.replace(Regex("<[^>]*>"), ""))
        // The intent opened from a message row carries that message's id under
        // key_tagert_event_id.
        assertEquals(messages.adapter.data[0].id, nextStarted(app).getStringExtra("key_tagert_event_id"))
    }
}
