package app.profile.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds PendingThreePids from a ProfileApi, a Monarchy, a PendingThreePidMapper and an EventBus.
 * The constructor only stores the four providers. Each get call resolves them and passes the
 * results to newInstance, which calls the PendingThreePids constructor.
 */
public final class PendingThreePidsFactory implements Factory<PendingThreePids> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<Monarchy> monarchy;

  /**
   * The mapper arrives through a provider, so this class does not control whether mapper instances
   * are shared. That depends on how this provider is supplied.
   */
  public final Provider<PendingThreePidMapper> pendingThreePidMapper;

  public final Provider<EventBus> eventBus;

  public PendingThreePidsFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.monarchy = monarchyProvider;
    this.pendingThreePidMapper = pendingThreePidMapperProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public PendingThreePids get() {
    // Arguments follow the constructor order of PendingThreePids, so adding or reordering a
    // dependency means changing the fields, both constructors, create and newInstance together.
    return newInstance(profileApi.get(), monarchy.get(), pendingThreePidMapper.get(), eventBus.get());
  }

  public static PendingThreePidsFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<EventBus> eventBusProvider) {
    return new PendingThreePidsFactory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, eventBusProvider);
  }

  public static PendingThreePids newInstance(ProfileApi profileAPI, Monarchy monarchy,
      PendingThreePidMapper pendingThreePidMapper, EventBus eventBus) {
    return new PendingThreePids(profileAPI, monarchy, pendingThreePidMapper, eventBus);
  }
}
