package app.backup.prefs;

import app.dialog.CertificateDialog;

/**
 * The answer of a screen's certificate question (BaseCompatActivity): as on the older screens (BaseActivity), an
 * answer changes nothing here; the login screen applies an accepted fingerprint itself.
 */
public class DeviceListManager implements CertificateDialog.Callback {

    private final BaseCompatActivity activity;

    public DeviceListManager(BaseCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
    }

    @Override
    public void onIgnore() {
    }

    @Override
    public void onReject() {
    }
}
