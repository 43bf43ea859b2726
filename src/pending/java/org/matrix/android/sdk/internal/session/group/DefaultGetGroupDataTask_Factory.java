/*
 * Creates DefaultGetGroupDataTask objects for injection, wiring a GroupAPI, a Monarchy instance
 * and an EventBus from three providers into the task's constructor.
 */
package org.matrix.android.sdk.internal.session.group;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetGroupDataTask_Factory implements Factory<DefaultGetGroupDataTask> {
  private final Provider<GroupAPI> groupAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Keeps the providers without calling them, so the dependencies are resolved lazily, once per
   * get().
   */
  public DefaultGetGroupDataTask_Factory(Provider<GroupAPI> groupAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.groupAPIProvider = groupAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetGroupDataTask get() {
    // The providers are called in constructor order, groupAPI first, and a new task is built on
    // every call.
    return newInstance(groupAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetGroupDataTask_Factory create(Provider<GroupAPI> groupAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetGroupDataTask_Factory(groupAPIProvider, monarchyProvider, eventBusProvider);
  }

  public static DefaultGetGroupDataTask newInstance(GroupAPI groupAPI, Monarchy monarchy,
      EventBus eventBus) {
    // newInstance lets callers that already hold the three values skip the providers entirely.
    return new DefaultGetGroupDataTask(groupAPI, monarchy, eventBus);
  }
}
