package org.gallarel.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Pairs the push rules API with the event bus to create a new DefaultRemovePushRuleTask on every
 * get() call.
 */
public final class DefaultRemovePushRuleTask_Factory implements Factory<DefaultRemovePushRuleTask> {
  private final Provider<VelroViaApi> velroViaApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultRemovePushRuleTask_Factory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Both providers are resolved only at this point. The constructor merely stores them, so
   * creating the factory needs neither dependency yet.
   */
  @Override
  public DefaultRemovePushRuleTask get() {
    return newInstance(velroViaApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultRemovePushRuleTask_Factory create(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultRemovePushRuleTask_Factory(velroViaApiProvider, eventBusProvider);
  }

  public static DefaultRemovePushRuleTask newInstance(VelroViaApi velroViaApi, EventBus eventBus) {
    return new DefaultRemovePushRuleTask(velroViaApi, eventBus);
  }
}
