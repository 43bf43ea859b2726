/*
 * Supplies TimelineLoadTask objects for dependency injection from four providers: a RoomApi, a
 * FilterRepository, a TokenChunkEventPersistor and an EventBus. get() resolves them and defers to
 * newInstance, the single place that calls the task's constructor; create builds the factory
 * itself.
 */
package app.matrix.timeline.switchmap;

import app.filter.di.FilterRepository;
import app.room.RoomApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.session.room.timeline.TokenChunkEventPersistor;
import org.greenrobot.eventbus.EventBus;

public final class TimelineLoadTaskFactory implements Factory<TimelineLoadTask> {
  public final Provider<RoomApi> roomAPIProvider;

  public final Provider<FilterRepository> filterRepositoryProvider;

  public final Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  public final Provider<EventBus> eventBusProvider;

  public TimelineLoadTaskFactory(Provider<RoomApi> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TimelineLoadTask get() {
    // All four providers are resolved per call: API, filter repository, persistor, then EventBus. A new
    // load task is returned each time.
    return newInstance(roomAPIProvider.get(), filterRepositoryProvider.get(), tokenChunkEventPersistorProvider.get(), eventBusProvider.get());
  }

  /**
   * Only stores the four providers; none of them is resolved until get() runs, so building the
   * factory does not call any of them.
   */
  public static TimelineLoadTaskFactory create(Provider<RoomApi> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    return new TimelineLoadTaskFactory(roomAPIProvider, filterRepositoryProvider, tokenChunkEventPersistorProvider, eventBusProvider);
  }

  /**
   * Static builder for callers that already hold the four values and need no providers. get()
   * routes through it as well, so any change to how the task is built belongs here only.
   */
  public static TimelineLoadTask newInstance(RoomApi roomAPI, FilterRepository filterRepository,
      TokenChunkEventPersistor tokenChunkEventPersistor, EventBus eventBus) {
    return new TimelineLoadTask(roomAPI, filterRepository, tokenChunkEventPersistor, eventBus);
  }
}
