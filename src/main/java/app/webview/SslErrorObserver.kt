/*
 * Observer that shows a warning dialog whenever WebViewModel posts a pending SslErrorHandler. The
 * continue button proceeds past the certificate error and the back button cancels the load; both
 * buttons reset sslHandler to null.
 */
package app.webview

import ai.ralnerel.eachchat.android.kt.web.WebViewActivity
import android.webkit.SslErrorHandler
import app.backup.prefs.AlertDialogBuilder
import app.resources.AppStrings
import androidx.lifecycle.Observer

internal class SslErrorObserver(val activity: WebViewActivity) : Observer<SslErrorHandler?> {
    override fun onChanged(handler: SslErrorHandler?) {
        // Null comes from the buttons clearing the handler after a choice, so only a real handler
        // opens the dialog.
        handler ?: return
        val builder = AlertDialogBuilder(activity).build()
        builder.setTitle(activity.getString(AppStrings.warning))
        val dialog = builder.setMessage(activity.getString(AppStrings.security_warning_info))
        dialog.setPositiveButton(activity.getString(AppStrings.continue_down), SslProceedClickListener(this, handler))
        dialog.setNegativeButton(activity.getString(AppStrings.back), SslCancelClickListener(this, handler))
        dialog.show()
    }
}
