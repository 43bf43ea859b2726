/*
 * Builds a RoomSync for dependency injection from RoomApi and EventBus providers. get resolves
 * both once per call, and newInstance passes them to the RoomSync constructor.
 */
package app.room.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.room.RoomApi;

import org.greenrobot.eventbus.EventBus;

public final class RoomSyncFactory implements Factory<RoomSync> {
  public final Provider<RoomApi> roomApi;

  public final Provider<EventBus> eventBus;

  public RoomSyncFactory(Provider<RoomApi> roomApi, Provider<EventBus> eventBus) {
    this.roomApi = roomApi;
    this.eventBus = eventBus;
  }

  @Override
  public RoomSync get() {
    return newInstance(roomApi.get(), eventBus.get());
  }

  /**
   * Each call makes a separate factory around the given providers.
   */
  public static RoomSyncFactory create(Provider<RoomApi> roomApi, Provider<EventBus> eventBus) {
    return new RoomSyncFactory(roomApi, eventBus);
  }

  public static RoomSync newInstance(RoomApi roomApi, EventBus eventBus) {
    return new RoomSync(roomApi, eventBus);
  }
}
