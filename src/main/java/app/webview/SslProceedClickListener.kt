/*
 * Positive button of the SSL warning dialog: it lets the page load despite the certificate error
 * and clears the pending handler.
 */
package app.webview

import android.view.View
import android.webkit.SslErrorHandler
import com.analysys.allgro.plugin.ASMProbeHelp

internal class SslProceedClickListener(private val owner: SslErrorObserver, private val handler: SslErrorHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        //忽略错误
        handler.proceed()
        (owner.activity.viewModel as WebViewModel).sslHandler.postValue(null)
        // Any probe error is swallowed after the handler has been resolved.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
