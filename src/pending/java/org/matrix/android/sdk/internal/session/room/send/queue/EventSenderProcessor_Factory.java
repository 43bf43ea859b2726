/*
 * Builds EventSenderProcessor instances for Dagger from five providers: a crypto service, session
 * parameters, a queued-task factory, a task executor and a queue memento. get() reads one value
 * from each provider and passes them to newInstance, which calls the constructor with those values
 * in that fixed order. create only wraps the providers in a new factory and reads none of them.
 */
package org.matrix.android.sdk.internal.session.room.send.queue;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.api.auth.data.SessionParams;
import org.matrix.android.sdk.api.session.crypto.CryptoService;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class EventSenderProcessor_Factory implements Factory<EventSenderProcessor> {
  private final Provider<CryptoService> cryptoServiceProvider;

  private final Provider<SessionParams> sessionParamsProvider;

  private final Provider<QueuedTaskFactory> queuedTaskFactoryProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<QueueMemento> mementoProvider;

  /**
   * Only stores the providers, and none is asked for a value yet, so no dependency is resolved
   * while the factory itself is being built.
   */
  public EventSenderProcessor_Factory(Provider<CryptoService> cryptoServiceProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<QueuedTaskFactory> queuedTaskFactoryProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<QueueMemento> mementoProvider) {
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.queuedTaskFactoryProvider = queuedTaskFactoryProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.mementoProvider = mementoProvider;
  }

  @Override
  public EventSenderProcessor get() {
    // Each call calls get() on all five providers again and builds a separate processor from the
    // values, in constructor-argument order.
    return newInstance(cryptoServiceProvider.get(), sessionParamsProvider.get(), queuedTaskFactoryProvider.get(), taskExecutorProvider.get(), mementoProvider.get());
  }

  public static EventSenderProcessor_Factory create(Provider<CryptoService> cryptoServiceProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<QueuedTaskFactory> queuedTaskFactoryProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<QueueMemento> mementoProvider) {
    return new EventSenderProcessor_Factory(cryptoServiceProvider, sessionParamsProvider, queuedTaskFactoryProvider, taskExecutorProvider, mementoProvider);
  }

  /**
   * Takes resolved values rather than providers, so a caller that already holds the five
   * dependencies can build a processor without any provider.
   */
  public static EventSenderProcessor newInstance(CryptoService cryptoService,
      SessionParams sessionParams, QueuedTaskFactory queuedTaskFactory, TaskExecutor taskExecutor,
      QueueMemento memento) {
    return new EventSenderProcessor(cryptoService, sessionParams, queuedTaskFactory, taskExecutor, memento);
  }
}
