/*
 * Shows an AlertDialog with the certificate's fingerprint as its message and routes the user's
 * choice to a Callback.
 */
package app.dialog;

import android.app.Activity;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import ai.ralnerel.eachchat.R;
import app.crypto.keyshare.SessionManager;

/**
 * Asks whether to trust a server certificate that the device does not know, showing its fingerprint.
 */
public class CertificateDialog {

    /**
     * Confirm calls onAccept and cancel calls onReject. Closing the dialog by cancelling it
     * without a button, such as with the back key, calls onIgnore.
     */
    public interface Callback {
        void onAccept();

        void onIgnore();

        void onReject();
    }

    private final Resources resources;

    private CertificateDialog(Resources resources) {
        this.resources = resources;
    }

    /**
     * Only the resources are kept, and they supply the title text.
     */
    public static CertificateDialog create(SessionManager sessionManager, Resources resources) {
        return new CertificateDialog(resources);
    }

    /**
     * The builder takes an Activity for its window, and each call shows a new dialog.
     */
    public void show(Activity activity, String fingerprint, Callback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(resources.getString(R.string.certificate_unknown))
                .setMessage(fingerprint)
                .setPositiveButton(R.string.confirm, (d, w) -> callback.onAccept())
                .setNegativeButton(R.string.cancel, (d, w) -> callback.onReject())
                .setOnCancelListener(d -> callback.onIgnore())
                .show();
    }
}
