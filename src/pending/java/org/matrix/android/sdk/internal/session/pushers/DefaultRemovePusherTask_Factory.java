/*
 * Builds DefaultRemovePusherTask objects for Dagger from three providers: PushersAPI, Monarchy and
 * EventBus. The providers are stored once, through create or the constructor. Each get call asks
 * all three again and hands the results to newInstance. Whether tasks share the API, the Monarchy
 * or the bus is decided by how those providers are scoped.
 */
package org.matrix.android.sdk.internal.session.pushers;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultRemovePusherTask_Factory implements Factory<DefaultRemovePusherTask> {
  private final Provider<PushersAPI> pushersAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultRemovePusherTask_Factory(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultRemovePusherTask get() {
    // Fetches the API, then the Monarchy, then the EventBus, the same order as newInstance's
    // parameters.
    return newInstance(pushersAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static DefaultRemovePusherTask_Factory create(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultRemovePusherTask_Factory(pushersAPIProvider, monarchyProvider, eventBusProvider);
  }

  /**
   * Can be called directly with concrete dependencies, skipping the providers.
   */
  public static DefaultRemovePusherTask newInstance(PushersAPI pushersAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new DefaultRemovePusherTask(pushersAPI, monarchy, eventBus);
  }
}
