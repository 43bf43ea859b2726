/*
 * Supplies DefaultGetThirdPartyProtocolsTask objects through Dagger's Factory interface, holding a
 * RoomAPI provider and an EventBus provider. create stores the providers without calling them.
 * get() pulls one value from each and hands them to the static newInstance, which calls the task
 * constructor.
 */
package org.matrix.android.sdk.internal.session.room.directory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultGetThirdPartyProtocolsTask_Factory implements Factory<DefaultGetThirdPartyProtocolsTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetThirdPartyProtocolsTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Every get() produces a distinct task. Whether the API or event bus is reused depends on what
   * the providers return.
   */
  @Override
  public DefaultGetThirdPartyProtocolsTask get() {
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetThirdPartyProtocolsTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetThirdPartyProtocolsTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultGetThirdPartyProtocolsTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultGetThirdPartyProtocolsTask(roomAPI, eventBus);
  }
}
