/*
 * Builds SignOut objects for Dagger from four providers: the sign-out API, the current
 * SessionParams, the session params store and the event bus. The static create and the constructor
 * store the providers without calling them. get resolves all four on every call and hands them to
 * newInstance, which calls the SignOut constructor. Each SignOut therefore receives whatever
 * SessionParams the provider returns at the moment get runs.
 */
package app.session;

import org.matrix.android.sdk.api.auth.data.SessionParams;
import app.auth.SessionParamsStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class SignOutFactory implements Factory<SignOut> {

  public final Provider<SignOutApi> signOutApiProvider;
  public final Provider<SessionParams> sessionParamsProvider;
  public final Provider<SessionParamsStore> sessionParamsStoreProvider;
  public final Provider<EventBus> eventBusProvider;

  public SignOutFactory(
      Provider<SignOutApi> signOutAPIProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<EventBus> eventBusProvider) {
    this.signOutApiProvider = signOutAPIProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SignOut get() {
    // Resolution follows argument order: API, session params, store, event bus. If any provider
    // throws, the rest are skipped and no SignOut is built.
    return newInstance(
            signOutApiProvider.get(),
            sessionParamsProvider.get(),
            sessionParamsStoreProvider.get(),
            eventBusProvider.get());
  }

  public static SignOutFactory create(
      Provider<SignOutApi> signOutAPIProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<EventBus> eventBusProvider) {
    return new SignOutFactory(
        signOutAPIProvider, sessionParamsProvider, sessionParamsStoreProvider, eventBusProvider);
  }

  /**
   * Proxies {@link SignOut#SignOut(SignOutApi, SessionParams, SessionParamsStore, EventBus)}.
   */
  public static SignOut newInstance(
      SignOutApi signOutAPI,
      SessionParams sessionParams,
      SessionParamsStore sessionParamsStore,
      EventBus eventBus) {
    return new SignOut(signOutAPI, sessionParams, sessionParamsStore, eventBus);
  }
}
