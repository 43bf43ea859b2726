/*
 * Supplies LocalEchoRepository instances to the Dagger graph from six providers: Monarchy, the
 * task executor, the Realm session provider, the room summary updater, the event bus and the
 * timeline event mapper. The constructor only stores the providers. Nothing is resolved until
 * get(), which fetches all six values and passes them through newInstance to the repository
 * constructor.
 */
package org.matrix.android.sdk.internal.session.room.send;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.database.RealmSessionProvider;
import org.matrix.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.matrix.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class LocalEchoRepository_Factory implements Factory<LocalEchoRepository> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * The field is named realmSessionProvider but holds a Provider of RealmSessionProvider. get()
   * unwraps it once so the repository receives the session provider itself.
   */
  private final Provider<RealmSessionProvider> realmSessionProvider;

  private final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TimelineEventMapper> timelineEventMapperProvider;

  public LocalEchoRepository_Factory(Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<RealmSessionProvider> realmSessionProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider, Provider<EventBus> eventBusProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.realmSessionProvider = realmSessionProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.eventBusProvider = eventBusProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
  }

  @Override
  public LocalEchoRepository get() {
    // Each call builds a new repository. Whether the six dependencies are shared between
    // repositories depends only on how their providers are scoped.
    return newInstance(monarchyProvider.get(), taskExecutorProvider.get(), realmSessionProvider.get(), roomSummaryUpdaterProvider.get(), eventBusProvider.get(), timelineEventMapperProvider.get());
  }

  public static LocalEchoRepository_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<RealmSessionProvider> realmSessionProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider, Provider<EventBus> eventBusProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider) {
    // create only stores the providers, so a provider that throws fails the first get() rather
    // than this call.
    return new LocalEchoRepository_Factory(monarchyProvider, taskExecutorProvider, realmSessionProvider, roomSummaryUpdaterProvider, eventBusProvider, timelineEventMapperProvider);
  }

  public static LocalEchoRepository newInstance(Monarchy monarchy, TaskExecutor taskExecutor,
      RealmSessionProvider realmSessionProvider, RoomSummaryUpdater roomSummaryUpdater,
      EventBus eventBus, TimelineEventMapper timelineEventMapper) {
    // The six values go to the constructor in parameter order. Code that already holds them can
    // also call newInstance directly.
    return new LocalEchoRepository(monarchy, taskExecutor, realmSessionProvider, roomSummaryUpdater, eventBus, timelineEventMapper);
  }
}
