/*
 * Builds SignOutSession objects for Dagger from four providers: the sign-out API, the event bus, a
 * ProxyState and a CleanupSession. create and the constructor only store the providers. get
 * resolves them in that order on every call and passes them to newInstance, which calls the
 * SignOutSession constructor. The field identityDisconnectTaskProvider holds the ProxyState
 * provider, so its type, not its name, tells what is injected.
 */
package app.session;

import app.session.di.CleanupSession;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import session.identity.di.ProxyState;

public final class SignOutSessionFactory implements Factory<SignOutSession> {

  public final Provider<SignOutApi> signOutApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<ProxyState> identityDisconnectTaskProvider;

  public final Provider<CleanupSession> cleanupSessionProvider;

  public SignOutSessionFactory(
      Provider<SignOutApi> signOutAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProxyState> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    this.signOutApiProvider = signOutAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
    this.cleanupSessionProvider = cleanupSessionProvider;
  }

  @Override
  public SignOutSession get() {
    // Each call asks all four providers again. An exception from an earlier one stops the later
    // ones, and no SignOutSession is created.
    return newInstance(
        signOutApiProvider.get(),
        eventBusProvider.get(),
        identityDisconnectTaskProvider.get(),
        cleanupSessionProvider.get());
  }

  public static SignOutSessionFactory create(
      Provider<SignOutApi> signOutAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProxyState> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    return new SignOutSessionFactory(
        signOutAPIProvider, eventBusProvider, identityDisconnectTaskProvider,
            cleanupSessionProvider);
  }

  /**
   * Proxies {@link SignOutSession#SignOutSession(SignOutApi, EventBus, ProxyState, CleanupSession)}.
   */
  public static SignOutSession newInstance(
      SignOutApi signOutAPI,
      EventBus eventBus,
      ProxyState identityDisconnectTask,
      CleanupSession cleanupSession) {
    return new SignOutSession(signOutAPI, eventBus, identityDisconnectTask, cleanupSession);
  }
}
