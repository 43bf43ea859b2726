/*
 * Sets the ChatActivity title bar to a loaded user's name.
 */
package app.chat.home;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;

import android.text.TextUtils;

public class ChatUserNameObserver extends SimpleObserver<User> {
    public final ChatActivity activity;

    public ChatUserNameObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(User user) {
        // Results that arrive after the activity started finishing are dropped.
        if (activity.isFinishing()) {
            return;
        }
        String userName = user.getName();
        if (!TextUtils.isEmpty(userName)) {
            // Newlines are removed to keep the title on one line. An empty name leaves the current
            // title.
            activity.titleBar.setCenterTitle(userName.replace("\n", ""));
        }
    }
}
