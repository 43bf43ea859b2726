package org.gallarel.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new DefaultAddPushRuleTask on every get() call from the push rules API and the event
 * bus.
 */
public final class DefaultAddPushRuleTask_Factory implements Factory<DefaultAddPushRuleTask> {
  private final Provider<VelroViaApi> velroViaApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultAddPushRuleTask_Factory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultAddPushRuleTask get() {
    return newInstance(velroViaApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultAddPushRuleTask_Factory create(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultAddPushRuleTask_Factory(velroViaApiProvider, eventBusProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the task without going through the
   * providers.
   */
  public static DefaultAddPushRuleTask newInstance(VelroViaApi velroViaApi, EventBus eventBus) {
    return new DefaultAddPushRuleTask(velroViaApi, eventBus);
  }
}
