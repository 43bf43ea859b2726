/*
 * Creates a DefaultRelationService for a given room by combining the room id with eight injected
 * dependencies. These include the event sender queue, the local echo event factory, the
 * reaction-undo and edit-history tasks, and the Monarchy database handle. The providers are held
 * unresolved and read once per createTask() call, so each room gets its own service object built
 * from the providers' current values. Through DefaultRelationService.RelationServiceFactory,
 * callers ask for a service by room id alone.
 */
package room.relation.di;

import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.matrix.android.sdk.api.session.room.model.relation.RelationService;
import org.matrix.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.matrix.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.matrix.android.sdk.internal.session.room.localecho.LocalEchoEventFactory;
import org.matrix.android.sdk.internal.session.room.localecho.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class RelationTaskFactory implements DefaultRelationService.RelationServiceFactory {
    public final Provider<EventSenderProcessor> eventSenderProcessor;

    public final Provider<LocalEchoEventFactory> eventFactory;

    public final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

    /**
     * Like every other field, this is resolved once per createTask() call, so whether these tasks
     * are shared is decided by whoever supplies the providers.
     */
    public final Provider<FindReactionEventForUndoTask> findReactionEventForUndoTask;

    public final Provider<FetchEditHistoryTask> fetchEditHistoryTask;

    public final Provider<TimelineEventMapper> timelineEventMapper;

    public final Provider<Monarchy> monarchy;

    public final Provider<TaskExecutor> taskExecutor;

    public RelationTaskFactory(Provider<EventSenderProcessor> eventSenderProcessor,
                               Provider<LocalEchoEventFactory> eventFactory,
                               Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
                               Provider<FindReactionEventForUndoTask> findReactionEventForUndoTask,
                               Provider<FetchEditHistoryTask> fetchEditHistoryTask,
                               Provider<TimelineEventMapper> timelineEventMapper,
                               Provider<Monarchy> monarchy,
                               Provider<TaskExecutor> taskExecutor) {
        this.eventSenderProcessor = eventSenderProcessor;
        this.eventFactory = eventFactory;
        this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
        this.findReactionEventForUndoTask = findReactionEventForUndoTask;
        this.fetchEditHistoryTask = fetchEditHistoryTask;
        this.timelineEventMapper = timelineEventMapper;
        this.monarchy = monarchy;
        this.taskExecutor = taskExecutor;
    }

    /**
     * The roomId comes from the caller, and the other arguments are pulled from the providers in
     * the order DefaultRelationService's constructor expects. Each call yields a new service, even
     * for a repeated roomId.
     */
    @Override
    public RelationService createTask(String roomId) {
        return new DefaultRelationService(
                roomId,
                eventSenderProcessor.get(),
                eventFactory.get(),
                cryptoSessionInfoProvider.get(),
                findReactionEventForUndoTask.get(),
                fetchEditHistoryTask.get(),
                timelineEventMapper.get(),
                monarchy.get(),
                taskExecutor.get()
        );
    }
}
