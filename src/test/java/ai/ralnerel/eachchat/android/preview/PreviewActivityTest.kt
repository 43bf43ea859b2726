/*
 * Drives PreviewActivity against a HomeServer started on a free port. Alice signs in, uploads a
 * file through the SDK's DefaultFileService, and sends an m.file message pointing at its mxc URL.
 * Routing /app/preview with the room and event ids starts the screen, and nextStarted picks up
 * each screen the preview starts in turn. The text test expects the document viewer with the clear
 * file, the video tests expect VideoPlayActivity, and the failure tests look for a toast.
 * startRouter and stopRouter bracket every test, so the stored session and any pending screen
 * starts do not reach the next test.
 */
package ai.ralnerel.eachchat.android.preview

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity
import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.app.Application
import android.net.Uri
import android.util.Base64
import app.chat.video.SaveVideoPermissionCallback
import app.preview.action.MoreActionListener
import app.sync.await
import app.sync.waitUntil
import app.sync.sentEventId
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.session.content.DefaultFileService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.homeserver.HomeServer
import java.io.File
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * An encrypted text attachment that alice sent is opened at /app/preview: PreviewViewModel downloads it through
 * the SDK's file service, decrypts it, and the screen hands the clear file to PreviewDocumentActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewActivityTest {

    private lateinit var server: HomeServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and baseUrl() then gives the address that
        // signIn uses.
        server = HomeServer.start(0)
        app = RuntimeEnvironment.getApplication()
        startRouter(app)
    }

    @After
    fun tearDown() {
        // The router is stopped before the server, so the session sign-out inside stopRouter can
        // still reach the homeserver.
        stopRouter(app)
        server.stop()
    }

    @Test
    fun encryptedFileIsDownloadedDecryptedAndShown() {
        val alice = signIn(app, server, "alice")
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "Files" }, it) }
        val clear = "minutes of the meeting".toByteArray()
        // The key is bytes 0 to 31, and the IV is zero except for a first byte of 7. AES-CTR is a
        // stream mode without padding, so the 22-byte clear text "minutes of the meeting" becomes
        // exactly 22 bytes of ciphertext.
        val key = ByteArray(32) { it.toByte() }
        val iv = ByteArray(16).also { it[0] = 7 }
        // Only the ciphertext is written to the upload file. The clear bytes never reach the
        // server, so the screen must decrypt to pass the text assertion.
        val cipher = Cipher.getInstance("AES/CTR/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
        val encrypted = cipher.doFinal(clear)
        val upload = File(app.cacheDir, "upload.bin").apply { writeBytes(encrypted) }
        val mxc = (alice.fileService() as DefaultFileService).upload(Uri.fromFile(upload), "minutes.txt", "application/octet-stream")
        // Produces unpadded, unwrapped Base64. Only the key adds the URL-safe alphabet, so iv and
        // the sha256 hash use the standard alphabet while k uses the URL-safe one.
        fun b64(bytes: ByteArray, flags: Int) = Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or flags)
        val room = alice.getRoom(roomId)!!
        // The file object carries url, iv, a SHA-256 hash, the key as an oct JWK with alg A256CTR,
        // and v2. The hash is taken over the ciphertext, because that is what the download
        // returns, not over the clear text.
        room.sendEvent("m.room.message", mapOf("msgtype" to "m.file", "body" to "minutes.txt", "filename" to "minutes.txt",
                "info" to mapOf("mimetype" to "text/plain", "size" to clear.size),
                "file" to mapOf("url" to mxc, "iv" to b64(iv, 0), "hashes" to mapOf("sha256" to b64(MessageDigest.getInstance("SHA-256").digest(encrypted), 0)),
                        "key" to mapOf("alg" to "A256CTR", "kty" to "oct", "k" to b64(key, Base64.URL_SAFE)), "v" to "v2")))
        // The id is read again on each check until sentEventId finds an event for the body
        // minutes.txt.
        var eventId: String? = null
        waitUntil("the file event sent") {
            eventId = sentEventId(room, "minutes.txt")
            eventId != null
        }

        // The room and event ids travel as string extras under key_room_id and key_event_id.
        // navigation() only records the start, and the next line builds the activity from that
        // intent.
        ARouter.getInstance().build("/app/preview").withString("key_room_id", roomId).withString("key_event_id", eventId).navigation()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, nextStarted(app)).setup().get()
        // The wait also ends if the screen starts finishing, so a failed download fails the
        // assertion below instead of timing out.
        waitUntil("the download") { preview.viewModel.localFile != null || preview.isFinishing }
        // The view state's text is the assertion's message, so a failure shows what state the view
        // model reached.
        assertEquals(preview.viewModel.viewState.value.toString(), "minutes of the meeting", preview.viewModel.localFile?.readText())
        assertEquals("minutes.txt", preview.binding.tvFileName.text.toString())

        // The second screen started is the document viewer. It receives the decrypted file as a
        // Serializable File extra named "file".
        val document = nextStarted(app)
        assertEquals(PreviewDocumentActivity::class.java.name, document.component!!.className)
        assertEquals("minutes of the meeting", (document.getSerializableExtra("file") as File).readText())
    }

    @Test
    fun aVideoFileOpensThePlayer() {
        val player = openVideo()
        assertEquals("clip.mp4", player.fileName)
        // The clip was 64 bytes, so the length of the player's target file shows the whole
        // download arrived.
        assertEquals(64L, File(player.targetPath).length())
        assertEquals(android.view.View.VISIBLE, player.binding.videoView.visibility)
    }

    /** Saving a video whose name is missing: the player says the save failed, not that the video was saved. */
    @Test
    fun savingAVideoWithoutANameShowsTheFailure() {
        val player = openVideo()
        // The name is emptied only after the player has opened, so just the save path sees it
        // missing.
        player.fileName = ""

        // The permission callback is run directly, without going through a permission prompt.
        SaveVideoPermissionCallback(player).execute()

        // The expected text comes from the same string resource, so the check holds under any
        // locale's translation.
        waitUntil("the failure shown") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_to_gallery_error) }
    }

    /** Sends a 64-byte clip.mp4 and opens it from the preview: the player it starts. */
    private fun openVideo(): VideoPlayActivity {
        // The bytes are 0 to 63 and the MIME type is video/mp4. That type is what leads the
        // preview to start the player rather than the document viewer.
        val (roomId, eventId) = sendFile("clip.mp4", "video/mp4", ByteArray(64) { it.toByte() })
        ARouter.getInstance().build("/app/preview").withString("key_room_id", roomId).withString("key_event_id", eventId).navigation()
        Robolectric.buildActivity(PreviewActivity::class.java, nextStarted(app)).setup()
        // The preview's own start of the player is taken from nextStarted and built here. The
        // returned activity is the one the video tests inspect and change.
        return Robolectric.buildActivity(VideoPlayActivity::class.java, nextStarted(app)).setup().get()
    }

    /** "Collect" in the preview's menu while the favourites server can't be reached: the screen says it failed. */
    @Test
    fun collectingWithTheServerDownShowsTheFailure() {
        // The file is sent while the real favourites address is still in effect. Only the collect
        // request made later meets the refused port.
        val (roomId, eventId) = sendFile("notes.txt", "text/plain", "agenda".toByteArray())
        // Nothing listens on this loopback port, so the favourites request is refused.
        System.setProperty(NetConstant.GMS_PROPERTY, "http://127.0.0.1:1")
        // The finally block clears the property and updates again even when a wait fails, so the
        // refused address cannot carry over into later tests.
        NetWorkManager.getInstance().update()
        try {
            ARouter.getInstance().build("/app/preview").withString("key_room_id", roomId).withString("key_event_id", eventId).navigation()
            val preview = Robolectric.buildActivity(PreviewActivity::class.java, nextStarted(app)).setup().get()
            // Collect is triggered only after the view model holds the loaded event.
            waitUntil("the event loaded") { preview.viewModel.event != null }
            // The listener is given a one-item list holding only "collect", so index 0 picks it.
            MoreActionListener(preview, arrayListOf(preview.getString(R.string.collect))).onItemClick(0)
            waitUntil("the failure shown") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.collection_error_type) }
        } finally {
            System.clearProperty(NetConstant.GMS_PROPERTY)
            NetWorkManager.getInstance().update()
        }
    }

    /** Alice uploads [bytes] and sends them as the plain file [name] into a new room; returns the room's and the event's ids. */
    private fun sendFile(name: String, mimeType: String, bytes: ByteArray): Pair<String, String> {
        val alice = signIn(app, server, "alice")
        // this.name is needed here. Inside apply, a bare name would resolve to the function's name
        // parameter, which takes precedence over the params' property.
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { this.name = "Files" }, it) }
        val upload = File(app.cacheDir, name).apply { writeBytes(bytes) }
        val mxc = (alice.fileService() as DefaultFileService).upload(Uri.fromFile(upload), name, mimeType)
        val room = alice.getRoom(roomId)!!
        // Unlike the encrypted test, url sits at the top level of the content and there is no file
        // object. Under the Matrix message format this is an unencrypted attachment.
        room.sendEvent("m.room.message", mapOf("msgtype" to "m.file", "body" to name, "url" to mxc,
                "info" to mapOf("mimetype" to mimeType, "size" to bytes.size)))
        var eventId: String? = null
        waitUntil("the file event sent") {
            eventId = sentEventId(room, name)
            eventId != null
        }
        // The wait ends only after an id has been read, so the !! holds.
        return roomId to eventId!!
    }
}
