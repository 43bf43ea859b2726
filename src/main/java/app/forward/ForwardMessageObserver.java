/*
 * Makes the emitted message the only entry in the activity's messages list; each emission clears
 * the list before adding, so a later emission replaces an earlier one.
 */
package app.forward;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

public class ForwardMessageObserver extends SimpleObserver<Message> {

    public final ForwardMessageActivity activity;

    public ForwardMessageObserver(ForwardMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Message message) {
        activity.messages.clear();
        activity.messages.add(message);
    }
}
