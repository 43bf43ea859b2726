/*
 * Supplies DefaultSetDisplayNameTask objects to Dagger, taking a ProfileAPI and an EventBus from
 * stored providers. The providers are resolved only when get() runs, and construction is funnelled
 * through newInstance.
 */
package org.matrix.android.sdk.internal.session.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSetDisplayNameTask_Factory implements Factory<DefaultSetDisplayNameTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSetDisplayNameTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSetDisplayNameTask get() {
    // Each invocation reads both providers and yields a separate task. Nothing is memoised in this
    // factory.
    return newInstance(profileAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultSetDisplayNameTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSetDisplayNameTask_Factory(profileAPIProvider, eventBusProvider);
  }

  /**
   * Direct construction from existing dependencies, with no provider lookups involved.
   */
  public static DefaultSetDisplayNameTask newInstance(ProfileAPI profileAPI, EventBus eventBus) {
    return new DefaultSetDisplayNameTask(profileAPI, eventBus);
  }
}
