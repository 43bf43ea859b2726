/*
 * Background half of the quote action that TextOperation starts. On subscription it looks up the
 * message's sender by fromId and emits that User. When the lookup returns null it emits an empty
 * User instead, so QuoteObserver never receives null.
 */
package app.chat.menu;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.im.model.Message;

import app.contacts.store.UserStoreHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class QuoteEmitter implements ObservableOnSubscribe<User> {

    public final TextOperation owner;

    public final Message message;

    public QuoteEmitter(TextOperation owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void subscribe(ObservableEmitter<User> emitter) throws Exception {
        User user = UserStoreHelper.getSimpleUserById(message.getFromId());
        if (user == null) {
            user = new User();
        }
        emitter.onNext(user);
    }
}
