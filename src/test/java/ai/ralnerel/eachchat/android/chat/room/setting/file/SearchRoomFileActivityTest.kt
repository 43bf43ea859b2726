/*
 * Checks that the search on a room's files screen filters the room's files by typed name. A
 * HomeServer and a GMS server started against its base URL are set up per test. Two text files are
 * sent and awaited, then the files screen is routed to and built from its intent. The title bar's
 * search action opens the search screen, whose typed text must leave exactly one row. Tapping that
 * row opens the preview, which must download the right file.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.file

import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.app.Application
import android.net.Uri
import android.widget.TextView
import app.attachment.ViewIds
import app.chat.room.search.file.SearchActionListener
import app.sync.await
import app.sync.sentEventId
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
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
import java.io.File

/** The search icon of a room's files screen (/room/file) opens /room/search/file: a typed name lists the file, a tap opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRoomFileActivityTest {

    private lateinit var server: HomeServer
    private lateinit var gms: GmsServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = HomeServer.start(0)
        // The GMS server is pointed at the homeserver's base URL; tearDown stops it before the
        // homeserver, the reverse of this order.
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
    fun typedNameListsTheFile() {
        val alice = signIn(app, server, "alice")
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "Files" }, it) }
        val room = alice.getRoom(roomId)!!
        // Two files are sent so the search has one to keep and one to drop: "budget" matches
        // budget.txt but not plan.txt.
        for (name in listOf("plan.txt", "budget.txt")) {
            val file = File(app.cacheDir, name).apply { writeText("the $name") }
            room.sendMedia(ContentAttachmentData(size = file.length(), name = name, queryUri = Uri.fromFile(file),
                    mimeType = "text/plain", type = ContentAttachmentData.Type.FILE), false, emptySet())
            // Each send is awaited before the next starts, so both events exist on the server
            // before the files screen opens.
            waitUntil("$name sent") { sentEventId(room, name) != null }
        }

        ARouter.getInstance().build("/room/file").withString("key_room_id", roomId).navigation()
        val files = Robolectric.buildActivity(RoomFileActivity::class.java, nextStarted(app)).setup().get()
        // The search action is located by its tag being a SearchActionListener among the title
        // bar's touchable views, not by an id; first throws if no such view exists.
        files.binding.titleBar.touchables.first { it.tag is SearchActionListener }.performClick()
        val search = Robolectric.buildActivity(SearchRoomFileActivity::class.java, nextStarted(app)).setup().get()
        // Setting the text triggers the search; its results reach the list asynchronously, hence
        // the wait on position 0.
        search.binding.searchTitleBar.etSearch.setText("budget")
        waitUntil("the file found") { search.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Exactly one result shows that plan.txt was filtered out, not merely that budget.txt was
        // found.
        assertEquals(1, search.adapter.data.size)
        val row = search.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("budget.txt", row.requireViewById<TextView>(ViewIds.tv_title).text.toString())

        row.performClick()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, nextStarted(app)).setup().get()
        waitUntil("the download") { preview.viewModel.localFile != null || preview.isFinishing }
        // Each file was written as "the " followed by its name, so the budget file's downloaded
        // text is "the budget.txt".
        assertEquals("the budget.txt", preview.viewModel.localFile?.readText())
    }
}
