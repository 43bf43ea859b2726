/*
 * Supplies DefaultPaginationTask objects to Dagger. It takes the same four dependencies as the
 * get-context factory: the room API, the filter repository, the chunk persistor and an EventBus.
 * Construction only stores the providers. get() resolves them in declaration order and passes the
 * results through newInstance to the task constructor.
 */
package org.matrix.android.sdk.internal.session.room.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.filter.FilterRepository;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultPaginationTask_Factory implements Factory<DefaultPaginationTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultPaginationTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultPaginationTask get() {
    // A new DefaultPaginationTask comes back on every call. Nothing is cached between calls.
    return newInstance(roomAPIProvider.get(), filterRepositoryProvider.get(), tokenChunkEventPersistorProvider.get(), eventBusProvider.get());
  }

  public static DefaultPaginationTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    // Equivalent to calling the constructor; the parameter order is unchanged.
    return new DefaultPaginationTask_Factory(roomAPIProvider, filterRepositoryProvider, tokenChunkEventPersistorProvider, eventBusProvider);
  }

  public static DefaultPaginationTask newInstance(RoomAPI roomAPI,
      FilterRepository filterRepository, TokenChunkEventPersistor tokenChunkEventPersistor,
      EventBus eventBus) {
    // Direct construction from resolved values, bypassing every provider.
    return new DefaultPaginationTask(roomAPI, filterRepository, tokenChunkEventPersistor, eventBus);
  }
}
