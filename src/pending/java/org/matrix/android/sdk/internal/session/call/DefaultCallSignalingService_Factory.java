/*
 * Assembles DefaultCallSignalingService from six dependencies: the user id, ActiveCallHandler,
 * LocalEchoEventFactory, EventSenderProcessor, TaskExecutor and GetTurnServerTask. The constructor
 * keeps one provider for each dependency, and get() resolves all six and hands them to
 * newInstance, which calls the service constructor. create() is the static way to wire the
 * factory, and newInstance lets callers that already hold the objects skip the providers.
 */
package org.matrix.android.sdk.internal.session.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.matrix.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultCallSignalingService_Factory implements Factory<DefaultCallSignalingService> {
  private final Provider<String> userIdProvider;

  private final Provider<ActiveCallHandler> activeCallHandlerProvider;

  private final Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;

  private final Provider<EventSenderProcessor> eventSenderProcessorProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Passed to newInstance as turnServerTask; the field name differs from its GetTurnServerTask
   * type but maps to it one to one.
   */
  private final Provider<GetTurnServerTask> turnServerTaskProvider;

  public DefaultCallSignalingService_Factory(Provider<String> userIdProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetTurnServerTask> turnServerTaskProvider) {
    this.userIdProvider = userIdProvider;
    this.activeCallHandlerProvider = activeCallHandlerProvider;
    this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
    this.eventSenderProcessorProvider = eventSenderProcessorProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.turnServerTaskProvider = turnServerTaskProvider;
  }

  @Override
  public DefaultCallSignalingService get() {
    // Providers are called in declaration order, from the user id to the turn server task, and
    // each call yields a new service object.
    return newInstance(userIdProvider.get(), activeCallHandlerProvider.get(), localEchoEventFactoryProvider.get(), eventSenderProcessorProvider.get(), taskExecutorProvider.get(), turnServerTaskProvider.get());
  }

  /**
   * Only stores the six providers, so none of them is touched until get() is called.
   */
  public static DefaultCallSignalingService_Factory create(Provider<String> userIdProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetTurnServerTask> turnServerTaskProvider) {
    return new DefaultCallSignalingService_Factory(userIdProvider, activeCallHandlerProvider, localEchoEventFactoryProvider, eventSenderProcessorProvider, taskExecutorProvider, turnServerTaskProvider);
  }

  /**
   * Parameter order mirrors the DefaultCallSignalingService constructor, so adding or reordering a
   * dependency there needs the same change here, in get(), in create() and in the factory
   * constructor.
   */
  public static DefaultCallSignalingService newInstance(String userId,
      ActiveCallHandler activeCallHandler, LocalEchoEventFactory localEchoEventFactory,
      EventSenderProcessor eventSenderProcessor, TaskExecutor taskExecutor,
      GetTurnServerTask turnServerTask) {
    return new DefaultCallSignalingService(userId, activeCallHandler, localEchoEventFactory, eventSenderProcessor, taskExecutor, turnServerTask);
  }
}
