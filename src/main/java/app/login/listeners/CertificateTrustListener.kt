/*
 * Bridges the certificate dialog to login: accepting stores the unrecognized certificate's
 * fingerprint through the login view model, while ignoring or rejecting changes nothing.
 */
package app.login.listeners

import ai.ralnerel.eachchat.android.login.LoginActivity
import app.dialog.CertificateDialog
import org.matrix.android.sdk.api.failure.Failure

class CertificateTrustListener(
    val activity: LoginActivity,
    val failure: Failure.UnrecognizedCertificateFailure
) : CertificateDialog.Callback {

    override fun onAccept() {
        activity.viewModel.applyFingerprint(failure.fingerprint)
    }

    override fun onIgnore() {
        // Nothing to do.
    }

    override fun onReject() {
        // Nothing to do.
    }
}
