/*
 * Runs a homeserver and a GMS search service on it for each test, signs alice in, posts two
 * messages to a new room and searches them through SearchHistoryViewModel. startGms takes the
 * homeserver's base URL, so the homeserver is started first, and tearDown stops the router, then
 * GMS, then the homeserver. The test polls resultLiveData, then resets it and searches again, so
 * the second wait sees only the new result.
 */
package app.chat.history.search

import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import app.sync.await
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import app.sync.sentEventId
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * A word of a room's history is found through the GMS search (/api/services/search/v1/chats); a word that no
 * message holds gives an empty result and no error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryViewModelTest {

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
    fun wordIsFoundInTheRoomsHistory() {
        val alice = signIn(app, server, "alice")
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "History" }, it) }
        val room = alice.getRoom(roomId)!!
        room.sendTextMessage("the quarterly report is ready")
        room.sendTextMessage("lunch at noon?")
        // Waiting for the second message's event id gives both sends time to reach the server
        // before the search is asked for.
        waitUntil("both sent") { sentEventId(room, "lunch at noon?") != null }

        val viewModel = SearchHistoryViewModel(roomId)
        viewModel.searchInServer("report", 0)
        waitUntil("the results") { viewModel.resultLiveData.value != null }
        // The cast fails the test if another SearchState was posted, and result!! fails it on a
        // null list.
        val found = (viewModel.resultLiveData.value as SearchState.SearchResult).result!!
        assertEquals(listOf("the quarterly report is ready"), found.map { it.event.getClearContent()!!["body"] })

        // Clearing the value first is needed, or the wait below would be met at once by the
        // previous result.
        viewModel.resultLiveData.value = null
        viewModel.searchInServer("nowhere", 0)
        waitUntil("the empty result") { viewModel.resultLiveData.value != null }
        assertEquals(0, (viewModel.resultLiveData.value as SearchState.SearchResult).result!!.size)
        // A word with no match must come back as a SearchResult of size 0 with error left unset,
        // not as a failure.
        assertNull(viewModel.error.value)
    }
}
