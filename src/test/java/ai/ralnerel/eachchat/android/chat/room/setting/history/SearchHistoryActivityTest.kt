/*
 * Tests the room history search against a fresh HomeServer and GMS server per test. openSearchOver
 * signs alice in, sends text messages into a new room, waits for the last one's event id and opens
 * the search screen from the routed intent. One test types a matching word and then a non-matching
 * one, and reads the adapter's events. The other clears the text right after typing and waits on
 * the view model scope's child jobs to see the running search end with nothing shown.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.history

import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.sync.await
import app.sync.sentEventId
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Job
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * A word typed on the room's history search (/room/search/history, as the room settings open it) lists the message that
 * holds it; once the text is cleared, a search still running shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryActivityTest {

    private lateinit var server: HomeServer
    private lateinit var gms: GmsServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = HomeServer.start(0)
        gms = startGms(server.baseUrl())
        app = RuntimeEnvironment.getApplication()
        startRouter(app)
    }

    @After
    fun tearDown() {
        stopRouter(app)
        stopGms(gms)
        server.stop()
    }

    @Test
    fun typedWordListsTheMessage() {
        val search = openSearchOver("the quarterly report is ready", "lunch at noon?")
        search.binding.searchTitleBar.etSearch.setText("report")
        waitUntil("the result") { search.adapter.data.isNotEmpty() }
        // getClearContent gives the event's content map, whose "body" is the sent text; a one-item
        // list means "lunch at noon?" did not match "report".
        assertEquals(listOf("the quarterly report is ready"), search.adapter.data.map { it.event.getClearContent()!!["body"] })

        search.binding.searchTitleBar.etSearch.setText("nowhere")
        // Both conditions are needed: an empty list alone would already hold while the "nowhere"
        // search is still loading.
        waitUntil("the search done") { search.viewModel.loading.value == false && search.adapter.data.isEmpty() }
    }

    @Test
    fun clearedTextDropsTheRunningSearch() {
        val search = openSearchOver("the quarterly report is ready")
        search.binding.searchTitleBar.etSearch.setText("report")
        // The text is cleared immediately after typing, with no wait between, so the search for
        // "report" has not had its chance to finish.
        search.binding.searchTitleBar.etSearch.setText("")
        // The viewModelScope's Job is the parent of every coroutine launched in that scope, so its
        // children are the searches still running.
        val searches = search.viewModel.viewModelScope.coroutineContext[Job]!!
        // No children left means every search launched so far has completed or been cancelled;
        // only then is the adapter's emptiness meaningful.
        waitUntil("the search for report done") { searches.children.none() }
        // If the "report" search's result were applied after the text was cleared, its message
        // would show here as one row.
        assertEquals(0, search.adapter.data.size)
    }

    /** Alice sends [bodies] into a new room, in order, and opens its history search once the last is sent. */
    private fun openSearchOver(vararg bodies: String): SearchHistoryActivity {
        val alice = signIn(app, server, "alice")
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "History" }, it) }
        val room = alice.getRoom(roomId)!!
        bodies.forEach { room.sendTextMessage(it) }
        waitUntil("sent") { sentEventId(room, bodies.last()) != null }

        ARouter.getInstance().build("/room/search/history").withString("key_room_id", roomId).navigation()
        // The route's navigation only queues the intent; building from nextStarted gives the
        // activity the key_room_id extra the route carried.
        return Robolectric.buildActivity(SearchHistoryActivity::class.java, nextStarted(app)).setup().get()
    }
}
