/*
 * Supplies a new PushRuleProcessor on each get() call, built from a push rules API and an event
 * bus that are fetched from their providers only at that moment.
 */
package app.session.pushers;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class PushRuleProcessorFactory implements Factory<PushRuleProcessor> {
  public final Provider<PushRulesApi> pushRulesApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public PushRuleProcessorFactory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PushRuleProcessor get() {
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static PushRuleProcessorFactory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new PushRuleProcessorFactory(pushRulesApiProvider, eventBusProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers holding both values can build a
   * processor without providers.
   */
  public static PushRuleProcessor newInstance(PushRulesApi pushRulesApi, EventBus eventBus) {
    return new PushRuleProcessor(pushRulesApi, eventBus);
  }
}
