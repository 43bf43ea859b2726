/*
 * Builds DefaultAddPushRuleTask objects for Dagger from a PushRulesApi provider and an EventBus
 * provider. Each get call asks both providers again and hands the results to newInstance. Whether
 * tasks share one API or one bus therefore depends on how those providers are scoped.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultAddPushRuleTask_Factory implements Factory<DefaultAddPushRuleTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultAddPushRuleTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultAddPushRuleTask get() {
    // The API is fetched before the bus, matching the order of newInstance's parameters.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultAddPushRuleTask_Factory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultAddPushRuleTask_Factory(pushRulesApiProvider, eventBusProvider);
  }

  /**
   * Can be called directly with ready-made dependencies, without going through the providers.
   */
  public static DefaultAddPushRuleTask newInstance(PushRulesApi pushRulesApi, EventBus eventBus) {
    return new DefaultAddPushRuleTask(pushRulesApi, eventBus);
  }
}
