/*
 * Completes a RedactEventWorker after it is constructed by writing its roomAPI and eventBus
 * fields. injectMembers() asks each provider once per call and hands the value to a static setter,
 * and callers can also use a setter directly to set one field. Nothing checks whether the fields
 * already hold values, so a second injectMembers() overwrites both.
 */
package org.matrix.android.sdk.internal.session.room.send;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

/**
 * Sets fields on a RedactEventWorker that already exists instead of constructing it. The roomAPI
 * and eventBus fields must stay non-private for these assignments to compile.
 */
public final class RedactEventWorker_MembersInjector implements MembersInjector<RedactEventWorker> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public RedactEventWorker_MembersInjector(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RedactEventWorker> create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new RedactEventWorker_MembersInjector(roomAPIProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RedactEventWorker instance) {
    // RoomAPI is set before EventBus. If the RoomAPI provider throws, neither field is assigned;
    // if the EventBus provider throws, roomAPI is already set.
    injectRoomAPI(instance, roomAPIProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectRoomAPI(RedactEventWorker instance, RoomAPI roomAPI) {
    instance.roomAPI = roomAPI;
  }

  public static void injectEventBus(RedactEventWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
