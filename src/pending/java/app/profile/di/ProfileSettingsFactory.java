package app.profile.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds ProfileSettings from a ProfileApi and an EventBus. Each get call resolves both stored
 * providers and passes the results to newInstance.
 */
public final class ProfileSettingsFactory implements Factory<ProfileSettings> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<EventBus> eventBus;

  public ProfileSettingsFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public ProfileSettings get() {
    // No caching: every call resolves the providers again and returns a new ProfileSettings
    // instance.
    return newInstance(profileApi.get(), eventBus.get());
  }

  public static ProfileSettingsFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new ProfileSettingsFactory(profileAPIProvider, eventBusProvider);
  }

  public static ProfileSettings newInstance(ProfileApi profileAPI, EventBus eventBus) {
    return new ProfileSettings(profileAPI, eventBus);
  }
}
