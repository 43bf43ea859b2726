/*
 * Runs the file picker on a storage volume registered in the test. A file is written under the
 * app's files folder, a volume rooted there is added, and the storage permissions are granted. A
 * plain caller activity asks for a pick, and the picker is built from the for-result intent that
 * the caller started. Rows are clicked until the file is confirmed, and the result goes back as
 * RESULT_OK with the file's absolute path. Each step waits on the picker's view model or its
 * laid-out rows, since listings arrive after the calls that cause them.
 */
package ai.ralnerel.eachchat.android.filepicker

import ai.ralnerel.eachchat.android.login.stopRouter
import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Environment
import android.os.UserHandle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import app.resources.ViewIds
import app.router.FilePickerNavigator
import app.sync.RecordingBackupService
import app.sync.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A screen asks the picker for a file (FilePickerNavigator, /base/filepicker); the picker lists the storage volume,
 * goes into a folder, and returns the file picked there to the screen that asked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilePickerActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopRouter(app)

    @Test
    fun browsesToAFileAndReturnsIt() {
        val storage = File(app.filesDir, "storage")
        // mkdirs creates storage/Documents before the file is written.
        val notes = File(storage, "Documents/notes.txt").apply { parentFile!!.mkdirs(); writeText("notes") }
        // The device's one storage volume, which Robolectric does not list by itself.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolume("primary", storage, storage,
                "Storage", true, false, true, false, false, 0L, UserHandle.getUserHandleForUid(0), null, null, Environment.MEDIA_MOUNTED))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        RecordingBackupService.route(app)

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FilePickerNavigator.pickFile(caller, "Pick a file", 7)
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Each read takes the next for-result start off the caller's list, so the value is kept in
        // asked rather than read again.
        waitUntil("the picker") { asked = shadowOf(caller).nextStartedActivityForResult; asked != null }
        val screen = Robolectric.buildActivity(FilePickerActivity::class.java, asked!!.intent).setup()
        val picker = screen.get()

        waitUntil("the storage") { picker.viewModel.currentFiles.any { it.title == "Documents" } }
        clickRow(picker, "Documents")
        // Inside the folder, the listing is exactly the one file.
        waitUntil("the folder") { picker.viewModel.currentFiles.map { it.title } == listOf("notes.txt") }
        clickRow(picker, "notes.txt")
        picker.confirmSelection()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(notes.absolutePath, shadowOf(picker).resultIntent.getStringExtra("file_path"))
        screen.close()
    }

    private fun clickRow(picker: FilePickerActivity, title: String) {
        val list = picker.binding.listFiles
        waitUntil("the row $title") {
            // The list is measured and laid out on every poll, so rows bound since the last check
            // exist as child views; only rows within the 1080 by 1920 area get one.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<android.widget.TextView>(ViewIds.tv_file_name)?.text == title }
        }
        (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<android.widget.TextView>(ViewIds.tv_file_name)?.text == title }
                // A disabled row takes no tap on a device.
                .also { assertTrue("the row $title is enabled", it.isEnabled) }.performClick()
    }
}
