/*
 * Runs a signed-in user's room files screen end to end under Robolectric. Each test gets a fresh
 * HomeServer and router, and both are stopped afterwards. The test creates a room, sends a text
 * file as media and waits until the send has an event id. It then routes to /room/file and builds
 * the started activity from its intent, reads the first row's title and taps it. Finally it builds
 * the preview the same way and compares the downloaded file's text with what was written.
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
import app.sync.await
import app.sync.sentEventId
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
import stubs.homeserver.HomeServer
import java.io.File

/** The room's files screen (/room/file, as the room settings open it) lists an uploaded file; a tap opens it at /app/preview, which downloads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomFileActivityTest {

    private lateinit var server: HomeServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = HomeServer.start(0)
        app = RuntimeEnvironment.getApplication()
        startRouter(app)
    }

    @After
    fun tearDown() {
        // The router is stopped before the server, the reverse of the order setUp started them in.
        stopRouter(app)
        server.stop()
    }

    @Test
    fun fileIsListedAndDownloaded() {
        val alice = signIn(app, server, "alice")
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "Files" }, it) }
        val room = alice.getRoom(roomId)!!
        val file = File(app.cacheDir, "plan.txt").apply { writeText("the plan") }
        room.sendMedia(ContentAttachmentData(size = file.length(), name = "plan.txt", queryUri = Uri.fromFile(file),
                mimeType = "text/plain", type = ContentAttachmentData.Type.FILE), false, emptySet())
        // The send completes asynchronously, so the files screen is opened only once the event has
        // an id; opened earlier, its list could load without the file.
        waitUntil("the file sent") { sentEventId(room, "plan.txt") != null }

        ARouter.getInstance().build("/room/file").withString("key_room_id", roomId).navigation()
        // The router's navigation only queues the started intent; nextStarted takes that intent,
        // with its key_room_id extra, so the activity built here sees exactly what routing gave
        // it.
        val files = Robolectric.buildActivity(RoomFileActivity::class.java, nextStarted(app)).setup().get()
        // The list fills asynchronously, and position 0 has no view holder until the adapter has
        // data and the RecyclerView has laid it out.
        waitUntil("the file listed") { files.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = files.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("plan.txt", row.requireViewById<TextView>(ViewIds.tv_title).text.toString())

        row.performClick()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, nextStarted(app)).setup().get()
        // Either condition ends the wait, so a preview that finishes without downloading fails at
        // the comparison below, with null against "the plan", rather than by timing out.
        waitUntil("the download") { preview.viewModel.localFile != null || preview.isFinishing }
        assertEquals("the plan", preview.viewModel.localFile?.readText())
    }
}
