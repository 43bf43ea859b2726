package app.voicecall2;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.net.response.Response;

/**
 * Success replies to the end-of-call feedback are ignored, and onError is left to SimpleObserver.
 */
public class HangUpObserver extends SimpleObserver<Response<Object, Object>> {

    private final CallManager manager;

    public HangUpObserver(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(Response<Object, Object> response) { /*do nothing*/ }
}
