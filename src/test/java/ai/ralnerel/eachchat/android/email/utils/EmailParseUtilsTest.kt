/*
 * Parses a hand-written multipart mail through JavaMail and runs the app's content parser over it
 * with attachment loading. It then checks the disk: the attachment is saved and listed by its file
 * name, while the inline image with a Content-ID is neither saved nor listed. appContext is set
 * before parsing, and the files are looked for under that application's filesDir.
 */
package ai.ralnerel.eachchat.android.email.utils

import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage
import android.app.Application
import app.resources.AppGlobals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.Properties
import javax.mail.Session
import javax.mail.internet.MimeMessage

/** A received mail with an attachment and an inline image, parsed to load its attachments but not its inline parts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailParseUtilsTest {

    /**
     * Lines are joined with CRLF as MIME expects; each empty line ends a header block, and the
     * last empty entry puts a line break after the closing boundary.
     */
    private val mail = listOf(
        "From: Bob <bob@example.org>",
        "To: alice@example.org",
        "Subject: Report",
        "MIME-Version: 1.0",
        "Content-Type: multipart/mixed; boundary=\"b1\"",
        "",
        "--b1",
        "Content-Type: text/html; charset=utf-8",
        "",
        "<p>The report, and our logo: <img src=\"cid:logo@example.org\"></p>",
        "--b1",
        "Content-Type: application/pdf; name=\"report.pdf\"",
        "Content-Disposition: attachment; filename=\"report.pdf\"",
        "Content-Transfer-Encoding: base64",
        "",
        "JVBERi0xLjQK",
        "--b1",
        "Content-Type: image/png",
        "Content-ID: <logo@example.org>",
        "Content-Disposition: inline",
        "Content-Transfer-Encoding: base64",
        "",
        "iVBORw0KGgo=",
        "--b1--",
        "").joinToString("\r\n")

    @Test
    fun loadingAttachmentsSavesTheAttachmentAndNotTheInlineImage() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.appContext = app
        val email = MimeMessage(Session.getInstance(Properties()), mail.byteInputStream())
        val message = EmailMessage("INBOX", 7, 0)

        EmailParseUtils.parseContent(7, message, email, true, false)

        val folder = File(app.filesDir, "mail/7")
        assertEquals(setOf("report.pdf"), message.attachments.keys)
        assertArrayEquals("%PDF-1.4\n".toByteArray(), File(folder, "report.pdf").readBytes())
        // The inline part would be named after its Content-ID, without the angle brackets.
        assertFalse(File(folder, "logo@example.org").exists())
    }
}
