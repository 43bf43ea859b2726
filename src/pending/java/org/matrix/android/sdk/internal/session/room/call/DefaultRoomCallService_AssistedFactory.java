/*
 * Implements DefaultRoomCallService.Factory so a caller can supply the room id at creation time
 * while Dagger supplies the RoomGetter. Each create call builds a new service bound to that id.
 */
package org.matrix.android.sdk.internal.session.room.call;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.call.RoomCallService;
import org.matrix.android.sdk.internal.session.room.RoomGetter;

/**
 * Assisted factory creating a {@link DefaultRoomCallService} for a given room id.
 */
public final class DefaultRoomCallService_AssistedFactory implements DefaultRoomCallService.Factory {
  /**
   * Kept as a provider so the RoomGetter is looked up at each create call, not when this factory
   * is injected.
   */
  private final Provider<RoomGetter> roomGetter;

  @Inject
  public DefaultRoomCallService_AssistedFactory(Provider<RoomGetter> roomGetter) {
    this.roomGetter = roomGetter;
  }

  @Override
  public RoomCallService create(String roomId) {
    // roomId is passed through unchecked, so a null id reaches the service constructor as is.
    return new DefaultRoomCallService(roomId, roomGetter.get());
  }
}
