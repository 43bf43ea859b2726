/*
 * Builds LocalEchoRepository objects for an injection graph from six providers. The constructor or
 * the static create stores the providers. get() resolves each one and passes the values to
 * createInstance, which hands them to the repository constructor in a fixed order. Nothing is
 * cached here, so whether two repositories share a Monarchy, executor or bus depends on how each
 * injected provider is scoped.
 */
package room.localecho.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.database.RealmSessionProvider;
import org.matrix.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.matrix.room.summary.di.RoomSummaryUpdater;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Supplies LocalEchoRepository from six dependencies resolved on every get(). Each call here
 * builds a new repository.
 */
public final class LocalEchoRepositoryProvider implements Factory<LocalEchoRepository> {
    /**
     * Resolved on every get() and passed as the first repository argument. This class keeps no
     * reference to the returned Monarchy.
     */
    public final Provider<Monarchy> monarchyProvider;
    public final Provider<TaskExecutor> taskExecutorProvider;
    public final Provider<RealmSessionProvider> realmSessionProvider;
    public final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;
    /**
     * The repository receives whichever bus this provider returns. It shares events with
     * RelationApi and ReportApi only when their providers resolve to the same EventBus.
     */
    public final Provider<EventBus> eventBusProvider;
    /**
     * Last in every argument list here: constructor, get(), create and createInstance. A new
     * dependency has to go into all four at the same position.
     */
    public final Provider<TimelineEventMapper> timelineEventMapperProvider;

    /**
     * Only stores the providers and calls none of them, so building this object creates no
     * dependency. A null provider is stored as is and fails with a NullPointerException only when
     * get() calls it.
     */
    public LocalEchoRepositoryProvider(Provider<Monarchy> monarchyProvider,
                                       Provider<TaskExecutor> taskExecutorProvider,
                                       Provider<RealmSessionProvider> realmSessionProvider,
                                       Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
                                       Provider<EventBus> eventBusProvider,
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
        // Java evaluates arguments left to right, so the providers run in declaration order. If
        // one throws, the later ones are never called and no repository is built.
        return createInstance(
                monarchyProvider.get(),
                taskExecutorProvider.get(),
                realmSessionProvider.get(),
                roomSummaryUpdaterProvider.get(),
                eventBusProvider.get(),
                timelineEventMapperProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor. The parameter order is the same as createInstance.
     */
    public static LocalEchoRepositoryProvider create(Provider<Monarchy> monarchyProvider,
                                                     Provider<TaskExecutor> taskExecutorProvider,
                                                     Provider<RealmSessionProvider> realmSessionProvider,
                                                     Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
                                                     Provider<EventBus> eventBusProvider,
                                                     Provider<TimelineEventMapper> timelineEventMapperProvider) {
        // Each call returns a separate provider object. Two of them share only the providers
        // passed in.
        return new LocalEchoRepositoryProvider(
                monarchyProvider,
                taskExecutorProvider,
                realmSessionProvider,
                roomSummaryUpdaterProvider,
                eventBusProvider,
                timelineEventMapperProvider
        );
    }

    /**
     * Builds from resolved values. The argument order mirrors the LocalEchoRepository constructor,
     * with monarchy first and timelineEventMapper last.
     */
    public static LocalEchoRepository createInstance(Monarchy monarchy,
                                                     TaskExecutor taskExecutor,
                                                     RealmSessionProvider realmSessionProvider,
                                                     RoomSummaryUpdater roomSummaryUpdater,
                                                     EventBus eventBus,
                                                     TimelineEventMapper timelineEventMapper) {
        // No argument is checked here, so a null from any provider reaches the repository
        // constructor unchanged.
        return new LocalEchoRepository(
                monarchy,
                taskExecutor,
                realmSessionProvider,
                roomSummaryUpdater,
                eventBus,
                timelineEventMapper
        );
    }
}
