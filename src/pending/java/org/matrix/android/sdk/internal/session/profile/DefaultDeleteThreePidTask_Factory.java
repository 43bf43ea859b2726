/*
 * Supplies DefaultDeleteThreePidTask objects to Dagger from two providers, a ProfileAPI and an
 * EventBus. get() resolves both providers on each call and passes the results through newInstance
 * to the task constructor.
 */
package org.matrix.android.sdk.internal.session.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeleteThreePidTask_Factory implements Factory<DefaultDeleteThreePidTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteThreePidTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteThreePidTask get() {
    // Every call produces a new task, and both providers are queried again each time.
    return newInstance(profileAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteThreePidTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteThreePidTask_Factory(profileAPIProvider, eventBusProvider);
  }

  /**
   * Skips the providers entirely for callers holding the two dependencies already.
   */
  public static DefaultDeleteThreePidTask newInstance(ProfileAPI profileAPI, EventBus eventBus) {
    return new DefaultDeleteThreePidTask(profileAPI, eventBus);
  }
}
