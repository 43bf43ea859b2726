/*
 * Chrome client that forwards load progress, page titles and file chooser requests into
 * WebViewModel's LiveData.
 */
package app.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ProgressChromeClient(val host: WebViewModel) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        host.progress.postValue(newProgress)
        // Progress at or above 85 hides the loader, for example 90 posts false. Below that, true
        // is posted only when the current value is false, so a value of 40 shows the loader
        // without posting again if it is already shown.
        if (newProgress >= 85) {
            host.loading8.postValue(false)
        } else {
            if (host.loading8.getValue() == false) {
                host.loading8.postValue(true)
            }
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        host.title.postValue(title)
        super.onReceivedTitle(view, title)
    }

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        host.fileCallback.postValue(filePathCallback)
        // Returning true keeps the callback with the app; FileChooserObserver then opens the
        // picker.
        return true
    }
}
