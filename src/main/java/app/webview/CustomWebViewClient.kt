/*
 * WebView client that decides which URLs stay in the web view and hands other schemes to outside
 * apps. It reports SSL errors, main-frame load failures and history clearing by posting into the
 * shared WebViewModel's LiveData, which the activity's observers turn into the warning dialog and
 * the error layout. The optional actionMore view is shown for web and scheme links and hidden for
 * local files.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.Logger
import app.resources.AppStrings

internal class CustomWebViewClient(
       val host: WebViewModel,
        val overrideUrl: ((String) -> Boolean)?,
        val actionMore: View?,
        val context: Context,
        val onPageFinished: ((WebView, String) -> Unit)?,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        url ?: return false
        // A hook supplied by the caller gets the first say; returning true means it consumed the
        // URL and the web view loads nothing.
        if (overrideUrl?.invoke(url) == true) {
            return true
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            //加载的url是http/https协议地址
            actionMore?.visibility = View.VISIBLE
            return false
        }

        // Local file pages keep loading in place, but the more button is hidden.
        if (url.startsWith("file:///")) {
            actionMore?.visibility = View.GONE
            return false
        }

        // Any other scheme, for example a mailto: or tel: link, goes to an outside app as a
        // browsable VIEW intent. A failure such as no matching app is only logged, and true is
        // still returned, so the web view never tries to load the URL itself.
        try {
            //处理intent协议
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            // NEW_TASK is set because the context may not be an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.log("WebViewManager", e.message)
        }
        actionMore?.visibility = View.VISIBLE
        return true
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The handler is parked in LiveData so that SslErrorObserver can show a dialog and later
        // call proceed or cancel on it.
        host.sslHandler.postValue(handler)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources such as images or iframes are ignored; only the page itself
        // switches to the error state.
        if (!request.isForMainFrame) {
            return
        }
        host.error4.postValue(true)
        host.errorMessage.postValue(AppStrings.network_error)
    }

    /**
     * The older callback has no frame information, so every error it reports sets the error state.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        host.error4.postValue(true)
        host.errorMessage.postValue(AppStrings.network_error)
    }

    override fun doUpdateVisitedHistory(webView: WebView, url: String, isReload: Boolean) {
        // clearHistory is a one-shot request: the first history update after it is set wipes the
        // back stack, so back does not return to pages loaded before.
        if (host.clearHistory.value == true) {
            host.clearHistory.postValue(false)
            webView.clearHistory()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinished?.invoke(view, url)
    }
}
