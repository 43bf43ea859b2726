package org.gallarel.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new DefaultUpdatePushRuleActionsTask on every get() call from the push rules API and
 * the event bus.
 */
public final class DefaultUpdatePushRuleActionsTask_Factory implements Factory<DefaultUpdatePushRuleActionsTask> {
  private final Provider<VelroViaApi> velroViaApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdatePushRuleActionsTask_Factory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdatePushRuleActionsTask get() {
    return newInstance(velroViaApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdatePushRuleActionsTask_Factory create(
      Provider<VelroViaApi> velroViaApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUpdatePushRuleActionsTask_Factory(velroViaApiProvider, eventBusProvider);
  }

  /**
   * The argument order mirrors the task constructor. Callers with their own instances can use this
   * path and skip the providers.
   */
  public static DefaultUpdatePushRuleActionsTask newInstance(VelroViaApi velroViaApi,
      EventBus eventBus) {
    return new DefaultUpdatePushRuleActionsTask(velroViaApi, eventBus);
  }
}
