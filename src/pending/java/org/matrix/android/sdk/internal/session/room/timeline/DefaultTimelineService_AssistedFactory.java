/*
 * Builds a room-bound TimelineService for a room id known only at call time, combining it with ten
 * injected dependencies. Dagger fills the @Inject constructor with ten providers. create(roomId)
 * then resolves each provider and passes roomId first, followed by the resolved values, into the
 * DefaultTimelineService constructor. Because providers are stored instead of instances, nothing
 * is resolved before create runs, and each call to create yields a separate service object.
 */
package org.matrix.android.sdk.internal.session.room.timeline;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.session.room.timeline.TimelineService;
import org.matrix.android.sdk.internal.database.RealmSessionProvider;
import org.matrix.android.sdk.internal.database.mapper.ReadReceiptsSummaryMapper;
import org.matrix.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.matrix.android.sdk.internal.di.SessionDatabase;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultTimelineService_AssistedFactory implements DefaultTimelineService.Factory {
  private final Provider<Monarchy> monarchy;

  private final Provider<RealmSessionProvider> realmSessionProvider;

  private final Provider<EventBus> eventBus;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<GetContextOfEventTask> contextOfEventTask;

  private final Provider<TimelineEventDecryptor> eventDecryptor;

  private final Provider<PaginationTask> paginationTask;

  private final Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTask;

  private final Provider<TimelineEventMapper> timelineEventMapper;

  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper;

  @Inject
  public DefaultTimelineService_AssistedFactory(@SessionDatabase Provider<Monarchy> monarchy,
      Provider<RealmSessionProvider> realmSessionProvider, Provider<EventBus> eventBus,
      Provider<TaskExecutor> taskExecutor, Provider<GetContextOfEventTask> contextOfEventTask,
      Provider<TimelineEventDecryptor> eventDecryptor, Provider<PaginationTask> paginationTask,
      Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTask,
      Provider<TimelineEventMapper> timelineEventMapper,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper) {
    this.monarchy = monarchy;
    this.realmSessionProvider = realmSessionProvider;
    this.eventBus = eventBus;
    this.taskExecutor = taskExecutor;
    this.contextOfEventTask = contextOfEventTask;
    this.eventDecryptor = eventDecryptor;
    this.paginationTask = paginationTask;
    this.fetchTokenAndPaginateTask = fetchTokenAndPaginateTask;
    this.timelineEventMapper = timelineEventMapper;
    this.readReceiptsSummaryMapper = readReceiptsSummaryMapper;
  }

  @Override
  public TimelineService create(String roomId) {
    // Every provider is asked again on each call, and the constructor receives roomId followed by
    // the ten values in this exact order.
    return new DefaultTimelineService(roomId, monarchy.get(), realmSessionProvider.get(), eventBus.get(), taskExecutor.get(), contextOfEventTask.get(), eventDecryptor.get(), paginationTask.get(), fetchTokenAndPaginateTask.get(), timelineEventMapper.get(), readReceiptsSummaryMapper.get());
  }
}
