/*
 * Supplies DefaultBindThreePidsTask objects to Dagger, combining a ProfileAPI, an IdentityStore,
 * an AccessTokenProvider and an EventBus, each taken from its own provider. Construction only
 * records the providers. The actual lookups happen on every get() call, which then delegates to
 * the static newInstance so both paths build the task the same way.
 */
package org.matrix.android.sdk.internal.session.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.network.token.AccessTokenProvider;
import org.matrix.android.sdk.internal.session.identity.data.IdentityStore;

public final class DefaultBindThreePidsTask_Factory implements Factory<DefaultBindThreePidsTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  /**
   * Named like the other provider fields but holds a Provider of AccessTokenProvider, so get()
   * yields the token provider object itself rather than a token.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultBindThreePidsTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<AccessTokenProvider> accessTokenProvider, Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultBindThreePidsTask get() {
    // Resolves the four dependencies in constructor order and returns a fresh task on every call.
    // Nothing is cached between calls.
    return newInstance(profileAPIProvider.get(), identityStoreProvider.get(), accessTokenProvider.get(), eventBusProvider.get());
  }

  public static DefaultBindThreePidsTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<AccessTokenProvider> accessTokenProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultBindThreePidsTask_Factory(profileAPIProvider, identityStoreProvider, accessTokenProvider, eventBusProvider);
  }

  /**
   * Direct construction path for callers that already have the four dependencies. The parameter
   * order must stay aligned with the task constructor.
   */
  public static DefaultBindThreePidsTask newInstance(ProfileAPI profileAPI,
      IdentityStore identityStore, AccessTokenProvider accessTokenProvider, EventBus eventBus) {
    return new DefaultBindThreePidsTask(profileAPI, identityStore, accessTokenProvider, eventBus);
  }
}
