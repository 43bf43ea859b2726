/*
 * Creates a room call service for a given room id, resolving the injected RoomGetter only when a
 * service is requested rather than when the factory is built.
 */
package app.room.scoped;

import javax.inject.Provider;

import app.room.RoomGetter;

import org.app.client.sdk.internal.session.room.scoped.DefaultRoomCallService;
import org.app.client.sdk.internal.session.room.scoped.DefaultRoomCallService.RoomCallServiceFactory;

import org.app.client.sdk.api.session.room.call.RoomCallService;

public final class RoomScopedFactory implements RoomCallServiceFactory {
  /**
   * Kept as a Provider, so building this factory never resolves a RoomGetter.
   */
  public final Provider<RoomGetter> roomGetter;

  public RoomScopedFactory(Provider<RoomGetter> roomGetter) {
    this.roomGetter = roomGetter;
  }

  /**
   * Each call resolves roomGetter again and binds the returned service to the given roomId.
   */
  @Override
  public RoomCallService create(String roomId) {
    // Each call makes a new service object, so two calls with the same roomId give two separate
    // services.
    return new DefaultRoomCallService(roomId, roomGetter.get());
  }
}
