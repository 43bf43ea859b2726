/*
 * Supplies DefaultSetAvatarUrlTask objects to Dagger using a ProfileAPI provider and an EventBus
 * provider. get() reads both providers on each call and forwards the values through newInstance to
 * the task constructor.
 */
package org.matrix.android.sdk.internal.session.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSetAvatarUrlTask_Factory implements Factory<DefaultSetAvatarUrlTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSetAvatarUrlTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSetAvatarUrlTask get() {
    // Returns a new task per call, built from provider values read at that moment.
    return newInstance(profileAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultSetAvatarUrlTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSetAvatarUrlTask_Factory(profileAPIProvider, eventBusProvider);
  }

  /**
   * Used when the caller already holds a ProfileAPI and an EventBus. It constructs the task
   * directly.
   */
  public static DefaultSetAvatarUrlTask newInstance(ProfileAPI profileAPI, EventBus eventBus) {
    return new DefaultSetAvatarUrlTask(profileAPI, eventBus);
  }
}
