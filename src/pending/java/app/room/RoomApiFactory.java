/*
 * Produces a RoomApi from a Retrofit instance by delegating to ChatEvent.provideRoomApi. Each
 * get() fetches Retrofit from its provider and calls through again.
 */
package app.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RoomApiFactory implements Factory<RoomApi> {
  public final Provider<Retrofit> retrofitProvider;

  public RoomApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomApi get() {
    return provideRoomApi(retrofitProvider.get());
  }

  public static RoomApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RoomApiFactory(retrofitProvider);
  }

  public static RoomApi provideRoomApi(Retrofit retrofit) {
    // A null from provideRoomApi becomes a NullPointerException here instead of reaching the code
    // that injects it.
    return Preconditions.checkNotNull(ChatEvent.provideRoomApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
