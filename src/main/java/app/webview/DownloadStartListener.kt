/*
 * Download listener that sends each download URL to an outside app, usually the system browser, as
 * a browsable VIEW intent instead of fetching the file inside the web view.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebView
import app.log.Logger

class DownloadStartListener(private val context: Context, view: WebView?) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            //使用系统浏览器下载
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            // A null url makes Uri.parse throw, and an unmatched intent makes startActivity throw;
            // either way the error is logged and the download is dropped.
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.log("DownloadListener", e.message)
        }
    }
}
