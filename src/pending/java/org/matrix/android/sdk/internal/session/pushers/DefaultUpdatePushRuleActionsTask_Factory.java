/*
 * Builds DefaultUpdatePushRuleActionsTask objects for Dagger from a PushRulesApi provider and an
 * EventBus provider. The providers are stored once, through create or the constructor. Each get
 * call asks both providers again and passes the results to newInstance, so sharing between tasks
 * follows the providers' scoping.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdatePushRuleActionsTask_Factory implements Factory<DefaultUpdatePushRuleActionsTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdatePushRuleActionsTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdatePushRuleActionsTask get() {
    // The API is obtained before the bus, matching newInstance's parameter order.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdatePushRuleActionsTask_Factory create(
      Provider<PushRulesApi> pushRulesApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUpdatePushRuleActionsTask_Factory(pushRulesApiProvider, eventBusProvider);
  }

  /**
   * Can be called directly with concrete dependencies, bypassing the providers.
   */
  public static DefaultUpdatePushRuleActionsTask newInstance(PushRulesApi pushRulesApi,
      EventBus eventBus) {
    return new DefaultUpdatePushRuleActionsTask(pushRulesApi, eventBus);
  }
}
