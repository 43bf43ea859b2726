/*
 * Wires a SyncResponseHandler from twelve dependencies: the Monarchy database wrapper, the session
 * id, the work manager provider, the room, user-account-data, group and crypto sync handlers built
 * by sibling factories, the crypto service, the sync token store, the push-processing task, the
 * push rule service and the initial sync progress service. SyncTaskFactory passes the finished
 * handler into SyncTask, so this factory sits between the per-section handlers and the sync task.
 * Nothing is resolved at construction; every dependency is pulled when get() runs.
 */
package app.sync.factory;

import app.messenger.client.sdk.api.pushrules.PushRuleService;
import app.crypto.service.CryptoService;
import app.messenger.client.sdk.internal.di.WorkManagerProvider;
import app.di.providers.InitialSyncProgressService;
import app.pushrules.di.ProcessEventForPushTask;
import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;

public final class SyncResponseHandlerFactory implements Factory<SyncResponseHandler> {
  public final Provider<Monarchy> monarchyProvider;

  /**
   * The session id is a bare String, and only its position tells it apart from any other string
   * provider; passing the user-id provider here would still compile.
   */
  public final Provider<String> sessionIdProvider;

  /**
   * The field is typed Provider<WorkManagerProvider>, so get() yields the WorkManagerProvider
   * object itself, which is forwarded unchanged.
   */
  public final Provider<WorkManagerProvider> workManagerProvider;

  public final Provider<RoomSyncHandler> roomSyncHandlerProvider;

  public final Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider;

  public final Provider<GroupSyncHandler> groupSyncHandlerProvider;

  public final Provider<CryptoSyncHandler> cryptoSyncHandlerProvider;

  /**
   * A crypto service provider also appears in CryptoSyncHandlerFactory and RoomSyncHandlerFactory.
   * Whether all three hand back one CryptoService depends on the providers supplied, not on this
   * class.
   */
  public final Provider<CryptoService> cryptoServiceProvider;

  /**
   * SyncTaskFactory also takes a SyncTokenStore provider, so the response handler and the sync
   * task each receive a store. They share one only if the providers given return the same
   * instance.
   */
  public final Provider<SyncTokenStore> tokenStoreProvider;

  public final Provider<ProcessEventForPushTask> processEventForPushTaskProvider;

  public final Provider<PushRuleService> pushRuleServiceProvider;

  public final Provider<InitialSyncProgressService> initialSyncProgressServiceProvider;

  public SyncResponseHandlerFactory(Provider<Monarchy> monarchyProvider,
      Provider<String> sessionIdProvider, Provider<WorkManagerProvider> workManagerProvider,
      Provider<RoomSyncHandler> roomSyncHandlerProvider,
      Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider<GroupSyncHandler> groupSyncHandlerProvider,
      Provider<CryptoSyncHandler> cryptoSyncHandlerProvider,
      Provider<CryptoService> cryptoServiceProvider, Provider<SyncTokenStore> tokenStoreProvider,
      Provider<ProcessEventForPushTask> processEventForPushTaskProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<InitialSyncProgressService> initialSyncProgressServiceProvider) {
    this.monarchyProvider = monarchyProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.workManagerProvider = workManagerProvider;
    this.roomSyncHandlerProvider = roomSyncHandlerProvider;
    this.userAccountDataSyncHandlerProvider = userAccountDataSyncHandlerProvider;
    this.groupSyncHandlerProvider = groupSyncHandlerProvider;
    this.cryptoSyncHandlerProvider = cryptoSyncHandlerProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.processEventForPushTaskProvider = processEventForPushTaskProvider;
    this.pushRuleServiceProvider = pushRuleServiceProvider;
    this.initialSyncProgressServiceProvider = initialSyncProgressServiceProvider;
  }

  @Override
  public SyncResponseHandler get() {
    // Twelve get() calls run left to right before the constructor. Each call of this method
    // therefore resolves the whole handler subtree again, including a new RoomSyncHandler when
    // that provider is a RoomSyncHandlerFactory.
    return newInstance(monarchyProvider.get(), sessionIdProvider.get(), workManagerProvider.get(), roomSyncHandlerProvider.get(), userAccountDataSyncHandlerProvider.get(), groupSyncHandlerProvider.get(), cryptoSyncHandlerProvider.get(), cryptoServiceProvider.get(), tokenStoreProvider.get(), processEventForPushTaskProvider.get(), pushRuleServiceProvider.get(), initialSyncProgressServiceProvider.get());
  }

  public static SyncResponseHandlerFactory create(Provider<Monarchy> monarchyProvider,
      Provider<String> sessionIdProvider, Provider<WorkManagerProvider> workManagerProvider,
      Provider<RoomSyncHandler> roomSyncHandlerProvider,
      Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider<GroupSyncHandler> groupSyncHandlerProvider,
      Provider<CryptoSyncHandler> cryptoSyncHandlerProvider,
      Provider<CryptoService> cryptoServiceProvider, Provider<SyncTokenStore> tokenStoreProvider,
      Provider<ProcessEventForPushTask> processEventForPushTaskProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<InitialSyncProgressService> initialSyncProgressServiceProvider) {
    return new SyncResponseHandlerFactory(monarchyProvider, sessionIdProvider, workManagerProvider, roomSyncHandlerProvider, userAccountDataSyncHandlerProvider, groupSyncHandlerProvider, cryptoSyncHandlerProvider, cryptoServiceProvider, tokenStoreProvider, processEventForPushTaskProvider, pushRuleServiceProvider, initialSyncProgressServiceProvider);
  }

  public static SyncResponseHandler newInstance(Monarchy monarchy, String sessionId,
      WorkManagerProvider workManagerProvider, RoomSyncHandler roomSyncHandler,
      UserAccountDataSyncHandler userAccountDataSyncHandler, GroupSyncHandler groupSyncHandler,
      CryptoSyncHandler cryptoSyncHandler, CryptoService cryptoService, SyncTokenStore tokenStore,
      ProcessEventForPushTask processEventForPushTask, PushRuleService pushRuleService,
      InitialSyncProgressService initialSyncProgressService) {
    // No argument is checked for null on this path, so a provider that returns null passes null
    // into the constructor.
    return new SyncResponseHandler(monarchy, sessionId, workManagerProvider, roomSyncHandler, userAccountDataSyncHandler, groupSyncHandler, cryptoSyncHandler, cryptoService, tokenStore, processEventForPushTask, pushRuleService, initialSyncProgressService);
  }
}
