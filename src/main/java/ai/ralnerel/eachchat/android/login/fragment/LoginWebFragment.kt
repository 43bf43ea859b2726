/*
 * Shows the home server's static login or register page in a WebView and turns messages from
 * injected scripts into a login result. initView reads the mode and URL from the arguments, wires
 * the title bar and error views, and gives WebViewModel two callbacks. After each http page
 * finishes, one callback loads asset scripts into the page. The other catches "js:" URLs, parses
 * their JSON and, when the action fits the mode and credentials are present, posts WebLoginSuccess
 * to the activity-scoped LoginViewModel2. Back presses walk the WebView history before deferring
 * to the base class.
 */
package ai.ralnerel.eachchat.android.login.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import app.R
import app.filepicker.databinding.ErrorWebBinding
import app.log.Logger
import app.webview.WebViewModel
import app.login.listeners2.BackClickListener
import app.login.listeners2.ErrorMessageObserver
import app.login.listeners2.SslErrorObserver
import app.login.listeners2.WebRetryClickListener
import app.login.viewmodel.JavascriptResponse
import app.login.viewmodel.LoginResult
import app.login.viewmodel.LoginViewModel2
import com.analysys.allgro.plugin.ASMProbeHelp
import org.matrix.android.sdk.internal.di.MoshiProvider
import java.net.URLDecoder

/**
 * 登录显示WebView的Fragment。
 */
class LoginWebFragment: AbstractLoginFragment<ErrorWebBinding>() {

    private val tag = LoginWebFragment::class.java.simpleName

    private var registerMode: Boolean = false
    private var url: String? = null

    private val sharedViewModel: LoginViewModel2 by activityViewModels()
    val webViewModel by lazy { WebViewModel() }

    companion object {

        fun newInstance(
            registerMode: Boolean,
            url: String? = null
        ): LoginWebFragment {
            val fragment = LoginWebFragment()
            val args = Bundle()
            // These keys must match the ones read back in initView.
            args.putBoolean("mode_register", registerMode)
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.activity_webview

    override fun initView() {
        super.initView()

        // With no arguments, registerMode stays false and url stays null, so the page opens in
        // login mode at a URL built from the home server.
        arguments?.run {
            registerMode = getBoolean("mode_register")
            url = getString("url")
        }

        viewBinding.setViewModel(webViewModel)
        webViewModel.title.value = getString(
            if (registerMode) R.string.btn_signup else R.string.btn_login)

        viewBinding.titleBar
            .setLeftVisible(true)
            .setDividerColor(Color.TRANSPARENT)
            .setLeftClickListener(BackClickListener(this))

        // Returns true only when a "js:" URL parses into a JavascriptResponse, which keeps the
        // WebView from navigating to it. substring(3) strips just the "js:" prefix before
        // URL-decoding. A non-"js:" URL, or a payload that fails to decode or parse, returns
        // false, so normal loading goes on.
        val overrideUrl: (String) -> Boolean = { urlStr ->
            if (urlStr.startsWith("js:")) {
                val codeUrl = urlStr.substring(3)
                val jsonResponse: JavascriptResponse? = try {
                    val decodedUrl = URLDecoder.decode(codeUrl, "UTF-8")
                    MoshiProvider.providesMoshi().adapter(JavascriptResponse::class.java).fromJson(decodedUrl)
                } catch (e: Exception) {
                    Logger.logError(tag, "## shouldOverrideUrlLoading() : fromJson failed")
                    null
                }
                jsonResponse?.let {
                    val action = it.action
                    // The action must match the mode: "onLogin" counts only when logging in and
                    // "onRegistered" only when registering. A parsed message with another action
                    // is still consumed (true) but posts nothing.
                    if (!registerMode) {
                        if (action == "onLogin" && it.credentials != null) {
                            sharedViewModel.loginFlowsLiveData.value = LoginResult.WebLoginSuccess(registerMode, it.credentials)
                        }
                    } else {
                        if (action == "onRegistered" && it.credentials != null) {
                            sharedViewModel.loginFlowsLiveData.value = LoginResult.WebLoginSuccess(registerMode, it.credentials)
                        }
                    }
                    true
                } ?: false
            } else {
                false
            }
        }

        // sendObject.js is loaded first, then the script for the current mode. An asset that
        // cannot be read gives null and is skipped. The "http" prefix check also matches https
        // pages.
        val onPageFinished: (WebView, String) -> Unit = { webView, urlStr ->
            if (urlStr.startsWith("http")) {
                readAssetFile("sendObject.js")?.let { webView.loadUrl(it) }
                if (!registerMode) {
                    readAssetFile("onLogin.js")?.let { webView.loadUrl(it) }
                } else {
                    readAssetFile("onRegistered.js")?.let { webView.loadUrl(it) }
                }
            }
        }

        webViewModel.setUp(viewBinding.webView,
            null, overrideUrl = overrideUrl,
            onPageFinished = onPageFinished)

        viewBinding.layoutError.root.setOnClickListener(WebRetryClickListener(this))
        webViewModel.sslHandler.observe(this, SslErrorObserver(this))
        webViewModel.errorMessage.observe(this, ErrorMessageObserver(this))
        val currentUrl = url ?: run {
            "${sharedViewModel.homeServerUrl.trim('/')}${if(!registerMode)
                "/_matrix/static/client/login/"
            else
                "/_matrix/static/client/register/"}"
        }
        // Stores the URL that was actually loaded, so url is never null past this point.
        url = currentUrl
        viewBinding.webView.loadUrl(currentUrl)
    }

    /**
     * Returns null when the fragment has no context or any read fails. Each byte read is appended
     * as one char, with no charset decoding.
     */
    private fun readAssetFile(assetFilename: String): String? {
        context ?: return null

        return try {
            val input = requireContext().assets.open(assetFilename)
            input.use { stream ->
                val sb = StringBuilder()
                var ch = stream.read()
                while (ch != -1) {
                    sb.append(ch.toChar())
                    ch = stream.read()
                }
                sb.toString()
            }
        } catch (ex: Exception) {
            Logger.logError(tag, "## readAssetFile() failed")
            null
        }
    }

    /**
     * Consumes back while the page has history, so back steps through pages before it leaves the
     * fragment.
     */
    override fun isBackIntercepted(): Boolean {
        return if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            true
        } else {
            super.isBackIntercepted()
        }
    }

    override fun goBack() {
        //do nothing
    }

    override fun onClick(view: View) {
        if (view.id == R.id.layout_error) {
            // Clears the error flag before reloading the page in the WebView.
            webViewModel.error4.value = false
            viewBinding.webView.reload()
        }
        // Any failure in click tracking is swallowed, so it never breaks click handling.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }

}
