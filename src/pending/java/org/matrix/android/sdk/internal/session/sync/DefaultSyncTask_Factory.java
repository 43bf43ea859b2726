/*
 * Constructs DefaultSyncTask objects for Dagger from ten providers: the sync API, the current user
 * id, filter storage, the response handler, initial-sync progress reporting, the sync token store,
 * a homeserver-capabilities task, a user store, a SyncTaskSequencer and an EventBus. The
 * constructor and create only record the providers. get() resolves each one once per call and
 * forwards the values, unchanged and in constructor order, to newInstance.
 */
package org.matrix.android.sdk.internal.session.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.DefaultInitialSyncProgressService;
import org.matrix.android.sdk.internal.session.filter.FilterRepository;
import org.matrix.android.sdk.internal.session.homeserver.GetHomeServerCapabilitiesTask;
import org.matrix.android.sdk.internal.session.user.UserStore;

public final class DefaultSyncTask_Factory implements Factory<DefaultSyncTask> {
  private final Provider<SyncAPI> syncAPIProvider;

  /**
   * This is the only String-typed dependency, so swapping it with another argument would not
   * compile. Which string is supplied depends on the binding behind this provider, not on this
   * class.
   */
  private final Provider<String> userIdProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<SyncResponseHandler> syncResponseHandlerProvider;

  /**
   * Typed as the concrete DefaultInitialSyncProgressService, so the graph must provide that class
   * itself; a binding for a wider type would not fill it.
   */
  private final Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider;

  private final Provider<SyncTokenStore> syncTokenStoreProvider;

  private final Provider<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SyncTaskSequencer> syncTaskSequencerProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSyncTask_Factory(Provider<SyncAPI> syncAPIProvider, Provider<String> userIdProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SyncResponseHandler> syncResponseHandlerProvider,
      Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider,
      Provider<UserStore> userStoreProvider, Provider<SyncTaskSequencer> syncTaskSequencerProvider,
      Provider<EventBus> eventBusProvider) {
    this.syncAPIProvider = syncAPIProvider;
    this.userIdProvider = userIdProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.syncResponseHandlerProvider = syncResponseHandlerProvider;
    this.initialSyncProgressServiceProvider = initialSyncProgressServiceProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.getHomeServerCapabilitiesTaskProvider = getHomeServerCapabilitiesTaskProvider;
    this.userStoreProvider = userStoreProvider;
    this.syncTaskSequencerProvider = syncTaskSequencerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSyncTask get() {
    // Ten get() calls run on every invocation, in argument order. If any provider throws, no task
    // is created and the exception reaches the caller.
    return newInstance(syncAPIProvider.get(), userIdProvider.get(), filterRepositoryProvider.get(), syncResponseHandlerProvider.get(), initialSyncProgressServiceProvider.get(), syncTokenStoreProvider.get(), getHomeServerCapabilitiesTaskProvider.get(), userStoreProvider.get(), syncTaskSequencerProvider.get(), eventBusProvider.get());
  }

  /**
   * Argument order here must match the constructor's, since create passes the providers straight
   * through by position.
   */
  public static DefaultSyncTask_Factory create(Provider<SyncAPI> syncAPIProvider,
      Provider<String> userIdProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<SyncResponseHandler> syncResponseHandlerProvider,
      Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider,
      Provider<UserStore> userStoreProvider, Provider<SyncTaskSequencer> syncTaskSequencerProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSyncTask_Factory(syncAPIProvider, userIdProvider, filterRepositoryProvider, syncResponseHandlerProvider, initialSyncProgressServiceProvider, syncTokenStoreProvider, getHomeServerCapabilitiesTaskProvider, userStoreProvider, syncTaskSequencerProvider, eventBusProvider);
  }

  /**
   * Skips the providers and calls the DefaultSyncTask constructor directly with the given values,
   * for example when a caller already holds them.
   */
  public static DefaultSyncTask newInstance(SyncAPI syncAPI, String userId,
      FilterRepository filterRepository, SyncResponseHandler syncResponseHandler,
      DefaultInitialSyncProgressService initialSyncProgressService, SyncTokenStore syncTokenStore,
      GetHomeServerCapabilitiesTask getHomeServerCapabilitiesTask, UserStore userStore,
      SyncTaskSequencer syncTaskSequencer, EventBus eventBus) {
    return new DefaultSyncTask(syncAPI, userId, filterRepository, syncResponseHandler, initialSyncProgressService, syncTokenStore, getHomeServerCapabilitiesTask, userStore, syncTaskSequencer, eventBus);
  }
}
