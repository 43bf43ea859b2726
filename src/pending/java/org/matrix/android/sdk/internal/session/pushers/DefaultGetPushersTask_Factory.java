/*
 * Builds DefaultGetPushersTask objects for Dagger from three providers: PushersAPI, Monarchy and
 * EventBus. create wraps the providers once, and each later get call asks all three again and
 * passes the results to newInstance. Sharing of the API, database wrapper or bus between tasks is
 * decided by the providers' scoping, not here.
 */
package org.matrix.android.sdk.internal.session.pushers;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetPushersTask_Factory implements Factory<DefaultGetPushersTask> {
  private final Provider<PushersAPI> pushersAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetPushersTask_Factory(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetPushersTask get() {
    // Dependencies are fetched in the same order as newInstance's parameters: API, then Monarchy,
    // then EventBus.
    return newInstance(pushersAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetPushersTask_Factory create(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetPushersTask_Factory(pushersAPIProvider, monarchyProvider, eventBusProvider);
  }

  /**
   * Can be called directly with concrete dependencies, skipping the providers entirely.
   */
  public static DefaultGetPushersTask newInstance(PushersAPI pushersAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new DefaultGetPushersTask(pushersAPI, monarchy, eventBus);
  }
}
