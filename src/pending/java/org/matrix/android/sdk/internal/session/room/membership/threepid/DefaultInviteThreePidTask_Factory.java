/*
 * Creates DefaultInviteThreePidTask instances for dependency injection from five providers: the
 * room API, the event bus, the identity store, the task that ensures an identity token, and the
 * access-token provider. get resolves each provider once per call and forwards the results to
 * newInstance, which invokes the task constructor. create wraps a set of providers into a factory.
 */
package org.matrix.android.sdk.internal.session.room.membership.threepid;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.network.token.AccessTokenProvider;
import org.matrix.android.sdk.internal.session.identity.EnsureIdentityTokenTask;
import org.matrix.android.sdk.internal.session.identity.data.IdentityStore;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultInviteThreePidTask_Factory implements Factory<DefaultInviteThreePidTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  private final Provider<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider;

  /**
   * Named without the Provider suffix used by the other fields, yet it still holds a Provider
   * whose get yields the AccessTokenProvider passed to the task.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  public DefaultInviteThreePidTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<IdentityStore> identityStoreProvider,
      Provider<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.ensureIdentityTokenTaskProvider = ensureIdentityTokenTaskProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public DefaultInviteThreePidTask get() {
    // A new task is built on each call, with all five providers read at that moment rather than
    // when the factory was created.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get(), identityStoreProvider.get(), ensureIdentityTokenTaskProvider.get(), accessTokenProvider.get());
  }

  public static DefaultInviteThreePidTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<IdentityStore> identityStoreProvider,
      Provider<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new DefaultInviteThreePidTask_Factory(roomAPIProvider, eventBusProvider, identityStoreProvider, ensureIdentityTokenTaskProvider, accessTokenProvider);
  }

  /**
   * Direct construction from resolved values; the argument order must stay aligned with the
   * DefaultInviteThreePidTask constructor.
   */
  public static DefaultInviteThreePidTask newInstance(RoomAPI roomAPI, EventBus eventBus,
      IdentityStore identityStore, EnsureIdentityTokenTask ensureIdentityTokenTask,
      AccessTokenProvider accessTokenProvider) {
    return new DefaultInviteThreePidTask(roomAPI, eventBus, identityStore, ensureIdentityTokenTask, accessTokenProvider);
  }
}
