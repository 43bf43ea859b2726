/*
 * Hands Dagger a DefaultGetContextOfEventTask built from four providers: the room API, the filter
 * repository, a TokenChunkEventPersistor and an EventBus. The providers are stored at construction
 * and resolved only inside get(). get() forwards the four values to newInstance, and from there to
 * the task constructor in a fixed order.
 */
package org.matrix.android.sdk.internal.session.room.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.filter.FilterRepository;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultGetContextOfEventTask_Factory implements Factory<DefaultGetContextOfEventTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  /**
   * The persistor is a dependency the fetch-token factory lacks, and this factory takes no
   * Monarchy.
   */
  private final Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetContextOfEventTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetContextOfEventTask get() {
    // Each call yields a fresh task. The argument order must match newInstance's parameters, which
    // mirror the constructor.
    return newInstance(roomAPIProvider.get(), filterRepositoryProvider.get(), tokenChunkEventPersistorProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetContextOfEventTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    // Static alternative to the constructor with identical parameters.
    return new DefaultGetContextOfEventTask_Factory(roomAPIProvider, filterRepositoryProvider, tokenChunkEventPersistorProvider, eventBusProvider);
  }

  public static DefaultGetContextOfEventTask newInstance(RoomAPI roomAPI,
      FilterRepository filterRepository, TokenChunkEventPersistor tokenChunkEventPersistor,
      EventBus eventBus) {
    // Lets code build the task from values it already holds, with no providers involved.
    return new DefaultGetContextOfEventTask(roomAPI, filterRepository, tokenChunkEventPersistor, eventBus);
  }
}
