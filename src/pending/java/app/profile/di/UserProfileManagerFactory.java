package app.profile.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a UserProfileManager from five dependencies: a ProfileApi, a Monarchy, a
 * PendingThreePidMapper, a user id string and an EventBus. The constructor stores the providers.
 * Each get call resolves all five and passes the results through newInstance to the
 * UserProfileManager constructor.
 */
public final class UserProfileManagerFactory implements Factory<UserProfileManager> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<Monarchy> monarchy;

  public final Provider<PendingThreePidMapper> pendingThreePidMapper;

  /**
   * Here the user id is the fourth dependency, not the first as in the OpenIdManager factory. Keep
   * its position aligned with the UserProfileManager constructor when editing.
   */
  public final Provider<String> userId;

  public final Provider<EventBus> eventBus;

  public UserProfileManagerFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider, Provider<String> userId,
      Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.monarchy = monarchyProvider;
    this.pendingThreePidMapper = pendingThreePidMapperProvider;
    this.userId = userId;
    this.eventBus = eventBusProvider;
  }

  @Override
  public UserProfileManager get() {
    // Resolves every provider in constructor order and returns a new manager. A provider that
    // throws stops construction before the providers after it are resolved.
    return newInstance(profileApi.get(), monarchy.get(), pendingThreePidMapper.get(), userId.get(), eventBus.get());
  }

  public static UserProfileManagerFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider, Provider<String> userId,
      Provider<EventBus> eventBusProvider) {
    return new UserProfileManagerFactory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, userId, eventBusProvider);
  }

  public static UserProfileManager newInstance(ProfileApi profileAPI, Monarchy monarchy,
      PendingThreePidMapper pendingThreePidMapper, String userId, EventBus eventBus) {
    return new UserProfileManager(profileAPI, monarchy, pendingThreePidMapper, userId, eventBus);
  }
}
