/*
 * Builds the SyncTask, the top of the sync wiring in this package. It combines the SyncAPI from
 * SyncAPIFactory and the SyncResponseHandler from SyncResponseHandlerFactory with the token store,
 * the sequencer, the filter repository, the home server capabilities task, the user store, initial
 * sync progress and an event bus. Providers are stored untouched and resolved only when get() is
 * called, which in turn resolves the response handler and everything beneath it.
 */
package app.sync.factory;

import app.di.providers.InitialSyncProgressService;
import session.capabilities.di.GetHomeServerCapabilitiesTask;
import app.filter.di.FilterRepository;
import q.g.a.a.b.k.user.UserStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class SyncTaskFactory implements Factory<SyncTask> {
  public final Provider<SyncAPI> syncAPIProvider;

  /**
   * This is a bare String provider for the user id. Nothing in the type stops a session-id
   * provider from being passed here, so the caller must supply the right one.
   */
  public final Provider<String> userIdProvider;

  public final Provider<FilterRepository> filterRepositoryProvider;

  public final Provider<SyncResponseHandler> syncResponseHandlerProvider;

  public final Provider<InitialSyncProgressService> initialSyncProgressServiceProvider;

  public final Provider<SyncTokenStore> syncTokenStoreProvider;

  public final Provider<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider;

  public final Provider<UserStore> userStoreProvider;

  /**
   * When this is a SyncTaskSequencerFactory, every get() yields a new SyncTaskSequencer. Two
   * SyncTask instances see one sequencer only if the provider given here returns a shared one.
   */
  public final Provider<SyncTaskSequencer> syncTaskSequencerProvider;

  public final Provider<EventBus> eventBusProvider;

  public SyncTaskFactory(Provider<SyncAPI> syncAPIProvider, Provider<String> userIdProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SyncResponseHandler> syncResponseHandlerProvider,
      Provider<InitialSyncProgressService> initialSyncProgressServiceProvider,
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
  public SyncTask get() {
    // When syncResponseHandlerProvider is a SyncResponseHandlerFactory, this call also runs its
    // twelve lookups, so one get() can build a large object graph. A provider that throws anywhere
    // aborts the whole SyncTask.
    return newInstance(syncAPIProvider.get(), userIdProvider.get(), filterRepositoryProvider.get(), syncResponseHandlerProvider.get(), initialSyncProgressServiceProvider.get(), syncTokenStoreProvider.get(), getHomeServerCapabilitiesTaskProvider.get(), userStoreProvider.get(), syncTaskSequencerProvider.get(), eventBusProvider.get());
  }

  public static SyncTaskFactory create(Provider<SyncAPI> syncAPIProvider,
      Provider<String> userIdProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<SyncResponseHandler> syncResponseHandlerProvider,
      Provider<InitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider,
      Provider<UserStore> userStoreProvider, Provider<SyncTaskSequencer> syncTaskSequencerProvider,
      Provider<EventBus> eventBusProvider) {
    return new SyncTaskFactory(syncAPIProvider, userIdProvider, filterRepositoryProvider, syncResponseHandlerProvider, initialSyncProgressServiceProvider, syncTokenStoreProvider, getHomeServerCapabilitiesTaskProvider, userStoreProvider, syncTaskSequencerProvider, eventBusProvider);
  }

  /**
   * The parameters mirror the SyncTask constructor one for one. Keep both lists in the same order
   * when a dependency is added or removed.
   */
  public static SyncTask newInstance(SyncAPI syncAPI, String userId,
      FilterRepository filterRepository, SyncResponseHandler syncResponseHandler,
      InitialSyncProgressService initialSyncProgressService, SyncTokenStore syncTokenStore,
      GetHomeServerCapabilitiesTask getHomeServerCapabilitiesTask, UserStore userStore,
      SyncTaskSequencer syncTaskSequencer, EventBus eventBus) {
    return new SyncTask(syncAPI, userId, filterRepository, syncResponseHandler, initialSyncProgressService, syncTokenStore, getHomeServerCapabilitiesTask, userStore, syncTaskSequencer, eventBus);
  }
}
