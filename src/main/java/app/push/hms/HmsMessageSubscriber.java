package app.push.hms;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.push.hwpush.HWMessageService;

/**
 * Ignores every emitted value and only keeps a reference to the service.
 */
public class HmsMessageSubscriber extends SimpleObserver<Object> {
    public final HWMessageService service;

    public HmsMessageSubscriber(HWMessageService service) {
        this.service = service;
    }

    @Override
    public void onNext(Object o) {

    }
}
