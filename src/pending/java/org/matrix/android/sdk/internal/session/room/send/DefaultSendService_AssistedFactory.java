/*
 * Builds a room-scoped SendService on demand. The constructor stores providers for the
 * session-wide dependencies, and create(roomId) resolves each one and passes it, with the roomId,
 * into DefaultSendService's constructor. The session id arrives as a Provider<String> marked
 * @SessionId, which sets it apart from other String bindings. Nothing is resolved until create()
 * runs, so whether a dependency is shared across rooms follows its own binding.
 */
package org.matrix.android.sdk.internal.session.room.send;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.send.SendService;
import org.matrix.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.matrix.android.sdk.internal.di.SessionId;
import org.matrix.android.sdk.internal.di.WorkManagerProvider;
import org.matrix.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Creates one SendService per room. All eight providers are resolved on each create() call; only
 * roomId comes from the caller.
 */
public final class DefaultSendService_AssistedFactory implements DefaultSendService.Factory {
  /**
   * Every field holds a Provider rather than an instance, and get() is called only inside
   * create(), so building this factory resolves no dependency.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<String> sessionId;

  private final Provider<LocalEchoEventFactory> localEchoEventFactory;

  private final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<LocalEchoRepository> localEchoRepository;

  private final Provider<EventSenderProcessor> eventSenderProcessor;

  private final Provider<CancelSendTracker> cancelSendTracker;

  @Inject
  public DefaultSendService_AssistedFactory(Provider<WorkManagerProvider> workManagerProvider,
      @SessionId Provider<String> sessionId,
      Provider<LocalEchoEventFactory> localEchoEventFactory,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<TaskExecutor> taskExecutor, Provider<LocalEchoRepository> localEchoRepository,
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
   * Each call builds a new DefaultSendService, even when the same roomId is passed twice.
   */
  @Override
  public SendService create(String roomId) {
    // Argument order must match DefaultSendService's constructor. roomId and the session id are
    // both Strings, so swapping them would still compile but pass the wrong value.
    return new DefaultSendService(roomId, workManagerProvider.get(), sessionId.get(), localEchoEventFactory.get(), cryptoSessionInfoProvider.get(), taskExecutor.get(), localEchoRepository.get(), eventSenderProcessor.get(), cancelSendTracker.get());
  }
}
