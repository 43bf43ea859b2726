package ai.ralnerel.eachchat.android.kt.web

import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.webkit.WebView
import android.webkit.WebViewClient
import app.resources.AppStrings
import app.sync.RecordingBackupService
import app.sync.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A link routed to /base/web opens in the in-app browser with its title, the page's own title replaces it, and a page
 * that does not answer shows the error message. (Robolectric's WebView loads nothing: the test hands the browser's
 * clients the callbacks a device's WebView makes.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopRouter(app)

    @Test
    fun aLinkOpensWithItsTitleAndAPageThatDoesNotAnswerShowsTheErrorPage() {
        RecordingBackupService.route(app)
        ARouter.getInstance().build("/base/web").withString("url", "http://127.0.0.1:9/help").withString("title", "Help").navigation()
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted(app)).setup()
        val web = screen.get()
        val view = web.binding.webView
        assertEquals("http://127.0.0.1:9/help", shadowOf(view).lastLoadedUrl)
        assertEquals("Help", web.binding.titleBar.centerText.text.toString())

        shadowOf(view).webChromeClient.onReceivedTitle(view, "Help centre")
        waitUntil("the page title") { web.viewModel.title.value == "Help centre" }

        shadowOf(view).webViewClient.onReceivedError(view, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", view.url)
        waitUntil("the error page") { web.viewModel.error4.value == true }
        waitUntil("the error page shown in the page's place") { web.binding.layoutError.root.isShown && !web.binding.webView.isShown }
        assertEquals(web.getString(AppStrings.click_to_reload, web.getString(AppStrings.network_error)),
                web.binding.layoutError.errorMessage.text.toString())

        screen.close()
    }

    @Test
    fun backReturnsToThePageBeforeThenClosesTheBrowser() {
        RecordingBackupService.route(app)
        ARouter.getInstance().build("/base/web").withString("url", "file:///android_asset/faq.html").navigation()
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted(app)).setup()
        val web = screen.get()
        // Robolectric's WebView follows no link: it is given the history that a link followed in the page leaves.
        shadowOf(web.binding.webView).pushEntryToHistory("file:///android_asset/faq.html")
        shadowOf(web.binding.webView).pushEntryToHistory("http://127.0.0.1:9/answer")

        web.onBackPressed()
        assertEquals("file:///android_asset/faq.html", web.binding.webView.originalUrl)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
        screen.close()
    }
}
