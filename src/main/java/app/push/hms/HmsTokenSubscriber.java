/*
 * Rx observer that receives the success flag of HMS token fetching and keeps its owning
 * HmsPushProvider.
 */
package app.push.hms;

import app.rx.SimpleObserver;

public class HmsTokenSubscriber extends SimpleObserver<Boolean> {

    public final HmsPushProvider provider;

    public HmsTokenSubscriber(HmsPushProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onNext(Boolean result) {
        result.booleanValue();
    }

}
