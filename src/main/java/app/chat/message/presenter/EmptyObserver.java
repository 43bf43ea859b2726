/*
 * Subscriber that ignores every value it receives; it only makes MessageSendCallback's
 * store-update chain run, and keeps a reference to that callback.
 */
package app.chat.message.presenter;

import app.rx.SimpleObserver;

/**
 * Empty observer
 */
public class EmptyObserver extends SimpleObserver<Object>{
    public final MessageSendCallback parent;

    public EmptyObserver(MessageSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {}
}
