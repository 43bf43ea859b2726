/*
 * Supplies DefaultGetProfileInfoTask objects to Dagger from a ProfileAPI provider and an EventBus
 * provider. Both providers are resolved lazily in get(), which delegates to newInstance to call
 * the task constructor.
 */
package org.matrix.android.sdk.internal.session.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetProfileInfoTask_Factory implements Factory<DefaultGetProfileInfoTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetProfileInfoTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetProfileInfoTask get() {
    // A new task is built on each call from freshly read provider values. No instance is retained.
    return newInstance(profileAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetProfileInfoTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetProfileInfoTask_Factory(profileAPIProvider, eventBusProvider);
  }

  /**
   * Alternative to get() when both dependencies are already at hand. It creates the task without
   * going through providers.
   */
  public static DefaultGetProfileInfoTask newInstance(ProfileAPI profileAPI, EventBus eventBus) {
    return new DefaultGetProfileInfoTask(profileAPI, eventBus);
  }
}
