package app.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ProgressChromeClient(val host: WebViewModel) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        host.progress.a(newProgress)
        if (newProgress >= 85) {
            host.loading8.a(false)
        } else {
            if (host.loading8.a() == false) {
                host.loading8.a(true)
            }
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        host.title.a(title)
        super.onReceivedTitle(view, title)
    }

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        host.fileCallback.a(filePathCallback)
        return true
    }
}
