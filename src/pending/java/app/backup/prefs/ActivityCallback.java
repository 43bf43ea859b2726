/*
 * A certificate dialog listener that holds an activity; its show, hide and refresh callbacks do
 * nothing.
 */
package app.backup.prefs;

import app.dialog.CertificateDialog;

public class ActivityCallback implements CertificateDialog.CertificateDialogListener {
    public final BaseCompatActivity activity;

    public ActivityCallback(BaseCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onRefresh() {
    }
}
