/*
 * Supplies DefaultReportContentTask instances to the Dagger graph. The constructor stores
 * providers for the RoomAPI and the EventBus, and each get() asks both providers for a value at
 * that moment and passes them through newInstance to the task's constructor.
 */
package org.matrix.android.sdk.internal.session.room.reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultReportContentTask_Factory implements Factory<DefaultReportContentTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultReportContentTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultReportContentTask get() {
    // A new task is built on every call. Whether the RoomAPI and EventBus are shared between tasks
    // depends only on how their providers are bound.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultReportContentTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultReportContentTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultReportContentTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultReportContentTask(roomAPI, eventBus);
  }
}
