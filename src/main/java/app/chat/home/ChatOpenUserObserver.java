/*
 * Receives the user found from an avatar long press in ChatItemListener and inserts an @mention of
 * that user into the draft.
 */
package app.chat.home;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;

import android.text.TextUtils;

public class ChatOpenUserObserver extends SimpleObserver<User> {
    public final ChatItemListener outer;

    public ChatOpenUserObserver(ChatItemListener chatItemListener) {
        this.outer = chatItemListener;
    }

    @Override
    public void onNext(User bean) {

        // An empty id marks the placeholder User emitted when the lookup found nobody, so nothing
        // is inserted.
        if (TextUtils.isEmpty(bean.getId())) {
            return;
        }

        // The mention goes in at the draft's current cursor position, and both trailing flags are
        // false.
        outer.activity.draftManager.insertAtMention(outer.activity, bean.getName(), bean.getId(),
                outer.activity.draftManager.getCursorPosition(), false, false);
    }
}
