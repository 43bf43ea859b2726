package app.profile.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.chat.android.sdk.internal.session.identity.data.IdentityStore;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a ThreePidBinder from a ProfileApi, an IdentityStore and an EventBus. The constructor
 * stores the three providers. get resolves them in that order and passes the results through
 * newInstance.
 */
public final class ThreePidBinderFactory implements Factory<ThreePidBinder> {
  public final Provider<ProfileApi> profileApi;

  /**
   * The IdentityStore is obtained from a provider at get time, so which store the binder receives
   * is decided by whoever supplies this provider.
   */
  public final Provider<IdentityStore> identityStore;

  public final Provider<EventBus> eventBus;

  public ThreePidBinderFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.identityStore = identityStoreProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public ThreePidBinder get() {
    // Each call resolves all three providers and constructs a new ThreePidBinder. Argument order
    // must match the constructor of ThreePidBinder.
    return newInstance(profileApi.get(), identityStore.get(), eventBus.get());
  }

  public static ThreePidBinderFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<EventBus> eventBusProvider) {
    return new ThreePidBinderFactory(profileAPIProvider, identityStoreProvider, eventBusProvider);
  }

  public static ThreePidBinder newInstance(ProfileApi profileAPI, IdentityStore identityStore,
      EventBus eventBus) {
    return new ThreePidBinder(profileAPI, identityStore, eventBus);
  }
}
