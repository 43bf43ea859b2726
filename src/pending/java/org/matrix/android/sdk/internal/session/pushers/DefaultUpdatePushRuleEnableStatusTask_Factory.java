/*
 * Builds DefaultUpdatePushRuleEnableStatusTask objects for Dagger from a PushRulesApi provider and
 * an EventBus provider. The providers are stored once, through create or the constructor. Each get
 * call asks both providers again and passes the results to newInstance, so whether tasks share
 * dependencies depends on the providers' scoping.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdatePushRuleEnableStatusTask_Factory implements Factory<DefaultUpdatePushRuleEnableStatusTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdatePushRuleEnableStatusTask_Factory(
      Provider<PushRulesApi> pushRulesApiProvider, Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdatePushRuleEnableStatusTask get() {
    // Fetches the API first, then the bus, the same order as newInstance's parameters.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdatePushRuleEnableStatusTask_Factory create(
      Provider<PushRulesApi> pushRulesApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUpdatePushRuleEnableStatusTask_Factory(pushRulesApiProvider, eventBusProvider);
  }

  /**
   * Can be called directly with concrete dependencies, without going through the providers.
   */
  public static DefaultUpdatePushRuleEnableStatusTask newInstance(PushRulesApi pushRulesApi,
      EventBus eventBus) {
    return new DefaultUpdatePushRuleEnableStatusTask(pushRulesApi, eventBus);
  }
}
