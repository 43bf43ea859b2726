/*
 * Creates a per-room RoomSender by combining a room id supplied at call time with eight injected
 * dependencies. The providers are stored at construction and resolved only inside createTask(), so
 * each room's sender receives whatever instances the providers return at that moment. Because it
 * implements DefaultRoomSender.SendServiceFactory, callers can build senders for any room without
 * knowing the dependency graph.
 */
package room.localecho.di;

import javax.inject.Provider;
import org.matrix.android.sdk.api.session.room.send.RoomSender;
import org.matrix.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.matrix.android.sdk.internal.di.WorkManagerProvider;
import org.matrix.android.sdk.internal.session.room.localecho.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class LocalEchoTaskFactory implements DefaultRoomSender.SendServiceFactory {
    public final Provider<WorkManagerProvider> workManagerProvider;

    /**
     * The session id is a plain String provider and is read again on every createTask() call.
     */
    public final Provider<String> sessionId;
    public final Provider<LocalEchoEventFactory> localEchoEventFactory;
    public final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;
    public final Provider<TaskExecutor> taskExecutor;
    public final Provider<LocalEchoRepository> localEchoRepository;
    public final Provider<EventSenderProcessor> eventSenderProcessor;
    public final Provider<CancelSendTracker> cancelSendTracker;

    public LocalEchoTaskFactory(Provider<WorkManagerProvider> workManagerProvider,
                                Provider<String> sessionId,
                                Provider<LocalEchoEventFactory> localEchoEventFactory,
                                Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
                                Provider<TaskExecutor> taskExecutor,
                                Provider<LocalEchoRepository> localEchoRepository,
                                Provider<EventSenderProcessor> eventSenderProcessor,
                                Provider<CancelSendTracker> cancelSendTracker) {
        this.workManagerProvider = workManagerProvider;
        this.sessionId = sessionId;
        this.localEchoEventFactory = localEchoEventFactory;
        this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
        this.taskExecutor = taskExecutor;
        this.localEchoRepository = localEchoRepository;
        this.eventSenderProcessor = eventSenderProcessor;
        this.cancelSendTracker = cancelSendTracker;
    }

    /**
     * The roomId is the only value that does not come from a provider. It goes first, followed by
     * the resolved dependencies in the order of DefaultRoomSender's constructor. Calling this
     * twice with the same roomId builds two separate senders, because nothing is cached per room.
     */
    @Override
    public RoomSender createTask(String roomId) {
        return new DefaultRoomSender(
                roomId,
                workManagerProvider.get(),
                sessionId.get(),
                localEchoEventFactory.get(),
                cryptoSessionInfoProvider.get(),
                taskExecutor.get(),
                localEchoRepository.get(),
                eventSenderProcessor.get(),
                cancelSendTracker.get()
        );
    }
}
