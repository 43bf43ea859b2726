package app.profile.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds an IdentityDataManager from four dependencies: a ProfileApi, a Monarchy, a
 * PendingThreePidMapper and an EventBus. The providers are stored at construction, and nothing is
 * resolved until get runs, which then passes the results through newInstance.
 */
public final class IdentityDataManagerFactory implements Factory<IdentityDataManager> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<Monarchy> monarchy;

  /**
   * The mapper comes from a provider like the other inputs, so whether instances are shared is
   * decided by whoever supplies this provider.
   */
  public final Provider<PendingThreePidMapper> pendingThreePidMapper;

  public final Provider<EventBus> eventBus;

  public IdentityDataManagerFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.monarchy = monarchyProvider;
    this.pendingThreePidMapper = pendingThreePidMapperProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public IdentityDataManager get() {
    // Argument order here must match newInstance and the IdentityDataManager constructor. Each
    // call resolves all four providers and builds a new manager.
    return newInstance(profileApi.get(), monarchy.get(), pendingThreePidMapper.get(), eventBus.get());
  }

  public static IdentityDataManagerFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<EventBus> eventBusProvider) {
    return new IdentityDataManagerFactory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, eventBusProvider);
  }

  public static IdentityDataManager newInstance(ProfileApi profileAPI, Monarchy monarchy,
      PendingThreePidMapper pendingThreePidMapper, EventBus eventBus) {
    return new IdentityDataManager(profileAPI, monarchy, pendingThreePidMapper, eventBus);
  }
}
