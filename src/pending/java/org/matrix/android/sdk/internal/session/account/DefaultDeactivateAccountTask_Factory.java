/*
 * Constructs DefaultDeactivateAccountTask objects from five dependencies: AccountAPI, EventBus,
 * the user id, an IdentityDisconnectTask and a CleanupSession. get() resolves all five providers
 * and forwards them in constructor order to newInstance. create() only wraps the providers, so no
 * dependency is resolved until get() runs.
 */
package org.matrix.android.sdk.internal.session.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.cleanup.CleanupSession;
import org.matrix.android.sdk.internal.session.identity.IdentityDisconnectTask;

public final class DefaultDeactivateAccountTask_Factory implements Factory<DefaultDeactivateAccountTask> {
  private final Provider<AccountAPI> accountAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<String> userIdProvider;

  /**
   * This provider and cleanupSessionProvider are the two dependencies that the change-password
   * factory does not take; it needs only the API, the bus and the user id.
   */
  private final Provider<IdentityDisconnectTask> identityDisconnectTaskProvider;

  private final Provider<CleanupSession> cleanupSessionProvider;

  public DefaultDeactivateAccountTask_Factory(Provider<AccountAPI> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    this.accountAPIProvider = accountAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.userIdProvider = userIdProvider;
    this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
    this.cleanupSessionProvider = cleanupSessionProvider;
  }

  @Override
  public DefaultDeactivateAccountTask get() {
    // All five providers are called before the constructor runs, so if any one of them fails, no
    // task is created.
    return newInstance(accountAPIProvider.get(), eventBusProvider.get(), userIdProvider.get(), identityDisconnectTaskProvider.get(), cleanupSessionProvider.get());
  }

  public static DefaultDeactivateAccountTask_Factory create(
      Provider<AccountAPI> accountAPIProvider, Provider<EventBus> eventBusProvider,
      Provider<String> userIdProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    return new DefaultDeactivateAccountTask_Factory(accountAPIProvider, eventBusProvider, userIdProvider, identityDisconnectTaskProvider, cleanupSessionProvider);
  }

  /**
   * Argument order must match the DefaultDeactivateAccountTask constructor exactly, and the last
   * two parameters are the identity disconnect task and the session cleanup.
   */
  public static DefaultDeactivateAccountTask newInstance(AccountAPI accountAPI, EventBus eventBus,
      String userId, IdentityDisconnectTask identityDisconnectTask,
      CleanupSession cleanupSession) {
    return new DefaultDeactivateAccountTask(accountAPI, eventBus, userId, identityDisconnectTask, cleanupSession);
  }
}
