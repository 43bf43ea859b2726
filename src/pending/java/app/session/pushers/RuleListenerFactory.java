/*
 * Produces a new RuleListener on each get() call, wired with a push rules API and an event bus. It
 * takes the same inputs as PushRuleProcessorFactory but builds a different type.
 */
package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class RuleListenerFactory implements Factory<RuleListener> {
  public final Provider<PushRulesApi> pushRulesApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public RuleListenerFactory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RuleListener get() {
    // The push rules API is fetched before the event bus; if either provider throws, no listener
    // is created.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static RuleListenerFactory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new RuleListenerFactory(pushRulesApiProvider, eventBusProvider);
  }

  public static RuleListener newInstance(PushRulesApi pushRulesApi, EventBus eventBus) {
    return new RuleListener(pushRulesApi, eventBus);
  }
}
