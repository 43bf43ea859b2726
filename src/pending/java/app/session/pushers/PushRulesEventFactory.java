/*
 * Builds a new PushRulesEvent on each get() from a PushRulesApi and an EventBus taken from their
 * providers. Nothing is cached here, so any single shared instance must come from the providers or
 * from whoever holds this factory. The static newInstance builds one directly from values already
 * at hand.
 */
package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class PushRulesEventFactory implements Factory<PushRulesEvent> {
  public final Provider<PushRulesApi> pushRulesApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public PushRulesEventFactory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PushRulesEvent get() {
    // Both providers are asked anew on every call, in the same order as the constructor's
    // parameters.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static PushRulesEventFactory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new PushRulesEventFactory(pushRulesApiProvider, eventBusProvider);
  }

  public static PushRulesEvent newInstance(PushRulesApi pushRulesApi, EventBus eventBus) {
    return new PushRulesEvent(pushRulesApi, eventBus);
  }
}
