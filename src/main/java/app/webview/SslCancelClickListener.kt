/*
 * Negative button of the SSL warning dialog: it cancels the load, clears the pending handler and
 * sets the security warning as the error message.
 */
package app.webview

import android.view.View
import android.webkit.SslErrorHandler
import app.resources.AppStrings
import com.analysys.allgro.plugin.ASMProbeHelp

internal class SslCancelClickListener(private val owner: SslErrorObserver, private val handler: SslErrorHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Posting null afterwards means SslErrorObserver's null check skips it, so no second
        // dialog appears for the same handler.
        handler.cancel()
        (owner.activity.viewModel as WebViewModel).sslHandler.postValue(null)
        (owner.activity.viewModel as WebViewModel).errorMessage.postValue(AppStrings.security_warning_info)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
