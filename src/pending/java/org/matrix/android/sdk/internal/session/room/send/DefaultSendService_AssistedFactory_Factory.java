/*
 * Gives the injector a Factory for the assisted factory itself. It holds eight providers, and
 * get() wraps them in a new DefaultSendService_AssistedFactory, which resolves them per room in
 * its own create(roomId). The static create() builds this factory from providers, while
 * newInstance() skips it and builds the assisted factory directly. The fields, the constructor,
 * create() and newInstance() all take the providers in one order, WorkManagerProvider first and
 * CancelSendTracker last, and that order must match the assisted factory's constructor.
 */
package org.matrix.android.sdk.internal.session.room.send;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.matrix.android.sdk.internal.di.WorkManagerProvider;
import org.matrix.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Supplies DefaultSendService_AssistedFactory and passes all eight providers through untouched, so
 * nothing is resolved until a room's SendService is created.
 */
public final class DefaultSendService_AssistedFactory_Factory implements Factory<DefaultSendService_AssistedFactory> {
  /**
   * The fields are kept only to be forwarded. This class never calls get() on any of them, so it
   * only stores references.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;

  private final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  private final Provider<EventSenderProcessor> eventSenderProcessorProvider;

  private final Provider<CancelSendTracker> cancelSendTrackerProvider;

  /**
   * Only stores references. A null provider is not checked here and fails only when the assisted
   * factory's create(roomId) calls get() on it.
   */
  public DefaultSendService_AssistedFactory_Factory(Provider<WorkManagerProvider> workManagerProvider,
      Provider<String> sessionIdProvider, Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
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
   * Each call returns a new assisted factory, but all of them share the same eight provider
   * objects.
   */
  @Override
  public DefaultSendService_AssistedFactory get() {
    // Forwards providers, not values. Calling get() here would resolve every dependency once for
    // the lifetime of the returned factory instead of once per room.
    return newInstance(workManagerProvider, sessionIdProvider, localEchoEventFactoryProvider, cryptoSessionInfoProvider, taskExecutorProvider, localEchoRepositoryProvider, eventSenderProcessorProvider, cancelSendTrackerProvider);
  }

  /**
   * Takes the same eight providers in the same order as the constructor; the positions must stay
   * aligned.
   */
  public static DefaultSendService_AssistedFactory_Factory create(
      Provider<WorkManagerProvider> workManagerProvider, Provider<String> sessionIdProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<CancelSendTracker> cancelSendTrackerProvider) {
    // Static entry point for building this factory. In a chain such as
    // create(p1..p8).get().create(roomId), only the final create(roomId) calls get() on any
    // provider.
    return new DefaultSendService_AssistedFactory_Factory(workManagerProvider, sessionIdProvider, localEchoEventFactoryProvider, cryptoSessionInfoProvider, taskExecutorProvider, localEchoRepositoryProvider, eventSenderProcessorProvider, cancelSendTrackerProvider);
  }

  /**
   * Builds the assisted factory straight from providers. Parameter order mirrors
   * DefaultSendService_AssistedFactory's constructor, so a change to one requires the same change
   * to the other.
   */
  public static DefaultSendService_AssistedFactory newInstance(
      Provider<WorkManagerProvider> workManagerProvider, Provider<String> sessionIdProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<CancelSendTracker> cancelSendTrackerProvider) {
    // Takes providers rather than values because DefaultSendService_AssistedFactory resolves them
    // itself on every create(roomId).
    return new DefaultSendService_AssistedFactory(workManagerProvider, sessionIdProvider, localEchoEventFactoryProvider, cryptoSessionInfoProvider, taskExecutorProvider, localEchoRepositoryProvider, eventSenderProcessorProvider, cancelSendTrackerProvider);
  }
}
