/*
 * Builds TimelineInstanceFactory objects for dependency injection from ten providers of the
 * timeline's collaborators. Unlike a factory that resolves its inputs, get() hands the providers
 * themselves to newInstance. No dependency is created when the TimelineInstanceFactory is made;
 * values are drawn only later, once per createTimeline call. The constructor and create take the
 * providers in one fixed order, which newInstance and TimelineInstanceFactory's constructor share.
 */
package app.matrix.timeline.switchmap;

import app.chat.client.sdk.internal.database.RealmSessionProvider;
import app.chat.client.sdk.internal.database.mapper.ReadReceiptsSummaryMapper;
import app.chat.client.sdk.internal.database.mapper.TimelineEventMapper;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class TimelineInstanceFactoryFactory implements Factory<TimelineInstanceFactory> {
  public final Provider<Monarchy> monarchyProvider;

  public final Provider<RealmSessionProvider> realmSessionProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<ContextOfEventTask> contextOfEventTaskProvider;

  public final Provider<TimelineEventDecryptor> eventDecryptorProvider;

  public final Provider<PaginationTask> paginationTaskProvider;

  public final Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider;

  public final Provider<TimelineEventMapper> timelineEventMapperProvider;

  public final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

  public TimelineInstanceFactoryFactory(Provider<Monarchy> monarchyProvider,
      Provider<RealmSessionProvider> realmSessionProvider, Provider<EventBus> eventBusProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<ContextOfEventTask> contextOfEventTaskProvider,
      Provider<TimelineEventDecryptor> eventDecryptorProvider,
      Provider<PaginationTask> paginationTaskProvider,
      Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.realmSessionProvider = realmSessionProvider;
    this.eventBusProvider = eventBusProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.contextOfEventTaskProvider = contextOfEventTaskProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
    this.paginationTaskProvider = paginationTaskProvider;
    this.fetchTokenAndPaginateTaskProvider = fetchTokenAndPaginateTaskProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
    this.readReceiptsSummaryMapperProvider = readReceiptsSummaryMapperProvider;
  }

  /**
   * Each call returns a new TimelineInstanceFactory, but all of them share these same provider
   * objects, so two factories built here draw from the same sources.
   */
  @Override
  public TimelineInstanceFactory get() {
    // No .get() is called here. Passing the Provider objects defers resolution to createTimeline,
    // so each timeline built later draws values at its own creation time rather than once when the
    // factory is made.
    return newInstance(monarchyProvider, realmSessionProvider, eventBusProvider, taskExecutorProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
  }

  /**
   * Only wraps the ten providers in a new instance of this class without touching them, so a null
   * provider is not caught here and fails only when createTimeline calls it.
   */
  public static TimelineInstanceFactoryFactory create(Provider<Monarchy> monarchyProvider,
      Provider<RealmSessionProvider> realmSessionProvider, Provider<EventBus> eventBusProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<ContextOfEventTask> contextOfEventTaskProvider,
      Provider<TimelineEventDecryptor> eventDecryptorProvider,
      Provider<PaginationTask> paginationTaskProvider,
      Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    return new TimelineInstanceFactoryFactory(monarchyProvider, realmSessionProvider, eventBusProvider, taskExecutorProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
  }

  /**
   * Builds the TimelineInstanceFactory directly from providers for callers that bypass get().
   * Parameters are forwarded in the order TimelineInstanceFactory's constructor declares them,
   * Monarchy first and ReadReceiptsSummaryMapper last.
   */
  public static TimelineInstanceFactory newInstance(Provider<Monarchy> monarchy,
      Provider<RealmSessionProvider> realmSessionProvider, Provider<EventBus> eventBus,
      Provider<TaskExecutor> taskExecutor,
      Provider<ContextOfEventTask> contextOfEventTask,
      Provider<TimelineEventDecryptor> eventDecryptor,
      Provider<PaginationTask> paginationTask,
      Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTask,
      Provider<TimelineEventMapper> timelineEventMapper,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper) {
    return new TimelineInstanceFactory(monarchy, realmSessionProvider, eventBus, taskExecutor, contextOfEventTask, eventDecryptor, paginationTask, fetchTokenAndPaginateTask, timelineEventMapper, readReceiptsSummaryMapper);
  }
}
