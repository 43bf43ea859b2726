/*
 * Main-thread half of the quote action: receives the sender from QuoteEmitter, builds the quote
 * text and posts it as a QuoteBean on EventBus.
 */
package app.chat.menu;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import app.event.QuoteBean;

import org.greenrobot.eventbus.EventBus;

public class QuoteObserver extends SimpleObserver<User> {

    public final TextOperation owner;

    public final Message message;

    public QuoteObserver(TextOperation owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onNext(User user) {
        StringBuilder text = new StringBuilder();
        // A display name "A" with content "hi" gives "A: hi". A null or empty name, as may come
        // from the fallback User, gives just "hi".
        if (!TextUtils.isEmpty(user.getDisplayName())) {
            text.append(user.getDisplayName());
            text.append(": ");
        }
        text.append(message.getDisplayContent());
        EventBus.getDefault().post(new QuoteBean(text.toString()));
    }
}
