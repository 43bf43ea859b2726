/*
 * Supplies RoomSummaryDataSource objects for dependency injection from a Monarchy and a
 * RoomSummaryMapper. get() resolves both providers and passes them to newInstance, which calls the
 * constructor, so every call yields a new data source.
 */
package org.matrix.room.summary.di;

import app.chat.client.sdk.internal.database.mapper.RoomSummaryMapper;
import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;

public final class RoomSummaryDataSourceFactory implements Factory<RoomSummaryDataSource> {
  public final Provider<Monarchy> monarchyProvider;

  public final Provider<RoomSummaryMapper> roomSummaryMapperProvider;

  public RoomSummaryDataSourceFactory(Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomSummaryMapperProvider = roomSummaryMapperProvider;
  }

  @Override
  public RoomSummaryDataSource get() {
    // Both providers are resolved on each call, in the order the constructor declares them: Monarchy
    // first, then the mapper.
    return newInstance(monarchyProvider.get(), roomSummaryMapperProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get().
   */
  public static RoomSummaryDataSourceFactory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider) {
    return new RoomSummaryDataSourceFactory(monarchyProvider, roomSummaryMapperProvider);
  }

  /**
   * Static builder for callers that already hold both values; the arguments reach the
   * RoomSummaryDataSource constructor unchanged.
   */
  public static RoomSummaryDataSource newInstance(Monarchy monarchy,
      RoomSummaryMapper roomSummaryMapper) {
    return new RoomSummaryDataSource(monarchy, roomSummaryMapper);
  }
}
