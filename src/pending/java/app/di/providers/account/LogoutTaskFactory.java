/*
 * Wires a LogoutTask from five dependencies: the account API, the event bus, the user id string, a
 * ProxyState and a CleanupSession. get() resolves all five providers and passes the values to
 * provideLogoutTask, which calls the LogoutTask constructor with them in the same order. Nothing
 * is cached, so every get() yields a separate LogoutTask.
 */
package app.di.providers.account;

import org.matrix.client.sdk.internal.session.identity.ProxyState;
import org.matrix.client.sdk.internal.session.cleanup.CleanupSession;
import org.greenrobot.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogoutTaskFactory implements Factory<LogoutTask> {
  public final Provider<AccountApi> accountAPIProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<String> userIdProvider;

  /**
   * Holds the ProxyState provider; its value becomes the fourth argument to LogoutTask.
   */
  public final Provider<ProxyState> identityDisconnectTaskProvider;

  public final Provider<CleanupSession> cleanupSessionProvider;

  public LogoutTaskFactory(Provider<AccountApi> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider,
      Provider<ProxyState> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    this.accountAPIProvider = accountAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.userIdProvider = userIdProvider;
    this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
    this.cleanupSessionProvider = cleanupSessionProvider;
  }

  @Override
  public LogoutTask get() {
    // All five providers are called on every get(), left to right, even if the task is never used.
    // A provider that throws stops the work before any LogoutTask is created.
    return provideLogoutTask(accountAPIProvider.get(), eventBusProvider.get(), userIdProvider.get(), identityDisconnectTaskProvider.get(), cleanupSessionProvider.get());
  }

  public static LogoutTaskFactory create(Provider<AccountApi> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider,
      Provider<ProxyState> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    return new LogoutTaskFactory(accountAPIProvider, eventBusProvider, userIdProvider, identityDisconnectTaskProvider, cleanupSessionProvider);
  }

  public static LogoutTask provideLogoutTask(AccountApi accountAPI, EventBus eventBus, String userId,
      ProxyState identityDisconnectTask, CleanupSession cleanupSession) {
    return new LogoutTask(accountAPI, eventBus, userId, identityDisconnectTask, cleanupSession);
  }
}
