/*
 * Produces RoomAPI from Retrofit via RoomModule's static method for Dagger. Each get call first
 * pulls Retrofit from its provider, then passes it into providesRoomAPI. That method null-checks
 * the result.
 */
package org.matrix.android.sdk.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RoomModule_ProvidesRoomAPIFactory implements Factory<RoomAPI> {
  /**
   * Resolved lazily on every get call, so provider scoping decides whether the same Retrofit is
   * reused.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RoomModule_ProvidesRoomAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomAPI get() {
    // Retrofit is fetched before providesRoomAPI runs, so a failure in the Retrofit provider
    // surfaces here.
    return providesRoomAPI(retrofitProvider.get());
  }

  public static RoomModule_ProvidesRoomAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new RoomModule_ProvidesRoomAPIFactory(retrofitProvider);
  }

  public static RoomAPI providesRoomAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(RoomModule.providesRoomAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
