/*
 * Builds a RoomStore for dependency injection from RoomApi and EventBus providers. get resolves
 * each provider once per call and passes the values to newInstance, which calls the RoomStore
 * constructor.
 */
package app.room.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.room.RoomApi;

import org.greenrobot.eventbus.EventBus;

public final class RoomStoreFactory implements Factory<RoomStore> {
  public final Provider<RoomApi> roomApi;

  public final Provider<EventBus> eventBus;

  public RoomStoreFactory(Provider<RoomApi> roomApi, Provider<EventBus> eventBus) {
    this.roomApi = roomApi;
    this.eventBus = eventBus;
  }

  @Override
  public RoomStore get() {
    return newInstance(roomApi.get(), eventBus.get());
  }

  public static RoomStoreFactory create(Provider<RoomApi> roomApi, Provider<EventBus> eventBus) {
    return new RoomStoreFactory(roomApi, eventBus);
  }

  /**
   * Can be used without providers when both values are already at hand.
   */
  public static RoomStore newInstance(RoomApi roomApi, EventBus eventBus) {
    return new RoomStore(roomApi, eventBus);
  }
}
