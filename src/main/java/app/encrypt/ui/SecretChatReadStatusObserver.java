/*
 * Forwards each emitted highest read sequence id to the secret chat activity, and skips the update
 * once the activity is finishing.
 */
package app.encrypt.ui;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.encrypt.SecretChatActivity;

public class SecretChatReadStatusObserver extends SimpleObserver<Long> {
    public final SecretChatActivity activity;

    public SecretChatReadStatusObserver(SecretChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long maxSeqIdOfReadStatus) {
        if (activity.isFinishing()) {
            return;
        }

        activity.updateReadSeqId(maxSeqIdOfReadStatus);
    }
}
