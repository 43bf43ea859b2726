/*
 * Rx observer of arbitrary items that keeps a reference to the GetuiIntentService passed to its
 * constructor.
 */
package app.push.getui;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.push.getui.GetuiIntentService;

public class GetuiServiceSubscriber extends SimpleObserver<Object> {
    public final GetuiIntentService service;

    public GetuiServiceSubscriber(GetuiIntentService service) {
        this.service = service;
    }

    @Override
    public void onNext(Object s) {

    }
}
