/*
 * Tests the vCard export and import on the manage-contacts screen as alice, with one contact, bob,
 * created through the contacts API on the GMS server. "/base/filepicker" is routed to an empty
 * activity, so a click only records a started intent. The test then answers that intent with
 * receiveResult and a "file_path" extra, naming a folder for export and the written file for
 * import. Each step is judged by the toast text the screen shows, and the export also by the
 * file's content.
 */
package ai.ralnerel.eachchat.android.contacts

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.contact.mycontacts.ContactManageActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import app.contacts.api.ContactServiceV2
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.io.File

/**
 * Manage contacts (/contact/manage) as alice: her contacts exported to contact.vcf in a picked folder, and that
 * file imported again, through the GMS stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactManageTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        // The file picker route is registered in setUp, before any click on the screen can
        // navigate to it.
        route("/base/filepicker", PickerScreen::class.java)
        homeserver = HomeServer.start(0)
        // The GMS server is given the homeserver's URL, so it starts after the homeserver.
        gms = startGms(homeserver.baseUrl())
    }

    @After
    fun tearDown() {
        stopRouter(app)
        stopGms(gms)
        homeserver.stop()
    }

    @Test
    fun exportThenImportVcard() {
        signIn(app, homeserver, "alice")
        // runBlocking waits for the suspend call, so bob exists on the GMS server before the
        // screen loads alice's contacts.
        runBlocking {
            ContactServiceV2.createService().queryContactInfo(ContactsDisplayBeanV2().apply {
                matrixId = "@bob:localhost"; nickName = "Bob"
            })
        }
        // Granted to the application before the screen is created, so its storage permission
        // checks find both permissions held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(ContactManageActivity::class.java).setup().get()
        // The app's cache directory serves as a writable export folder.
        val folder = app.cacheDir

        screen.findViewById<android.view.View>(R.id.tv_export_vcf)!!.performClick()
        // receiveResult matches the exact intent the screen started, taken with nextStarted, and
        // delivers RESULT_OK with the folder under "file_path" as the picker's answer.
        shadowOf(screen).receiveResult(nextStarted(app), Activity.RESULT_OK, Intent().putExtra("file_path", folder.path))
        waitUntil("the export") { ShadowToast.getTextOfLatestToast() == "Exported" }
        val vcf = File(folder, "contact.vcf")
        // FN is the vCard formatted-name property, so "FN:Bob" shows bob's nick name was written
        // to the file.
        assertTrue(vcf.readText().contains("FN:Bob"))

        screen.findViewById<android.view.View>(R.id.tv_import_vcf)!!.performClick()
        // The path of the file just exported is handed back, so the import reads what the export
        // wrote.
        shadowOf(screen).receiveResult(nextStarted(app), Activity.RESULT_OK, Intent().putExtra("file_path", vcf.path))
        waitUntil("the import") { ShadowToast.getTextOfLatestToast() == "Imported" }
        assertEquals("Imported", ShadowToast.getTextOfLatestToast())
    }
}

/** Stands in for the file picker (/base/filepicker) in this test. */
class PickerScreen : Activity()
