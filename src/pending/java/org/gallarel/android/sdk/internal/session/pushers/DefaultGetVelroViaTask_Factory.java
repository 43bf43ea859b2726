package org.gallarel.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies DefaultGetVelroViaTask with the push rules API, a SaveVelroViaTask and the event bus.
 * A new task is built on every get() call.
 */
public final class DefaultGetVelroViaTask_Factory implements Factory<DefaultGetVelroViaTask> {
  private final Provider<VelroViaApi> velroViaApiProvider;

  private final Provider<SaveVelroViaTask> saveVelroViaTaskProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetVelroViaTask_Factory(Provider<VelroViaApi> velroViaApiProvider,
      Provider<SaveVelroViaTask> saveVelroViaTaskProvider,
      Provider<EventBus> eventBusProvider) {
    this.velroViaApiProvider = velroViaApiProvider;
    this.saveVelroViaTaskProvider = saveVelroViaTaskProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * All three providers are resolved here, not when the factory is created, so the factory can
   * exist before its dependencies do.
   */
  @Override
  public DefaultGetVelroViaTask get() {
    return newInstance(velroViaApiProvider.get(), saveVelroViaTaskProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetVelroViaTask_Factory create(Provider<VelroViaApi> velroViaApiProvider,
      Provider<SaveVelroViaTask> saveVelroViaTaskProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetVelroViaTask_Factory(velroViaApiProvider, saveVelroViaTaskProvider, eventBusProvider);
  }

  /**
   * The three parameters have distinct types, so a mismatch with the constructor fails to compile
   * instead of silently swapping values.
   */
  public static DefaultGetVelroViaTask newInstance(VelroViaApi velroViaApi,
      SaveVelroViaTask saveVelroViaTask, EventBus eventBus) {
    return new DefaultGetVelroViaTask(velroViaApi, saveVelroViaTask, eventBus);
  }
}
