package app.profile.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a ThreePidManager from a ProfileApi and an EventBus. Both are taken from the held
 * providers each time get runs.
 */
public final class ThreePidManagerFactory implements Factory<ThreePidManager> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<EventBus> eventBus;

  public ThreePidManagerFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public ThreePidManager get() {
    // Both providers are resolved on every call, and newInstance uses new, so each call yields a
    // separate ThreePidManager.
    return newInstance(profileApi.get(), eventBus.get());
  }

  public static ThreePidManagerFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new ThreePidManagerFactory(profileAPIProvider, eventBusProvider);
  }

  public static ThreePidManager newInstance(ProfileApi profileAPI, EventBus eventBus) {
    return new ThreePidManager(profileAPI, eventBus);
  }
}
