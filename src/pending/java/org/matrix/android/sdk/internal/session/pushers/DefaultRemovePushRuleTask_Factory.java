/*
 * Builds DefaultRemovePushRuleTask objects for Dagger from a PushRulesApi provider and an EventBus
 * provider. The providers are stored once, through create or the constructor. Each get call then
 * asks both providers again and passes the results to newInstance, so object sharing follows the
 * providers' scoping.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultRemovePushRuleTask_Factory implements Factory<DefaultRemovePushRuleTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultRemovePushRuleTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultRemovePushRuleTask get() {
    // Fetches the API first and the bus second, matching newInstance's parameter order.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultRemovePushRuleTask_Factory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultRemovePushRuleTask_Factory(pushRulesApiProvider, eventBusProvider);
  }

  /**
   * Can be called directly with concrete dependencies, without any providers.
   */
  public static DefaultRemovePushRuleTask newInstance(PushRulesApi pushRulesApi, EventBus eventBus) {
    return new DefaultRemovePushRuleTask(pushRulesApi, eventBus);
  }
}
