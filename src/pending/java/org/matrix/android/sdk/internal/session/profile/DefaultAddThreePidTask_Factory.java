/*
 * Supplies DefaultAddThreePidTask objects to Dagger through the Factory interface, holding four
 * providers for a ProfileAPI, a Monarchy, a PendingThreePidMapper and an EventBus. The providers
 * are stored when the factory is built and are only read inside get(), so no dependency is
 * resolved until a task is actually requested.
 */
package org.matrix.android.sdk.internal.session.profile;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultAddThreePidTask_Factory implements Factory<DefaultAddThreePidTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<PendingThreePidMapper> pendingThreePidMapperProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultAddThreePidTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.pendingThreePidMapperProvider = pendingThreePidMapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultAddThreePidTask get() {
    // Each call reads all four providers again and constructs a new task, so this factory never
    // caches a task. Whether the dependencies are shared between tasks depends on how those
    // providers are scoped.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), pendingThreePidMapperProvider.get(), eventBusProvider.get());
  }

  public static DefaultAddThreePidTask_Factory create(
      Provider<ProfileAPI> profileAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultAddThreePidTask_Factory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, eventBusProvider);
  }

  /**
   * Builds a task directly from dependencies the caller already holds, skipping the providers. The
   * arguments go to the task constructor in the same positional order.
   */
  public static DefaultAddThreePidTask newInstance(ProfileAPI profileAPI, Monarchy monarchy,
      PendingThreePidMapper pendingThreePidMapper, EventBus eventBus) {
    return new DefaultAddThreePidTask(profileAPI, monarchy, pendingThreePidMapper, eventBus);
  }
}
