/*
 * Returns the user picked on the mention screen to the caller as an OK result carrying the display
 * name under key_user_name and the id under key_user_id, then finishes the screen.
 */
package app.mention;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.mention.MentionActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class MentionUserObserver extends SimpleObserver<User> {

    public final MentionActivity activity;

    public MentionUserObserver(MentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(User user) {
        String userId = user.getId();
        // A user without an id sets no result and leaves the screen open; nothing checks
        // isFinishing first.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_user_name", user.getDisplayName());
        intent.putExtra("key_user_id", user.getId());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
