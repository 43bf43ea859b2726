/*
 * Observes the boolean result of removing a group on the secret chat details screen and shows a
 * success or failure message. On success it returns RESULT_OK and closes the activity.
 */
package app.encrypt.ui;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.encrypt.SecretChatMoreActivity;

import android.app.Activity;

public class RemoveGroupResultObserver extends SimpleObserver<Boolean> {
    public final SecretChatMoreActivity activity;

    public RemoveGroupResultObserver(SecretChatMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean result) {
        // The flag passed along with the message is true only when removal failed.
        activity.showMessage(result ? activity.getString(R.string.remove_group_success) : activity.getString(R.string.remove_group_fail), !result);
        if (result) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
