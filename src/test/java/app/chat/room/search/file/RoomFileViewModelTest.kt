/*
 * Exercises RoomFileViewModel against a homeserver and a GMS search service started for each test.
 * One test uploads a real file and follows it through the file list, the name search and a
 * download. The other stops the search service and checks the failure state for a later page. Each
 * step waits on resultLiveData, whose state type tells which call answered: RefreshFileList after
 * loadFiles, SearchRefreshFileList after search, and LoadFileListFail on failure. The homeserver
 * starts first because startGms needs its address.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.net.Uri
import app.sync.await
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import app.sync.sentEventId
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.io.File

/** A room's files are listed (the room's uploads), found by name through the GMS search, and one is downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomFileViewModelTest {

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
    fun filesAreListedFoundAndDownloaded() {
        val alice = signIn(app, server, "alice")
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "Files" }, it) }
        val room = alice.getRoom(roomId)!!
        // The file is written into the app's cache directory so that the Uri below points at
        // content of known size and text.
        val file = File(app.cacheDir, "plan.txt").apply { writeText("the plan") }
        room.sendTextMessage("see the plan")
        room.sendMedia(ContentAttachmentData(size = file.length(), name = "plan.txt", queryUri = Uri.fromFile(file),
                mimeType = "text/plain", type = ContentAttachmentData.Type.FILE), false, emptySet())
        // The upload's event is matched by the file name, which becomes its body, as the check on
        // the listed upload shows.
        waitUntil("both sent") { sentEventId(room, "plan.txt") != null }

        val viewModel = RoomFileViewModel()
        viewModel.loadFiles(roomId, true)
        waitUntil("the file list") { viewModel.resultLiveData.value != null }
        // single() requires exactly one file, so the text message sent before it must not be
        // listed.
        val upload = (viewModel.resultLiveData.value as FileListState.RefreshFileList).files!!.single().uploadEvent
        assertEquals("plan.txt", upload.contentWithAttachmentContent.body)

        viewModel.search(roomId, "plan", true, 0)
        // This wait checks the state type, not just non-null, because the file list from loadFiles
        // is still the current value.
        waitUntil("the search") { viewModel.resultLiveData.value is FileListState.SearchRefreshFileList }
        val found = (viewModel.resultLiveData.value as FileListState.SearchRefreshFileList).files!!
        assertEquals(listOf("plan.txt"), found.map { it.event.getClearContent()!!["body"] })

        val downloaded = await<File> {
            // The mxc url taken from the listed upload is used, so the download proves that the
            // listed event points at the stored content.
            alice.fileService().downloadFile(FileService.DownloadMode.FOR_INTERNAL_USE, upload.eventId, "plan.txt", "text/plain",
                    upload.contentWithAttachmentContent.getFileUrl(), null, it)
        }
        assertEquals("the plan", downloaded.readText())
    }

    /** A further page of search results asked for when the search service can't be reached ends in the failed-page state. */
    @Test
    fun unreachableSearchPageIsReportedAsFailed() {
        val alice = signIn(app, server, "alice")
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "Files" }, it) }
        val viewModel = RoomFileViewModel()
        // The search service is stopped only after the room exists, so only the search call meets
        // the closed port.
        gms.stop()
        // Passing false and 20 asks for a further page rather than a refresh; the failed state
        // awaited below carries that false back.
        viewModel.search(roomId, "plan", false, 20)
        waitUntil("the failed page") { viewModel.resultLiveData.value == FileListState.LoadFileListFail(false) }
    }
}
