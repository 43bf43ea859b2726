/*
 * Negative button of the SSL warning dialog. It cancels the certificate error, clears the pending
 * handler in the web view model and posts the security warning as the page error.
 */
package app.login.listeners2

import android.view.View
import android.webkit.SslErrorHandler
import app.core.StringRes
import com.analysys.allgro.plugin.ASMProbeHelp

class SslCancelClickListener(
    private val sslObserver: SslErrorObserver,
    private val handler: SslErrorHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.cancel()
        sslObserver.fragment.webViewModel.sslHandler.value = null
        // postValue hands the update to the main thread.
        sslObserver.fragment.webViewModel.errorMessage.postValue(StringRes.security_warning_info)
        // click tracking for analytics, failures are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
