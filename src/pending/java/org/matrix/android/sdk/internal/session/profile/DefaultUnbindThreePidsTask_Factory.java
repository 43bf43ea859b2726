/*
 * Supplies DefaultUnbindThreePidsTask to Dagger. The constructor or create stores three providers,
 * and get resolves them and passes the results through newInstance to the task constructor. The
 * final provider fields are the only state, and nothing is cached between calls.
 */
package org.matrix.android.sdk.internal.session.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.identity.data.IdentityStore;

/**
 * Supplies DefaultUnbindThreePidsTask. It shares the IdentityStore dependency with the bind task
 * but takes no AccessTokenProvider.
 */
public final class DefaultUnbindThreePidsTask_Factory implements Factory<DefaultUnbindThreePidsTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling get, so building the factory creates no ProfileAPI,
   * IdentityStore or EventBus.
   */
  public DefaultUnbindThreePidsTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * A new task on every call. Providers are read in constructor order: API, identity store, event
   * bus.
   */
  @Override
  public DefaultUnbindThreePidsTask get() {
    // If the identity store provider throws, the API provider has already been resolved and no
    // task is built.
    return newInstance(profileAPIProvider.get(), identityStoreProvider.get(), eventBusProvider.get());
  }

  public static DefaultUnbindThreePidsTask_Factory create(
      Provider<ProfileAPI> profileAPIProvider, Provider<IdentityStore> identityStoreProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultUnbindThreePidsTask_Factory(profileAPIProvider, identityStoreProvider, eventBusProvider);
  }

  /**
   * Passing ready instances here gives the same task that get would build from providers returning
   * them.
   */
  public static DefaultUnbindThreePidsTask newInstance(ProfileAPI profileAPI,
      IdentityStore identityStore, EventBus eventBus) {
    return new DefaultUnbindThreePidsTask(profileAPI, identityStore, eventBus);
  }
}
