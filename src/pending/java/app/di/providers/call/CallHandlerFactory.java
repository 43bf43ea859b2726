/*
 * Constructs a CallHandler from six dependencies: the user id string, an ActiveCallHandler, a
 * LocalEchoEventFactory, an EventSenderProcessor, a TaskExecutor and a MentionSearchViewModel.
 * get() resolves every provider and passes the results, in field order, through provideCallHandler
 * to the CallHandler constructor. The factory keeps only the providers, so each get() yields a new
 * CallHandler built from whatever the providers return at that moment.
 */
package app.di.providers.call;

import org.matrix.client.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.matrix.client.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CallHandlerFactory implements Factory<CallHandler> {
  public final Provider<String> userIdProvider;

  public final Provider<ActiveCallHandler> activeCallHandlerProvider;

  public final Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;

  public final Provider<EventSenderProcessor> eventSenderProcessorProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Typed as MentionSearchViewModel; its value becomes the sixth constructor argument of
   * CallHandler.
   */
  public final Provider<MentionSearchViewModel> turnServerTaskProvider;

  public CallHandlerFactory(Provider<String> userIdProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MentionSearchViewModel> turnServerTaskProvider) {
    this.userIdProvider = userIdProvider;
    this.activeCallHandlerProvider = activeCallHandlerProvider;
    this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
    this.eventSenderProcessorProvider = eventSenderProcessorProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.turnServerTaskProvider = turnServerTaskProvider;
  }

  @Override
  public CallHandler get() {
    // Providers are called left to right. Other consumers, such as CallSessionFactory, receive a
    // CallHandler only through a provider of CallHandler, so whether they share one instance
    // depends on that binding.
    return provideCallHandler(userIdProvider.get(), activeCallHandlerProvider.get(), localEchoEventFactoryProvider.get(), eventSenderProcessorProvider.get(), taskExecutorProvider.get(), turnServerTaskProvider.get());
  }

  public static CallHandlerFactory create(Provider<String> userIdProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MentionSearchViewModel> turnServerTaskProvider) {
    return new CallHandlerFactory(userIdProvider, activeCallHandlerProvider, localEchoEventFactoryProvider, eventSenderProcessorProvider, taskExecutorProvider, turnServerTaskProvider);
  }

  /**
   * No null check is made on the arguments or on the result here, unlike the module-backed
   * factories that use Preconditions.
   */
  public static CallHandler provideCallHandler(String userId,
      ActiveCallHandler activeCallHandler, LocalEchoEventFactory localEchoEventFactory,
      EventSenderProcessor eventSenderProcessor, TaskExecutor taskExecutor,
      MentionSearchViewModel turnServerTask) {
    return new CallHandler(userId, activeCallHandler, localEchoEventFactory, eventSenderProcessor, taskExecutor, turnServerTask);
  }
}
