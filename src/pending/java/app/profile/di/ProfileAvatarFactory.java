package app.profile.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a ProfileAvatar from a ProfileApi and an EventBus. Both are resolved from the held
 * providers only when get is called.
 */
public final class ProfileAvatarFactory implements Factory<ProfileAvatar> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<EventBus> eventBus;

  public ProfileAvatarFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public ProfileAvatar get() {
    // Every call resolves both providers and constructs a new ProfileAvatar, so two calls never
    // return the same object.
    return newInstance(profileApi.get(), eventBus.get());
  }

  public static ProfileAvatarFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new ProfileAvatarFactory(profileAPIProvider, eventBusProvider);
  }

  public static ProfileAvatar newInstance(ProfileApi profileAPI, EventBus eventBus) {
    return new ProfileAvatar(profileAPI, eventBus);
  }
}
