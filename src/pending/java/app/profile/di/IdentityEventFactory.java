package app.profile.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.chat.android.sdk.internal.network.token.AccessTokenProvider;
import org.chat.android.sdk.internal.session.identity.data.IdentityStore;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds an IdentityEvent from a ProfileApi, an IdentityStore, an AccessTokenProvider and an
 * EventBus. The four providers are held unresolved until get, which resolves them in this order
 * and passes the results through newInstance.
 */
public final class IdentityEventFactory implements Factory<IdentityEvent> {
  public final Provider<ProfileApi> profileApi;

  public final Provider<IdentityStore> identityStore;

  /**
   * Holds a provider of AccessTokenProvider objects. The object obtained from it is passed along
   * as is, so no token is fetched in this class.
   */
  public final Provider<AccessTokenProvider> accessToken;

  public final Provider<EventBus> eventBus;

  public IdentityEventFactory(Provider<ProfileApi> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileApi = profileAPIProvider;
    this.identityStore = identityStoreProvider;
    this.accessToken = accessTokenProvider;
    this.eventBus = eventBusProvider;
  }

  @Override
  public IdentityEvent get() {
    // Each call resolves all four providers and constructs a new IdentityEvent. If any provider
    // throws, no instance is built.
    return newInstance(profileApi.get(), identityStore.get(), accessToken.get(), eventBus.get());
  }

  public static IdentityEventFactory create(Provider<ProfileApi> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<EventBus> eventBusProvider) {
    return new IdentityEventFactory(profileAPIProvider, identityStoreProvider, accessTokenProvider, eventBusProvider);
  }

  public static IdentityEvent newInstance(ProfileApi profileAPI, IdentityStore identityStore,
      AccessTokenProvider accessToken, EventBus eventBus) {
    return new IdentityEvent(profileAPI, identityStore, accessToken, eventBus);
  }
}
