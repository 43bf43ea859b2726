/*
 * Runs under Robolectric against a local homeserver and a GMS server pointed at its base URL, so
 * setUp must start the homeserver first. The test signs alice in, submits two favourites through
 * the CollectionRepository singleton and reads them back with searchByTypes. It then creates and
 * binds one view holder per row by hand, as a RecyclerView would, and checks the text each row
 * shows. tearDown clears the shared session, resets RecordingBackupService's started count and
 * stops both servers, so the next test begins from a signed-out state.
 */
package ai.ralnerel.eachchat.android.collection.v2

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import app.collection.ViewIds
import app.collection.api2.CollectionRepository
import app.crypto.keyshare.SessionManager
import ai.ralnerel.eachchat.android.login.signIn
import app.sync.RecordingBackupService
import app.sync.startGms
import app.sync.stopGms
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * Alice saves a text and a file favourite through CollectionRepository against the GMS stand-in; the list the
 * repository reads back is bound by CollectionAdapter: the text row shows the message body, the file row the
 * file name and its size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionAdapterTest {

    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer

    @Before
    fun setUp() {
        // The utilcode helpers need the application before any of them are used, so this comes
        // first.
        Utils.init(RuntimeEnvironment.getApplication())
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
    }

    @After
    fun tearDown() {
        SessionManager.getOrCreate(RuntimeEnvironment.getApplication()).clearSession()
        RecordingBackupService.started = 0
        stopGms(gms)
        homeserver.stop()
    }

    @Test
    fun savedTextAndFileAreShownAsRows() {
        val app = RuntimeEnvironment.getApplication()
        RecordingBackupService.route(app)
        signIn(app, homeserver, "alice")

        val repository = CollectionRepository.getInstance()
        val text = CollectionBean(101).apply {
            // The dollar sign is escaped so Kotlin does not read it as a template; the id is the
            // literal string with the dollar.
            collectionId = "\$text"
            content = mapOf("msgtype" to "m.text", "body" to "lunch at noon")
        }
        val file = CollectionBean(103).apply {
            collectionId = "\$file"
            // The size 1536 in info is what the file row formats; the assertion below expects
            // 1.5KB, that is 1536 / 1024.
            content = mapOf("msgtype" to "m.file", "body" to "plan.pdf", "url" to "mxc://localhost/plan",
                    "info" to mapOf("mimetype" to "application/pdf", "size" to 1536))
        }
        // Each submit is checked on its own, so a failed save fails here rather than showing up
        // later as a missing row.
        assertTrue(repository.submit(text).isSuccess)
        assertTrue(repository.submit(file).isSuccess)

        // Both type codes are requested in one search, with up to 20 results; the double bang
        // fails the test at once if the repository returns null.
        val saved = repository.searchByTypes(0, "", intArrayOf(101, 103), 20, false)!!
        // onEach sets the sender name on the same beans the rows are bound from, which the last
        // assertion checks.
        val adapter = CollectionAdapter(saved.onEach { it.displayName = "Alice" }.toMutableList())
        val parent = FrameLayout(app)
        // The FrameLayout only serves as the parent for inflation; each holder is created with the
        // view type the adapter reports for that position and then bound to it.
        val rows = saved.indices.map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }

        // Rows are found by their type, not by index, because the test does not assume the order
        // the search returns.
        val textRow = rows[saved.indexOfFirst { it.collectionType == 101 }]
        assertEquals("lunch at noon", textRow.getView<TextView>(ViewIds.collection_tv).text.toString())
        val fileRow = rows[saved.indexOfFirst { it.collectionType == 103 }]
        assertEquals("plan.pdf", fileRow.getView<TextView>(ViewIds.file_name).text.toString())
        assertEquals("1.5KB", fileRow.getView<TextView>(ViewIds.file_info_tv).text.toString())
        // Only the prefix is checked, so any text that follows the sender name does not matter.
        assertTrue(fileRow.getView<TextView>(ViewIds.collection_sender_tv).text.startsWith("Alice"))
    }
}
