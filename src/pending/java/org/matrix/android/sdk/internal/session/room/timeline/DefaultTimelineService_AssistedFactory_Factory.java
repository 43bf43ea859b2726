/*
 * Provides DefaultTimelineService_AssistedFactory to Dagger. Unlike the task factories, its get()
 * does not resolve the ten providers; it passes the Provider objects themselves to newInstance,
 * which hands them to the assisted factory's constructor. Resolution of the Monarchy,
 * RealmSessionProvider, EventBus, TaskExecutor, the three tasks, the decryptor and the two mappers
 * is therefore deferred until create(roomId) runs on the assisted factory, once for each service
 * it builds. The static create and newInstance mirror the constructor, so the factory can be built
 * either from providers or directly.
 */
package org.matrix.android.sdk.internal.session.room.timeline;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.database.RealmSessionProvider;
import org.matrix.android.sdk.internal.database.mapper.ReadReceiptsSummaryMapper;
import org.matrix.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultTimelineService_AssistedFactory_Factory implements Factory<DefaultTimelineService_AssistedFactory> {
  /**
   * No qualifier appears on this field. Which Monarchy binding it yields is decided by the code
   * that calls the constructor or create.
   */
  private final Provider<Monarchy> monarchyProvider;

  /**
   * The name lacks the Provider suffix the other fields carry, but the field holds a Provider of
   * RealmSessionProvider just like the rest.
   */
  private final Provider<RealmSessionProvider> realmSessionProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<GetContextOfEventTask> contextOfEventTaskProvider;

  private final Provider<TimelineEventDecryptor> eventDecryptorProvider;

  private final Provider<PaginationTask> paginationTaskProvider;

  private final Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider;

  private final Provider<TimelineEventMapper> timelineEventMapperProvider;

  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

  /**
   * All ten providers are stored exactly as given. None is invoked here or in get().
   */
  public DefaultTimelineService_AssistedFactory_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RealmSessionProvider> realmSessionProvider, Provider<EventBus> eventBusProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetContextOfEventTask> contextOfEventTaskProvider,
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

  @Override
  public DefaultTimelineService_AssistedFactory get() {
    // Passing the providers instead of calling get() on them matters. The assisted factory calls
    // them later for each create(roomId), so every service it builds receives what its providers
    // yield at that time, not values captured once here.
    return newInstance(monarchyProvider, realmSessionProvider, eventBusProvider, taskExecutorProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
  }

  /**
   * Static counterpart to the constructor, with the parameter order matching it one for one.
   */
  public static DefaultTimelineService_AssistedFactory_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<RealmSessionProvider> realmSessionProvider,
      Provider<EventBus> eventBusProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetContextOfEventTask> contextOfEventTaskProvider,
      Provider<TimelineEventDecryptor> eventDecryptorProvider,
      Provider<PaginationTask> paginationTaskProvider,
      Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    return new DefaultTimelineService_AssistedFactory_Factory(monarchyProvider, realmSessionProvider, eventBusProvider, taskExecutorProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
  }

  /**
   * Builds the assisted factory directly from the providers, without this Factory wrapper. All ten
   * parameters have distinct types, so a reordering fails to compile instead of silently swapping
   * dependencies.
   */
  public static DefaultTimelineService_AssistedFactory newInstance(
      Provider<Monarchy> monarchyProvider, Provider<RealmSessionProvider> realmSessionProvider,
      Provider<EventBus> eventBusProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetContextOfEventTask> contextOfEventTaskProvider,
      Provider<TimelineEventDecryptor> eventDecryptorProvider,
      Provider<PaginationTask> paginationTaskProvider,
      Provider<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    return new DefaultTimelineService_AssistedFactory(monarchyProvider, realmSessionProvider, eventBusProvider, taskExecutorProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
  }
}
