/*
 * Supplies TimelineRefreshTask objects for dependency injection with the same four inputs as
 * TimelineLoadTaskFactory: RoomApi, FilterRepository, TokenChunkEventPersistor and EventBus. get()
 * resolves each provider and hands the values to newInstance, which calls the constructor, so each
 * call returns a new task.
 */
package app.matrix.timeline.switchmap;

import app.filter.di.FilterRepository;
import app.room.RoomApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.session.room.timeline.TokenChunkEventPersistor;
import org.greenrobot.eventbus.EventBus;

public final class TimelineRefreshTaskFactory implements Factory<TimelineRefreshTask> {
  public final Provider<RoomApi> roomAPIProvider;

  public final Provider<FilterRepository> filterRepositoryProvider;

  public final Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  public final Provider<EventBus> eventBusProvider;

  public TimelineRefreshTaskFactory(Provider<RoomApi> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TimelineRefreshTask get() {
    // Providers are resolved left to right in constructor order; a provider that throws stops the
    // call before any later provider is asked.
    return newInstance(roomAPIProvider.get(), filterRepositoryProvider.get(), tokenChunkEventPersistorProvider.get(), eventBusProvider.get());
  }

  public static TimelineRefreshTaskFactory create(Provider<RoomApi> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    return new TimelineRefreshTaskFactory(roomAPIProvider, filterRepositoryProvider, tokenChunkEventPersistorProvider, eventBusProvider);
  }

  /**
   * Static builder usable without providers; the four arguments go to TimelineRefreshTask's
   * constructor unchanged, with no null check.
   */
  public static TimelineRefreshTask newInstance(RoomApi roomAPI,
      FilterRepository filterRepository, TokenChunkEventPersistor tokenChunkEventPersistor,
      EventBus eventBus) {
    return new TimelineRefreshTask(roomAPI, filterRepository, tokenChunkEventPersistor, eventBus);
  }
}
