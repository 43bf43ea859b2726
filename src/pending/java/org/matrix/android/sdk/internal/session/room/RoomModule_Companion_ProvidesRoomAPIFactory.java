/*
 * Builds RoomAPI for Dagger from a Retrofit supplied by a provider, using the companion module
 * method. get resolves Retrofit at each call and passes it to the static providesRoomAPI. That
 * method null-checks the result before returning it.
 */
package org.matrix.android.sdk.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RoomModule_Companion_ProvidesRoomAPIFactory implements Factory<RoomAPI> {
  /**
   * Held as a provider and resolved only inside get, so Retrofit is not created when this factory
   * is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RoomModule_Companion_ProvidesRoomAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomAPI get() {
    return providesRoomAPI(retrofitProvider.get());
  }

  public static RoomModule_Companion_ProvidesRoomAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RoomModule_Companion_ProvidesRoomAPIFactory(retrofitProvider);
  }

  public static RoomAPI providesRoomAPI(Retrofit retrofit) {
    // A null RoomAPI from the module is rejected here with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNull(RoomModule.Companion.providesRoomAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
