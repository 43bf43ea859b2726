package app.encrypt.ui;

import ai.ralnerel.eachchat.android.encrypt.SecretChatMoreActivity;
import ai.ralnerel.eachchat.android.encrypt.SecretChatMoreActivity_ViewBinding;

import android.view.View;

import app.click.SafeClickListener;

/**
 * Click listener for the secret chat details screen's encryption level row. It passes the click on
 * to the activity's onClick.
 */
public class SecretChatMoreEncryptionLevelClickListener extends SafeClickListener {

    public final SecretChatMoreActivity_ViewBinding viewBinding;
    public final SecretChatMoreActivity activity;

    public SecretChatMoreEncryptionLevelClickListener(SecretChatMoreActivity_ViewBinding viewBinding, SecretChatMoreActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // The activity tells click sources apart by the view, so v is forwarded unchanged.
        activity.onClick(v);
    }
}
