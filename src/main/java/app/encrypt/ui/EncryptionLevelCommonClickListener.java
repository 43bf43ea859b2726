package app.encrypt.ui;

import ai.ralnerel.eachchat.android.encrypt.EncryptionLevelActivity;
import ai.ralnerel.eachchat.android.encrypt.EncryptionLevelActivity_ViewBinding;

import android.view.View;

import app.click.SafeClickListener;

/**
 * Listener for the encryption level screen's common row. It also passes the click on to the
 * activity's shared onClick.
 */
public class EncryptionLevelCommonClickListener extends SafeClickListener {

    public final EncryptionLevelActivity_ViewBinding viewBinding;
    public final EncryptionLevelActivity activity;

    public EncryptionLevelCommonClickListener(EncryptionLevelActivity_ViewBinding viewBinding, EncryptionLevelActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // The activity tells click sources apart by v, so the clicked view is forwarded as it came
        // in.
        activity.onClick(v);
    }
}
