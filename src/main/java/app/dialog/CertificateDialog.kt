package app.dialog

import android.app.Activity
import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import app.crypto.keyshare.SessionManager
import app.login.R

/**
 * Asks whether to trust a server certificate that the system does not know, showing its fingerprint (and the
 * server's address when known); the callback hears the answer.
 */
class CertificateDialog private constructor(private val resources: Resources) {

    interface Callback {
        fun onAccept()
        fun onIgnore()
        fun onReject()
    }

    fun show(activity: Activity, fingerprint: String, callback: Callback) = show(activity, fingerprint, null, callback)

    fun show(activity: Activity, fingerprint: String, url: String?, callback: Callback) {
        if (activity.isFinishing) return
        val message = listOfNotNull(url, resources.getString(R.string.certificate_fingerprint, fingerprint)).joinToString("\n\n")
        AlertDialog.Builder(activity)
            .setTitle(R.string.certificate_unknown_title)
            .setMessage(message)
            .setPositiveButton(R.string.certificate_trust) { _, _ -> callback.onAccept() }
            .setNegativeButton(R.string.cancel) { _, _ -> callback.onReject() }
            .setOnCancelListener { callback.onIgnore() }
            .show()
    }

    companion object {
        @JvmStatic
        fun create(sessionManager: SessionManager?, resources: Resources) = CertificateDialog(resources)
    }
}
