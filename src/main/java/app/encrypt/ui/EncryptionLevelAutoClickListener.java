package app.encrypt.ui;

import ai.ralnerel.eachchat.android.encrypt.EncryptionLevelActivity;
import ai.ralnerel.eachchat.android.encrypt.EncryptionLevelActivity_ViewBinding;

import android.view.View;

import app.click.SafeClickListener;

/**
 * Click listener for the encryption level screen's automatic row. It passes the click on to the
 * activity's shared handler.
 */
public class EncryptionLevelAutoClickListener extends SafeClickListener {

    public final EncryptionLevelActivity_ViewBinding viewBinding;
    public final EncryptionLevelActivity activity;

    public EncryptionLevelAutoClickListener(EncryptionLevelActivity_ViewBinding viewBinding, EncryptionLevelActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // The activity tells click sources apart by the view passed in, so v must be forwarded
        // unchanged.
        activity.onClick(v);
    }
}
