/*
 * Exercises alice's favourites screens under Robolectric against a HomeServer and a GMS server
 * started for each test, with her user store opened as a login would open it. setUp saves three
 * favourites of types 101, 102 and 103 with m.text, m.image and m.file contents. Tests that need
 * real media upload a file through the session and save one more favourite on top. Activities are
 * built by start, which records each controller for tearDown to close. openList goes through the
 * favourites home to one list, fragmentOf expects exactly one CollectionTabFragment on it, and tap
 * reaches a row through raw touch events.
 */
package ai.ralnerel.eachchat.android.collection.fragment

import ai.ralnerel.eachchat.android.collection.activity.CollectionActivity
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity
import ai.ralnerel.eachchat.android.collection.fragment.text.TextDetailActivity
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import ai.ralnerel.eachchat.android.preview.VoiceDetailActivity
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.collection.ViewIds
import app.collection.api2.CollectionRepository
import app.collection.text.ShareItemListener
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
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
import org.robolectric.shadows.ShadowDialog
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * Alice's text, image and file favourites (saved on the GMS stand-in) show on the lists that the favourites home
 * opens; a text favourite opens, is forwarded and deleted; the search finds a file and an empty search shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionListsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer
    /**
     * Every activity controller that start builds is kept here so tearDown can close each one.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        // The utilcode library needs the application set through Utils.init before its helpers are
        // used.
        Utils.init(app)
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
        startRouter(app)
        // As a login does (LoginViewModel2, ModuleLoader): the user's store opens.
        AppGlobals.setUserId(signIn(app, homeserver, "alice").myUserId)
        AppGlobals.connect()
        val repository = CollectionRepository.getInstance()
        // The backslash keeps "$text" a literal id rather than a Kotlin string template; 101 is
        // the type the text list and the deletion query below use.
        repository.submit(favourite(101, "\$text", mapOf("msgtype" to "m.text", "body" to "lunch at noon")))
        repository.submit(favourite(102, "\$image", mapOf("msgtype" to "m.image", "body" to "cat.png", "url" to "mxc://localhost/cat",
                "info" to mapOf("mimetype" to "image/png", "size" to 2048, "w" to 64, "h" to 48))))
        repository.submit(favourite(103, "\$file", mapOf("msgtype" to "m.file", "body" to "plan.pdf", "url" to "mxc://localhost/plan",
                "info" to mapOf("mimetype" to "application/pdf", "size" to 1536))))
    }

    @After
    fun tearDown() {
        // runCatching lets teardown go on to the remaining screens and servers if closing one
        // controller throws.
        screens.forEach { runCatching { it.close() } }
        stopRouter(app)
        stopGms(gms)
        homeserver.stop()
    }

    @Test
    fun savedFavouritesShowOnTheirLists() {
        // Each openList call builds a fresh favourites home and list, so the three lists are
        // checked independently.
        assertEquals("lunch at noon", shown(openList(ViewIds.message_collection_tv)))
        assertEquals("cat.png", shown(openList(ViewIds.photo_collection_tv)))
        assertEquals("plan.pdf", shown(openList(ViewIds.file_collection_tv)))
    }

    @Test
    fun aTextFavouriteOpensIsForwardedAndDeleted() {
        // Registers ForwardScreen under /room/forward, so forwarding produces an intent the test
        // can read.
        route("/room/forward", ForwardScreen::class.java)
        val list = openList(ViewIds.message_collection_tv)
        val adapter = fragmentOf(list).adapter
        // The child-click listener is called directly for position 0 with a throwaway View,
        // opening the detail of the only text favourite without a touch.
        adapter.onItemChildClickListener.onItemChildClick(adapter, View(list), 0)
        val detail = start(nextStarted(app), TextDetailActivity::class.java) as TextDetailActivity
        waitUntil("the text") { detail.textContentTV.text.toString() == "lunch at noon" }

        // Item 0 of the share menu forwards, and its intent carries the text under
        // key_forward_texts.
        ShareItemListener(detail).onItemClick(0)
        assertEquals(listOf("lunch at noon"), nextStarted(app).getStringArrayListExtra("key_forward_texts"))

        detail.showDeleteDialog()
        // btn_pos is the confirming button of the dialog that showDeleteDialog opened; the detail
        // finishes once the delete is done.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_pos)!!.performClick()
        waitUntil("the delete") { detail.isFinishing }
        // Lists type-101 favourites with an empty search text; an empty result means the text
        // favourite is gone from the store, not just from the screen.
        val left = CollectionRepository.getInstance().searchByTypes(0, "", intArrayOf(101), 20, false)!!
        assertTrue(left.isEmpty())
    }

    /** A long press on a text favourite opens its menu, and letting go does not open the detail over it. */
    @Test
    fun aLongPressOnATextFavouriteOpensOnlyItsMenu() {
        val list = openList(ViewIds.message_collection_tv)
        val adapter = fragmentOf(list).adapter
        val menu = adapter.onItemChildLongClickListener
        var pressed = false
        // The existing long-click listener is wrapped rather than replaced, so the menu still
        // opens while pressed records that the long press arrived.
        adapter.setOnItemChildLongClickListener { a, v, p -> pressed = true; menu.onItemChildLongClick(a, v, p) }
        // Adapter positions count the header views, so the first favourite sits at
        // headerLayoutCount, not 0.
        val row = fragmentOf(list).recyclerView.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView
                .findViewById<View>(ViewIds.collection_text_layout)!!
        // Window coordinates are used because the events go to the decor view; adding 5 places the
        // touch just inside the view's top-left corner.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        list.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at[0] + 5f, at[1] + 5f, 0))
        // One second of virtual time between down and up exceeds Android's long-press timeout, so
        // the long press fires before the up arrives.
        looper.idleFor(java.time.Duration.ofSeconds(1))
        list.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_UP, at[0] + 5f, at[1] + 5f, 0))
        looper.idle()
        assertTrue(pressed)
        // No queued activity intent means the up after the long press started no detail screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anImageFavouriteOpensItsImage() {
        val detail = openImageFavourite()
        assertEquals(View.VISIBLE, detail.imageView.visibility)
    }

    /** The image's preview, held and its save confirmed, saves it as an image that the gallery lists. */
    @Test
    fun anImageFavouriteSavesFromItsPreviewAsAnImage() {
        com.bumptech.glide.Glide.tearDown() // an earlier test's Glide caches in that test's folder, not this app's
        // Registers a provider under the "media" authority, so the gallery insert made by the save
        // has a provider to reach.
        Robolectric.setupContentProvider(start.StartProgram.MediaStore::class.java, "media")
        // Granting WRITE_EXTERNAL_STORAGE lets the save proceed without a permission prompt.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openImageFavourite().imageView.performClick()
        val preview = start(nextStarted(app), com.luck.picture.lib.PictureExternalPreviewActivity::class.java)
        val photo = preview.findViewById<android.widget.ImageView>(com.luck.picture.lib.R.id.preview_image)!!
        waitUntil("the preview's image") { photo.drawable != null }
        val down = android.os.SystemClock.uptimeMillis()
        // A down with no up, held for one second of looper time, is a long press on the preview
        // image, which brings up the save dialog whose btn_commit confirms.
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(com.luck.picture.lib.R.id.btn_commit)!!.performClick()
        // The save reports through a toast on success or failure, so the toast's appearance marks
        // the end of the save either way.
        waitUntil("the save answered") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        // single() requires exactly one file in DCIM/Camera, so no image saved or a second copy
        // both fail here.
        val saved = java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles()!!.single()
        assertEquals(preview.getString(com.luck.picture.lib.R.string.picture_save_success) + "\n" + saved.path,
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("png", saved.extension)
    }

    /** Alice's image favourite (her upload of a PNG) opened from its list: its detail screen, once the image shows. */
    private fun openImageFavourite(): ImageDetailActivity {
        val png = java.io.File(app.cacheDir, "cat.png")
        // A real 64 by 48 PNG is written so the uploaded content decodes as an image; the sizes
        // match the w and h put in the favourite's info.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png)
        val session = SessionManager.getOrCreate(app).getCurrentSession()!!
        // The cast exposes upload, whose returned content URL goes into the favourite, so the
        // detail screen downloads the actual PNG.
        val url = (session.fileService() as org.matrix.android.sdk.internal.session.content.DefaultFileService)
                .upload(android.net.Uri.fromFile(png), "cat.png", "image/png")
        // Saved with type 102 and id "$photo", so the image list then holds setUp's "$image" and
        // this one, which is why the wait below expects 2.
        CollectionRepository.getInstance().submit(favourite(102, "\$photo", mapOf("msgtype" to "m.image", "body" to "cat.png",
                "url" to url, "info" to mapOf("mimetype" to "image/png", "size" to png.length(), "w" to 64, "h" to 48),
                "fromMatrixId" to session.myUserId, "fromTimestamp" to System.currentTimeMillis())))
        val list = openList(ViewIds.photo_collection_tv)
        val adapter = fragmentOf(list).adapter
        waitUntil("the new favourite") { adapter.data.size == 2 }
        tap(list, "\$photo", ViewIds.image_layout)
        val detail = start(nextStarted(app), ImageDetailActivity::class.java) as ImageDetailActivity
        waitUntil("the image") { detail.imageView.hasImage() }
        return detail
    }

    @Test
    fun aVoiceFavouriteOpensItsPreviewWhichPlaysTheDownloadedFile() {
        // The file's content only has to round-trip: it is compared with the downloaded copy at
        // the end.
        val amr = java.io.File(app.cacheDir, "memo.amr").apply { writeBytes("#!AMR\nvoice".toByteArray()) }
        val session = SessionManager.getOrCreate(app).getCurrentSession()!!
        session.setDisplayName(session.myUserId, "Alice", object : org.matrix.android.sdk.api.MatrixCallback<Unit> {})
        val url = (session.fileService() as org.matrix.android.sdk.internal.session.content.DefaultFileService)
                .upload(android.net.Uri.fromFile(amr), "memo.amr", "audio/amr")
        CollectionRepository.getInstance().submit(favourite(105, "\$voice", mapOf("msgtype" to "m.audio", "body" to "memo.amr",
                "url" to url, "info" to mapOf("mimetype" to "audio/amr", "size" to amr.length()),
                "fromMatrixId" to session.myUserId, "fromTimestamp" to System.currentTimeMillis())))
        // Waits until alice's user record is known to the session, so the detail's sender line can
        // resolve her display name.
        waitUntil("alice's name") { session.getUser(session.myUserId) != null }
        val list = openList(ViewIds.file_collection_tv)
        waitUntil("the voice favourite") { fragmentOf(list).adapter.data.size == 2 }
        tap(list, "\$voice", ViewIds.voice_layout)
        val detail = start(nextStarted(app), VoiceDetailActivity::class.java) as VoiceDetailActivity
        // startsWith, because the sender line carries more text after "From Alice".
        waitUntil("the sender") { detail.senderTV.text.startsWith("From Alice") }

        var played: org.robolectric.shadows.util.DataSource? = null
        // The provider receives the data source handed to the player and records it in played;
        // MediaInfo(1000, 0) gives the media a one-second duration and no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { played = it; org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) }
        detail.findViewById<View>(ai.ralnerel.eachchat.R.id.voice_info_layout)!!.performClick()
        waitUntil("the player") { played != null }
        // The download lands under the app's external files directory, in a folder named after the
        // favourite's id "$voice", with the URL's last path segment as the file name.
        val local = java.io.File(java.io.File(app.getExternalFilesDir(null), "\$voice"), android.net.Uri.parse(url).lastPathSegment!!)
        // The player must be given the downloaded local path, not the remote URL.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(local.absolutePath), played)
        assertEquals(amr.readText(), local.readText())
    }

    /** Leaving the voice preview before its download ends plays nothing once the download is done. */
    @Test
    fun leavingTheVoicePreviewBeforeItsDownloadEndsPlaysNothing() {
        val amr = java.io.File(app.cacheDir, "memo.amr").apply { writeBytes("#!AMR\nvoice".toByteArray()) }
        val session = SessionManager.getOrCreate(app).getCurrentSession()!!
        val url = (session.fileService() as org.matrix.android.sdk.internal.session.content.DefaultFileService)
                .upload(android.net.Uri.fromFile(amr), "memo.amr", "audio/amr")
        CollectionRepository.getInstance().submit(favourite(105, "\$voice", mapOf("msgtype" to "m.audio", "body" to "memo.amr",
                "url" to url, "info" to mapOf("mimetype" to "audio/amr", "size" to amr.length()),
                "fromMatrixId" to session.myUserId, "fromTimestamp" to System.currentTimeMillis())))
        val list = openList(ViewIds.file_collection_tv)
        waitUntil("the voice favourite") { fragmentOf(list).adapter.data.size == 2 }
        tap(list, "\$voice", ViewIds.voice_layout)
        val detail = start(nextStarted(app), VoiceDetailActivity::class.java) as VoiceDetailActivity

        var played: org.robolectric.shadows.util.DataSource? = null
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { played = it; org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) }
        detail.findViewById<View>(ai.ralnerel.eachchat.R.id.voice_info_layout)!!.performClick()
        // Finishing right after the click leaves the download still to complete after the screen
        // is gone.
        detail.finish()
        // The stand-in server answers the download within a second; nothing may play for three.
        val until = System.currentTimeMillis() + 3_000
        // Idles the main looper every 20 ms of real time so any callback posted back by the
        // download can run, and stops early if anything plays.
        while (played == null && System.currentTimeMillis() < until) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        org.junit.Assert.assertNull(played)
    }

    @Test
    fun searchFindsAFileAndAnEmptySearchShowsNothing() {
        // Opened directly by intent, without going through the favourites home.
        val search = start(android.content.Intent(app, SearchCollectionActivity::class.java), SearchCollectionActivity::class.java)
                as SearchCollectionActivity
        search.mSearchEdit.setText("plan")
        waitUntil("the result") { search.adapter.data.size == 1 }
        // 103 is the type of setUp's file favourite "plan.pdf", the only body containing "plan".
        assertEquals(103, search.adapter.data.single().collectionType)

        search.mSearchEdit.setText("")
        // The pause lets the search for "plan" land first; the wait then requires the cleared
        // search to leave the list empty.
        Thread.sleep(400)
        waitUntil("the list to clear") { search.adapter.data.isEmpty() }
    }

    /** A tap on a view of a favourite's row, as a finger gives it: the list's touch listener opens the detail. */
    private fun tap(list: AppCompatActivity, id: String, viewId: Int) {
        val adapter = fragmentOf(list).adapter
        // indexOfFirst yields -1 when no favourite has the id, and adding headerLayoutCount would
        // then point at a header view.
        val row = adapter.data.indexOfFirst { (it as CollectionBean).collectionId == id }
        // Adding headerLayoutCount turns the data index into an adapter position, as the adapter
        // counts its header views first.
        val view = fragmentOf(list).recyclerView.findViewHolderForAdapterPosition(row + adapter.headerLayoutCount)!!.itemView
                .findViewById<View>(viewId)!!
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            // Down and up both carry event time 0, so the pair is never held long enough to count
            // as a long press.
            list.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, at[0] + 5f, at[1] + 5f, 0))
        }
    }

    /** Opens the favourites home and the list behind one of its header entries. */
    private fun openList(entry: Int): AppCompatActivity {
        val home = start(android.content.Intent(app, CollectionActivity::class.java), CollectionActivity::class.java)
        waitUntil("the favourites home") { home.findViewById<View>(entry) != null }
        home.findViewById<View>(entry)!!.performClick()
        // With null type, start takes the activity class from the intent's component, whichever
        // list activity the header entry started.
        val list = start(nextStarted(app), null) as AppCompatActivity
        // The list loads asynchronously, so it is only handed back once its adapter has data.
        waitUntil("the list") { fragmentOf(list).adapter.data.isNotEmpty() }
        return list
    }

    private fun start(intent: android.content.Intent, type: Class<out Activity>?): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = (type ?: Class.forName(intent.component!!.className)) as Class<Activity>
        // The controller is added to screens before setup(), so tearDown closes it even if setup
        // throws.
        return Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()
    }

    /**
     * single() throws unless the list activity holds exactly one fragment.
     */
    private fun fragmentOf(list: AppCompatActivity) = list.supportFragmentManager.fragments.single() as CollectionTabFragment

    /** The body (text, or the image's or file's name) of the one favourite the list shows. */
    private fun shown(list: AppCompatActivity) = (fragmentOf(list).adapter.data.single() as CollectionBean).getContent().body

    /**
     * The type goes to the constructor; the id and the message content map are set afterwards.
     */
    private fun favourite(type: Int, id: String, body: Map<String, Any>) = CollectionBean(type).apply {
        collectionId = id
        content = body
    }
}

/** Stands in for the forward screen (/room/forward), which another part of the program brings. */
class ForwardScreen : Activity()
