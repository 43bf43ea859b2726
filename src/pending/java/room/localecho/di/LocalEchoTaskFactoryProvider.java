/*
 * Wires LocalEchoTaskFactory into an injection graph. The constructor or the static create stores
 * eight providers. get() forwards those same provider objects to createInstance, which passes
 * them, in the same order, to the LocalEchoTaskFactory constructor. The resulting factory calls
 * each provider once per createTask, so whatever a provider does is repeated for every room: it
 * may build a new instance or return a shared one. createInstance can also be called directly with
 * providers, without this object.
 */
package room.localecho.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.matrix.android.sdk.internal.di.WorkManagerProvider;
import org.matrix.android.sdk.internal.session.room.localecho.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Supplies LocalEchoTaskFactory. get() passes the eight providers unresolved, so no sender
 * dependency is built until createTask runs for a room.
 */
public final class LocalEchoTaskFactoryProvider implements Factory<LocalEchoTaskFactory> {
    /**
     * Typed as Provider<WorkManagerProvider>, a provider of a provider. Despite its name, this
     * field is not itself a WorkManagerProvider.
     */
    public final Provider<WorkManagerProvider> workManagerProvider;

    /**
     * Never called by this class. The factory reads it once per room sender, so a provider that
     * returns different ids gives different senders different session ids.
     */
    public final Provider<String> sessionIdProvider;
    /**
     * If this is backed by LocalEchoEventFactoryProvider, which builds a new event factory on
     * every get(), each room's sender gets its own event factory.
     */
    public final Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;
    public final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;
    public final Provider<TaskExecutor> taskExecutorProvider;
    /**
     * Likewise, if this is backed by LocalEchoRepositoryProvider, each room's sender gets a new
     * repository. The senders share one only if this provider returns a shared instance.
     */
    public final Provider<LocalEchoRepository> localEchoRepositoryProvider;
    public final Provider<EventSenderProcessor> eventSenderProcessorProvider;
    public final Provider<CancelSendTracker> cancelSendTrackerProvider;

    /**
     * Only assigns fields. No provider is invoked, and a null provider is stored as is.
     */
    public LocalEchoTaskFactoryProvider(Provider<WorkManagerProvider> workManagerProvider,
                                        Provider<String> sessionIdProvider,
                                        Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
                                        Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
                                        Provider<TaskExecutor> taskExecutorProvider,
                                        Provider<LocalEchoRepository> localEchoRepositoryProvider,
                                        Provider<EventSenderProcessor> eventSenderProcessorProvider,
                                        Provider<CancelSendTracker> cancelSendTrackerProvider) {
        this.workManagerProvider = workManagerProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
        this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.localEchoRepositoryProvider = localEchoRepositoryProvider;
        this.eventSenderProcessorProvider = eventSenderProcessorProvider;
        this.cancelSendTrackerProvider = cancelSendTrackerProvider;
    }

    /**
     * Returns a new LocalEchoTaskFactory on every call, and all of them share these providers.
     */
    @Override
    public LocalEchoTaskFactory get() {
        // No provider.get() runs here. An error while building a dependency therefore appears
        // later, when createTask is called for a room, not when the factory is obtained.
        return createInstance(
                workManagerProvider,
                sessionIdProvider,
                localEchoEventFactoryProvider,
                cryptoSessionInfoProvider,
                taskExecutorProvider,
                localEchoRepositoryProvider,
                eventSenderProcessorProvider,
                cancelSendTrackerProvider
        );
    }

    /**
     * Static equivalent of the constructor. The parameters keep the same order as createInstance.
     */
    public static LocalEchoTaskFactoryProvider create(Provider<WorkManagerProvider> workManagerProvider,
                                                      Provider<String> sessionIdProvider,
                                                      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
                                                      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
                                                      Provider<TaskExecutor> taskExecutorProvider,
                                                      Provider<LocalEchoRepository> localEchoRepositoryProvider,
                                                      Provider<EventSenderProcessor> eventSenderProcessorProvider,
                                                      Provider<CancelSendTracker> cancelSendTrackerProvider) {
        // Returns a new provider object on each call. Its fields are exactly the eight providers
        // given, in the same order.
        return new LocalEchoTaskFactoryProvider(
                workManagerProvider,
                sessionIdProvider,
                localEchoEventFactoryProvider,
                cryptoSessionInfoProvider,
                taskExecutorProvider,
                localEchoRepositoryProvider,
                eventSenderProcessorProvider,
                cancelSendTrackerProvider
        );
    }

    /**
     * Builds straight from providers. The order runs from workManagerProvider to
     * cancelSendTracker, mirroring what DefaultRoomSender takes after roomId. Each parameter has a
     * distinct type, so a swapped argument fails to compile.
     */
    public static LocalEchoTaskFactory createInstance(Provider<WorkManagerProvider> workManagerProvider,
                                                      Provider<String> sessionId,
                                                      Provider<LocalEchoEventFactory> localEchoEventFactory,
                                                      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
                                                      Provider<TaskExecutor> taskExecutor,
                                                      Provider<LocalEchoRepository> localEchoRepository,
                                                      Provider<EventSenderProcessor> eventSenderProcessor,
                                                      Provider<CancelSendTracker> cancelSendTracker) {
        // Hands the providers over as is, so the factory holds the same objects these parameters
        // refer to.
        return new LocalEchoTaskFactory(
                workManagerProvider,
                sessionId,
                localEchoEventFactory,
                cryptoSessionInfoProvider,
                taskExecutor,
                localEchoRepository,
                eventSenderProcessor,
                cancelSendTracker
        );
    }
}
