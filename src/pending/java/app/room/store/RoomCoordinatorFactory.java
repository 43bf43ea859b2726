/*
 * Builds a RoomCoordinator for dependency injection from Monarchy, RoomApi and EventBus providers.
 * The providers are stored at construction and each is resolved once per get. The values are then
 * handed in that order to newInstance, the only place here that calls the RoomCoordinator
 * constructor.
 */
package app.room.store;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.room.RoomApi;

import org.greenrobot.eventbus.EventBus;

public final class RoomCoordinatorFactory implements Factory<RoomCoordinator> {
  public final Provider<Monarchy> monarchy;

  public final Provider<RoomApi> roomApi;

  public final Provider<EventBus> eventBus;

  public RoomCoordinatorFactory(
      Provider<Monarchy> monarchy, Provider<RoomApi> roomApi, Provider<EventBus> eventBus) {
    this.monarchy = monarchy;
    this.roomApi = roomApi;
    this.eventBus = eventBus;
  }

  @Override
  public RoomCoordinator get() {
    return newInstance(monarchy.get(), roomApi.get(), eventBus.get());
  }

  /**
   * Returns a new factory on every call and keeps no state beyond the three providers.
   */
  public static RoomCoordinatorFactory create(
      Provider<Monarchy> monarchy, Provider<RoomApi> roomApi, Provider<EventBus> eventBus) {
    return new RoomCoordinatorFactory(monarchy, roomApi, eventBus);
  }

  public static RoomCoordinator newInstance(
      Monarchy monarchy, RoomApi roomApi, EventBus eventBus) {
    return new RoomCoordinator(monarchy, roomApi, eventBus);
  }
}
