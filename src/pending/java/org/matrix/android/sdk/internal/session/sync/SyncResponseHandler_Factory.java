/*
 * Builds SyncResponseHandler objects from twelve providers: the constructor and create only store
 * the providers, and each get() asks every provider for one value and passes them to newInstance,
 * which calls the SyncResponseHandler constructor. The class keeps no state besides the final
 * provider references. Whether two handlers from this factory share a Monarchy, token store or
 * crypto service depends on how those providers are scoped, not on this class. newInstance can
 * also be called on its own when the dependencies are already built.
 */
package org.matrix.android.sdk.internal.session.sync;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.api.pushrules.PushRuleService;
import org.matrix.android.sdk.internal.crypto.DefaultCryptoService;
import org.matrix.android.sdk.internal.di.WorkManagerProvider;
import org.matrix.android.sdk.internal.session.DefaultInitialSyncProgressService;
import org.matrix.android.sdk.internal.session.notification.ProcessEventForPushTask;

public final class SyncResponseHandler_Factory implements Factory<SyncResponseHandler> {
  private final Provider<Monarchy> monarchyProvider;

  /**
   * The only String dependency; its value goes unchanged into the second constructor argument.
   */
  private final Provider<String> sessionIdProvider;

  /**
   * get() on this field yields a WorkManagerProvider object, not a WorkManager, and that object is
   * what the handler receives.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<RoomSyncHandler> roomSyncHandlerProvider;

  private final Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider;

  private final Provider<GroupSyncHandler> groupSyncHandlerProvider;

  private final Provider<CryptoSyncHandler> cryptoSyncHandlerProvider;

  /**
   * Typed as the concrete DefaultCryptoService, so the handler gets that class rather than an
   * interface for it.
   */
  private final Provider<DefaultCryptoService> cryptoServiceProvider;

  private final Provider<SyncTokenStore> tokenStoreProvider;

  private final Provider<ProcessEventForPushTask> processEventForPushTaskProvider;

  private final Provider<PushRuleService> pushRuleServiceProvider;

  private final Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider;

  /**
   * Only stores references; no provider is queried here, so building the factory does not create
   * any dependency.
   */
  public SyncResponseHandler_Factory(Provider<Monarchy> monarchyProvider,
      Provider<String> sessionIdProvider, Provider<WorkManagerProvider> workManagerProvider,
      Provider<RoomSyncHandler> roomSyncHandlerProvider,
      Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider<GroupSyncHandler> groupSyncHandlerProvider,
      Provider<CryptoSyncHandler> cryptoSyncHandlerProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<SyncTokenStore> tokenStoreProvider,
      Provider<ProcessEventForPushTask> processEventForPushTaskProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider) {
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
    // Java evaluates the twelve provider calls left to right, once each per get(), in
    // newInstance's parameter order; if any provider throws, the later providers are not asked and
    // no handler is built.
    return newInstance(monarchyProvider.get(), sessionIdProvider.get(), workManagerProvider.get(), roomSyncHandlerProvider.get(), userAccountDataSyncHandlerProvider.get(), groupSyncHandlerProvider.get(), cryptoSyncHandlerProvider.get(), cryptoServiceProvider.get(), tokenStoreProvider.get(), processEventForPushTaskProvider.get(), pushRuleServiceProvider.get(), initialSyncProgressServiceProvider.get());
  }

  /**
   * Same result as the public constructor; it adds no caching, so two calls give two independent
   * factories over the same providers.
   */
  public static SyncResponseHandler_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<String> sessionIdProvider, Provider<WorkManagerProvider> workManagerProvider,
      Provider<RoomSyncHandler> roomSyncHandlerProvider,
      Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider<GroupSyncHandler> groupSyncHandlerProvider,
      Provider<CryptoSyncHandler> cryptoSyncHandlerProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<SyncTokenStore> tokenStoreProvider,
      Provider<ProcessEventForPushTask> processEventForPushTaskProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider) {
    return new SyncResponseHandler_Factory(monarchyProvider, sessionIdProvider, workManagerProvider, roomSyncHandlerProvider, userAccountDataSyncHandlerProvider, groupSyncHandlerProvider, cryptoSyncHandlerProvider, cryptoServiceProvider, tokenStoreProvider, processEventForPushTaskProvider, pushRuleServiceProvider, initialSyncProgressServiceProvider);
  }

  /**
   * Forwards its arguments one for one, in the same order, to the SyncResponseHandler constructor,
   * with no provider or null checks in between.
   */
  public static SyncResponseHandler newInstance(Monarchy monarchy, String sessionId,
      WorkManagerProvider workManagerProvider, RoomSyncHandler roomSyncHandler,
      UserAccountDataSyncHandler userAccountDataSyncHandler, GroupSyncHandler groupSyncHandler,
      CryptoSyncHandler cryptoSyncHandler, DefaultCryptoService cryptoService,
      SyncTokenStore tokenStore, ProcessEventForPushTask processEventForPushTask,
      PushRuleService pushRuleService, DefaultInitialSyncProgressService initialSyncProgressService) {
    return new SyncResponseHandler(monarchy, sessionId, workManagerProvider, roomSyncHandler, userAccountDataSyncHandler, groupSyncHandler, cryptoSyncHandler, cryptoService, tokenStore, processEventForPushTask, pushRuleService, initialSyncProgressService);
  }
}
