/*
 * Shows a warning dialog whenever the web view model publishes a pending SSL error handler. The
 * continue and back buttons pass that handler to the proceed and cancel listeners. Those listeners
 * answer it and reset the LiveData to null.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginWebFragment
import android.webkit.SslErrorHandler
import androidx.lifecycle.Observer
import app.core.StringRes
import app.backup.prefs.AlertDialogBuilder

class SslErrorObserver(val fragment: LoginWebFragment) : Observer<SslErrorHandler?> {
    override fun onChanged(handler: SslErrorHandler?) {
        // Null means no error is pending, including the reset done by either button listener.
        if (handler == null) return

        // No dialog is shown when the fragment is detached.
        fragment.activity?.also {
            val builder = AlertDialogBuilder(it).build()
            builder.setTitle(fragment.getString(StringRes.warning))
            builder.setMessage(fragment.getString(StringRes.security_warning_info)).apply {
                setPositiveButton(fragment.getString(StringRes.continue_down), SslProceedClickListener(this@SslErrorObserver, handler))
                setNegativeButton(fragment.getString(StringRes.back), SslCancelClickListener(this@SslErrorObserver, handler))
            }.show()
        }

    }
}
