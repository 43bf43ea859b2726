/*
 * Supplies RelationTaskFactory for an injection graph. The constructor or the static create stores
 * eight providers. get() forwards them to createInstance, which passes them on to the
 * RelationTaskFactory constructor. That factory's createTask later resolves them and builds a
 * DefaultRelationService for one room. Because only providers move through this class, it holds no
 * relation-service state of its own, and repeated get() calls differ only in object identity.
 */
package room.relation.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.matrix.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.matrix.android.sdk.internal.session.room.localecho.LocalEchoEventFactory;
import org.matrix.android.sdk.internal.session.room.localecho.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Supplies RelationTaskFactory. Unlike most factories here, get() hands over the providers
 * themselves rather than resolved values, so nothing in the relation graph is instantiated until
 * createTask runs for a room.
 */
public final class RelationTaskFactoryProvider implements Factory<RelationTaskFactory> {
    /**
     * Resolved only inside RelationTaskFactory.createTask, once for each room service built.
     */
    public final Provider<EventSenderProcessor> eventSenderProcessorProvider;

    /**
     * Typed with the LocalEchoEventFactory imported from the SDK localecho package. Its fully
     * qualified name differs from the LocalEchoEventFactory in room.localecho.di, so Java treats
     * them as separate types.
     */
    public final Provider<LocalEchoEventFactory> eventFactoryProvider;

    public final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

    /**
     * FindReactionEventForUndoTask has no import, so it resolves to a class in room.relation.di.
     */
    public final Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider;

    public final Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider;

    public final Provider<TimelineEventMapper> timelineEventMapperProvider;

    /**
     * Monarchy and TaskExecutor are also taken by LocalEchoRepositoryProvider. Whether these
     * services see the same instances depends on what each injected provider returns.
     */
    public final Provider<Monarchy> monarchyProvider;
    public final Provider<TaskExecutor> taskExecutorProvider;

    /**
     * Stores the providers without calling them. A null one is kept and fails only when createTask
     * dereferences it.
     */
    public RelationTaskFactoryProvider(Provider<EventSenderProcessor> eventSenderProcessorProvider,
                                       Provider<LocalEchoEventFactory> eventFactoryProvider,
                                       Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
                                       Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
                                       Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
                                       Provider<TimelineEventMapper> timelineEventMapperProvider,
                                       Provider<Monarchy> monarchyProvider,
                                       Provider<TaskExecutor> taskExecutorProvider) {
        // The assignments mirror the parameter order, which is also the order createInstance and
        // RelationTaskFactory take.
        this.eventSenderProcessorProvider = eventSenderProcessorProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
        this.findReactionEventForUndoTaskProvider = findReactionEventForUndoTaskProvider;
        this.fetchEditHistoryTaskProvider = fetchEditHistoryTaskProvider;
        this.timelineEventMapperProvider = timelineEventMapperProvider;
        this.monarchyProvider = monarchyProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    /**
     * Returns a new RelationTaskFactory on each call. The same eight providers are shared by every
     * factory it returns.
     */
    @Override
    public RelationTaskFactory get() {
        // The providers are passed unresolved, which keeps resolution tied to each createTask call
        // rather than to this get().
        return createInstance(
                eventSenderProcessorProvider,
                eventFactoryProvider,
                cryptoSessionInfoProvider,
                findReactionEventForUndoTaskProvider,
                fetchEditHistoryTaskProvider,
                timelineEventMapperProvider,
                monarchyProvider,
                taskExecutorProvider
        );
    }

    /**
     * Static entry point equivalent to the constructor. The parameter order matches createInstance
     * and the RelationTaskFactory constructor.
     */
    public static RelationTaskFactoryProvider create(Provider<EventSenderProcessor> eventSenderProcessorProvider,
                                                     Provider<LocalEchoEventFactory> eventFactoryProvider,
                                                     Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
                                                     Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
                                                     Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
                                                     Provider<TimelineEventMapper> timelineEventMapperProvider,
                                                     Provider<Monarchy> monarchyProvider,
                                                     Provider<TaskExecutor> taskExecutorProvider) {
        // Each call yields a separate provider object that shares only the providers passed in.
        return new RelationTaskFactoryProvider(
                eventSenderProcessorProvider,
                eventFactoryProvider,
                cryptoSessionInfoProvider,
                findReactionEventForUndoTaskProvider,
                fetchEditHistoryTaskProvider,
                timelineEventMapperProvider,
                monarchyProvider,
                taskExecutorProvider
        );
    }

    /**
     * Builds the factory straight from providers, for callers that bypass this provider object.
     * The order runs from eventSenderProcessor to taskExecutor, the same order
     * DefaultRelationService takes after roomId.
     */
    public static RelationTaskFactory createInstance(Provider<EventSenderProcessor> eventSenderProcessor,
                                                     Provider<LocalEchoEventFactory> eventFactory,
                                                     Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
                                                     Provider<FindReactionEventForUndoTask> findReactionEventForUndoTask,
                                                     Provider<FetchEditHistoryTask> fetchEditHistoryTask,
                                                     Provider<TimelineEventMapper> timelineEventMapper,
                                                     Provider<Monarchy> monarchy,
                                                     Provider<TaskExecutor> taskExecutor) {
        // Passes the eight providers through unchanged. No argument is resolved or checked here.
        return new RelationTaskFactory(
                eventSenderProcessor,
                eventFactory,
                cryptoSessionInfoProvider,
                findReactionEventForUndoTask,
                fetchEditHistoryTask,
                timelineEventMapper,
                monarchy,
                taskExecutor
        );
    }
}
