/*
 * Holds the LiveData state for one web page screen and wires a WebView to it. setUp sets the
 * WebView's options and attaches a download listener, a ProgressChromeClient and a
 * CustomWebViewClient, all of which only post into this model's fields. Observers on the activity
 * side turn those fields into progress, title, error text, the SSL dialog and the file picker.
 * Loads started before setUp do not reach these clients.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebView
import app.base.BaseViewModel
import app.resources.AppStrings
import androidx.lifecycle.MutableLiveData

class WebViewModel : BaseViewModel() {
    //加载进度
    val progress = MutableLiveData(0)

    //加载中
    val loading8 = MutableLiveData(false)
    /**
     * Set to true when the page itself fails to load; nothing in this class sets it back.
     */
    val error4 = MutableLiveData<Boolean>(false)

    //网页上传文件
    val fileCallback = MutableLiveData<ValueCallback<Array<Uri>>>()

    /**
     * Holds the SSL handler waiting for the user's choice; both dialog buttons post null once a
     * choice is made.
     */
    val sslHandler = MutableLiveData<SslErrorHandler>()

    //展示错误信息
    val errorMessage = MutableLiveData<Int>(AppStrings.network_error)

    /**
     * One-shot flag: when it is true, the next history update clears the WebView's back stack and
     * resets the flag to false.
     */
    val clearHistory = MutableLiveData<Boolean>(false)

    /**
     * Call once per WebView before loading. actionMore, overrideUrl and onPageFinished go to
     * CustomWebViewClient unchanged, and each may be null.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setUp(mWebView: WebView, actionMore: View? = null, overrideUrl: ((String) -> Boolean)? = null, onPageFinished: ((WebView, String) -> Unit)? = null) {
        val context: Context = mWebView.context
        mWebView.apply {
            //custom settings:
            val settings = mWebView.settings
            //缩放比例 1
            settings.setLoadWithOverviewMode(true)
            settings.useWideViewPort = true

            //自动打开窗口
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true

            //设置地理位置权限
            settings.setGeolocationEnabled(true)
            settings.allowFileAccess = true

            //允许js
            settings.javaScriptEnabled = true
            //支持缩放
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false

            //启用存储和缓存
            settings.domStorageEnabled = true;
            settings.setDatabaseEnabled(true);
            // Downloads are handed to an outside app by DownloadStartListener, not fetched by the
            // WebView.
            setDownloadListener(DownloadStartListener(context, mWebView))
            //添加进度监听
            webChromeClient = ProgressChromeClient(this@WebViewModel)
            webViewClient = CustomWebViewClient(this@WebViewModel, overrideUrl, actionMore, context, onPageFinished)
        }
    }
}
