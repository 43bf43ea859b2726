/*
 * Builds a RoomAccount for dependency injection from RoomApi and EventBus providers. It resolves
 * both on each get call and passes them, in that order, to the RoomAccount constructor through
 * newInstance.
 */
package app.room.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.room.RoomApi;

import org.greenrobot.eventbus.EventBus;

public final class RoomAccountFactory implements Factory<RoomAccount> {
  public final Provider<RoomApi> roomApi;

  public final Provider<EventBus> eventBus;

  public RoomAccountFactory(Provider<RoomApi> roomApi, Provider<EventBus> eventBus) {
    this.roomApi = roomApi;
    this.eventBus = eventBus;
  }

  /**
   * A new RoomAccount is made on every call, and nothing here caches it.
   */
  @Override
  public RoomAccount get() {
    return newInstance(roomApi.get(), eventBus.get());
  }

  public static RoomAccountFactory create(Provider<RoomApi> roomApi, Provider<EventBus> eventBus) {
    return new RoomAccountFactory(roomApi, eventBus);
  }

  public static RoomAccount newInstance(RoomApi roomApi, EventBus eventBus) {
    return new RoomAccount(roomApi, eventBus);
  }
}
