package org.gallarel.room.summary.di;

import app.chat.client.sdk.internal.database.mapper.RoomSummaryMapper;
import dagger.internal.Factory;
import g.y.a.n_2;
import javax.inject.Provider;

/**
 * Dagger factory for RoomSummaryDataSource. Every get() call builds a new data source, so nothing
 * is cached at this level.
 */
public final class RoomSummaryDataSourceFactory implements Factory<RoomSummaryDataSource> {
  public final Provider<n_2> monarchyProvider;

  public final Provider<RoomSummaryMapper> roomSummaryMapperProvider;

  public RoomSummaryDataSourceFactory(Provider<n_2> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomSummaryMapperProvider = roomSummaryMapperProvider;
  }

  @Override
  public RoomSummaryDataSource get() {
    // Both providers are resolved on each call, in the order the constructor declares them: n_2
    // first, then the mapper.
    return newInstance(monarchyProvider.get(), roomSummaryMapperProvider.get());
  }

  public static RoomSummaryDataSourceFactory create(Provider<n_2> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider) {
    return new RoomSummaryDataSourceFactory(monarchyProvider, roomSummaryMapperProvider);
  }

  /**
   * Static so that a caller already holding both values can build the data source without going
   * through providers.
   */
  public static RoomSummaryDataSource newInstance(n_2 monarchy,
      RoomSummaryMapper roomSummaryMapper) {
    return new RoomSummaryDataSource(monarchy, roomSummaryMapper);
  }
}
