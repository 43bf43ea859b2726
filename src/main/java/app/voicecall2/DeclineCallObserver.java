package app.voicecall2;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.net.response.Response;

/**
 * Receives the reply to the feedback sent by onRinging. The result is ignored.
 */
public class DeclineCallObserver extends SimpleObserver<Response<Object, Object>> {

    private final CallManager manager;

    public DeclineCallObserver(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(Response<Object, Object> response) { /*do nothing*/ }
}
