/*
 * Opens the mail detail screen on a message whose HTML carries an onclick attribute, a script
 * element and an inline cid image. It then reads the page the screen handed its WebView, to check
 * what was kept and what was removed. The globals are process-wide and are set first because the
 * screen reads them during setup.
 */
package ai.ralnerel.eachchat.android.email.detail

import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.content.Intent
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.sync.RecordingBackupService
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import java.util.Locale

/** A received mail opens in the mail screen's page with its text and its inline image, without the scripts it carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailDetailActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopRouter(app)

    @Test
    fun theMailShowsWithoutItsScripts() {
        RecordingBackupService.route(app)
        Utils.init(app)
        AppGlobals.appContext = app
        AppGlobals.config = SessionManager.getOrCreate(app)
        AppGlobals.setLocale(Locale.ENGLISH)
        val mail = EmailMessage("INBOX", 7, 0).apply {
            subject = "Report"
            sentDate = Date()
            recipients = listOf()
            // track() appears both in the attribute and in the script, so the one negative check
            // below covers both.
            content = "<p onclick=\"track()\">The report is ready.</p><script>track()</script><img src=\"cid:logo@example.org\">"
        }
        val intent = Intent(app, EmailDetailActivity::class.java).putExtra("key_mail_msg", mail)
        val screen = Robolectric.buildActivity(EmailDetailActivity::class.java, intent).setup()

        // This is the data string of the last loadDataWithBaseURL call: the page as it was
        // rendered, not the raw content.
        val page = shadowOf(screen.get().webView).lastLoadDataWithBaseURL.data
        // The paragraph stays, with its attribute stripped.
        assertTrue(page, page.contains("<p>The report is ready.</p>"))
        assertTrue(page, page.contains("<img src=\"cid:logo@example.org\">"))
        assertFalse(page, page.contains("track()"))
        screen.close()
    }
}
