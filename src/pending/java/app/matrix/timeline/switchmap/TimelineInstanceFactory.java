/*
 * Implements TimelineFactory by building a TimelineImpl for a given room id out of ten injected
 * dependencies. It keeps the providers, not their values. Each createTimeline call asks every
 * provider for its current value, so each timeline receives whatever the providers hand out at
 * that moment. TimelineInstanceFactoryFactory builds this class from the same ten providers.
 */
package app.matrix.timeline.switchmap;

import org.matrix.android.sdk.api.session.room.Room;
import app.chat.client.sdk.internal.database.RealmSessionProvider;
import app.chat.client.sdk.internal.database.mapper.ReadReceiptsSummaryMapper;
import app.chat.client.sdk.internal.database.mapper.TimelineEventMapper;
import app.matrix.timeline.switchmap.TimelineImpl.TimelineFactory;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class TimelineInstanceFactory implements TimelineFactory {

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

  public TimelineInstanceFactory(Provider<Monarchy> monarchyProvider,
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
   * The declared result is Room while the object built is a TimelineImpl. The room id comes first,
   * and the ten provider values follow in field declaration order, from Monarchy through
   * ReadReceiptsSummaryMapper.
   */
  @Override
  public Room createTimeline(String roomId) {
      // Providers are resolved left to right, so a provider that throws stops the call before the
      // TimelineImpl constructor runs. roomId is passed on unchecked, so handling of a null or
      // empty id rests with TimelineImpl.
      return new TimelineImpl(roomId, monarchyProvider.get(),realmSessionProvider.get(),eventBusProvider.get(),taskExecutorProvider.get(),
              contextOfEventTaskProvider.get(),eventDecryptorProvider.get(),paginationTaskProvider.get(),fetchTokenAndPaginateTaskProvider.get(),
              timelineEventMapperProvider.get(),readReceiptsSummaryMapperProvider.get());
  }
}
