/*
 * Builds DefaultGetPushRulesTask instances from a PushRulesApi, a SavePushRulesTask and an
 * EventBus. The providers are held privately. Each get() asks each provider once and passes the
 * three values to newInstance, which calls the task's constructor, so every call yields a separate
 * task. create() and the public constructor are two equal ways to wrap the providers.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetPushRulesTask_Factory implements Factory<DefaultGetPushRulesTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<SavePushRulesTask> savePushRulesTaskProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetPushRulesTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<SavePushRulesTask> savePushRulesTaskProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.savePushRulesTaskProvider = savePushRulesTaskProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetPushRulesTask get() {
    // Every provider's get() runs on every call, so whether the three dependencies are shared
    // depends only on those providers.
    return newInstance(pushRulesApiProvider.get(), savePushRulesTaskProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetPushRulesTask_Factory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<SavePushRulesTask> savePushRulesTaskProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetPushRulesTask_Factory(pushRulesApiProvider, savePushRulesTaskProvider, eventBusProvider);
  }

  /**
   * Static, so the task can also be built from values already at hand without going through the
   * providers.
   */
  public static DefaultGetPushRulesTask newInstance(PushRulesApi pushRulesApi,
      SavePushRulesTask savePushRulesTask, EventBus eventBus) {
    return new DefaultGetPushRulesTask(pushRulesApi, savePushRulesTask, eventBus);
  }
}
