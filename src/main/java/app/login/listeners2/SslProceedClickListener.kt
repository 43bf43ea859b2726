/*
 * Positive button of the SSL warning dialog. It lets the web view proceed despite the certificate
 * error, then clears the pending handler so the observer ignores it.
 */
package app.login.listeners2

import android.view.View
import android.webkit.SslErrorHandler
import com.analysys.allgro.plugin.ASMProbeHelp

class SslProceedClickListener(
    private val sslObserver: SslErrorObserver,
    private val handler: SslErrorHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.proceed()
        sslObserver.fragment.webViewModel.sslHandler.value = null
        // click tracking for analytics, failures are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
