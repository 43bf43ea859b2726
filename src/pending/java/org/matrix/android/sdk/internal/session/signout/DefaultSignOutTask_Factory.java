/*
 * Produces DefaultSignOutTask instances for Dagger, wiring in a SignOutAPI, an EventBus, an
 * IdentityDisconnectTask and a CleanupSession. create captures the providers once and holds them
 * in final fields. Each get() resolves all four again and passes them through newInstance to the
 * task constructor.
 */
package org.matrix.android.sdk.internal.session.signout;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.cleanup.CleanupSession;
import org.matrix.android.sdk.internal.session.identity.IdentityDisconnectTask;

public final class DefaultSignOutTask_Factory implements Factory<DefaultSignOutTask> {
  private final Provider<SignOutAPI> signOutAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IdentityDisconnectTask> identityDisconnectTaskProvider;

  private final Provider<CleanupSession> cleanupSessionProvider;

  public DefaultSignOutTask_Factory(Provider<SignOutAPI> signOutAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    this.signOutAPIProvider = signOutAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
    this.cleanupSessionProvider = cleanupSessionProvider;
  }

  @Override
  public DefaultSignOutTask get() {
    // Arguments are fetched left to right in the order newInstance and the constructor expect.
    // Since all four types differ, swapping two of them would fail to compile rather than send a
    // value to the wrong slot.
    return newInstance(signOutAPIProvider.get(), eventBusProvider.get(), identityDisconnectTaskProvider.get(), cleanupSessionProvider.get());
  }

  public static DefaultSignOutTask_Factory create(Provider<SignOutAPI> signOutAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    return new DefaultSignOutTask_Factory(signOutAPIProvider, eventBusProvider, identityDisconnectTaskProvider, cleanupSessionProvider);
  }

  /**
   * Static entry point for building the task from ready values without any Provider.
   */
  public static DefaultSignOutTask newInstance(SignOutAPI signOutAPI, EventBus eventBus,
      IdentityDisconnectTask identityDisconnectTask, CleanupSession cleanupSession) {
    return new DefaultSignOutTask(signOutAPI, eventBus, identityDisconnectTask, cleanupSession);
  }
}
