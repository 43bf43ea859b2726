/*
 * Feeds the per-room relation-service factory into Dagger's Factory contract. The static create
 * stores eight providers, and get() passes them unchanged through newInstance to the
 * DefaultRelationService_AssistedFactory constructor, so this class never resolves any dependency
 * itself. The eight final fields, set once in the constructor, are its only state. get() may be
 * called any number of times, and each call builds a new factory over the same providers.
 */
package org.matrix.android.sdk.internal.session.room.relation;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.matrix.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.matrix.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.matrix.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Supplies the per-room relation-service factory. All eight dependencies stay as providers, so
 * they are resolved only when that factory builds a service.
 */
public final class DefaultRelationService_AssistedFactory_Factory implements Factory<DefaultRelationService_AssistedFactory> {
  private final Provider<EventSenderProcessor> eventSenderProcessorProvider;

  private final Provider<LocalEchoEventFactory> eventFactoryProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it still holds a provider of
   * CryptoSessionInfoProvider rather than a CryptoSessionInfoProvider itself.
   */
  private final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

  /**
   * The two task dependencies are also kept as providers, so this class never builds a
   * FindReactionEventForUndoTask or a FetchEditHistoryTask object.
   */
  private final Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider;

  private final Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider;

  private final Provider<TimelineEventMapper> timelineEventMapperProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * The constructor, create and both newInstance signatures list the eight providers in the same
   * sequence. Adding a dependency means extending all of them in step, or arguments would reach
   * the wrong position.
   */
  public DefaultRelationService_AssistedFactory_Factory(
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<LocalEchoEventFactory> eventFactoryProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
      Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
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
   * Nothing is cached here, so two calls give two distinct factory objects backed by the same
   * eight providers.
   */
  @Override
  public DefaultRelationService_AssistedFactory get() {
    // The providers are handed over unresolved. Resolving them here would tie every later relation
    // service to the instances current at this call.
    return newInstance(eventSenderProcessorProvider, eventFactoryProvider, cryptoSessionInfoProvider, findReactionEventForUndoTaskProvider, fetchEditHistoryTaskProvider, timelineEventMapperProvider, monarchyProvider, taskExecutorProvider);
  }

  /**
   * This only constructs the wrapper; unlike get(), it creates no relation-service factory.
   */
  public static DefaultRelationService_AssistedFactory_Factory create(
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<LocalEchoEventFactory> eventFactoryProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
      Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultRelationService_AssistedFactory_Factory(eventSenderProcessorProvider, eventFactoryProvider, cryptoSessionInfoProvider, findReactionEventForUndoTaskProvider, fetchEditHistoryTaskProvider, timelineEventMapperProvider, monarchyProvider, taskExecutorProvider);
  }

  /**
   * Parameter order mirrors the DefaultRelationService_AssistedFactory constructor. Each parameter
   * is a differently typed provider, so a swapped argument fails to compile instead of passing a
   * wrong dependency.
   */
  public static DefaultRelationService_AssistedFactory newInstance(
      Provider<EventSenderProcessor> eventSenderProcessorProvider,
      Provider<LocalEchoEventFactory> eventFactoryProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
      Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
    // Each call returns a new object; no instance is cached or shared between callers.
    return new DefaultRelationService_AssistedFactory(eventSenderProcessorProvider, eventFactoryProvider, cryptoSessionInfoProvider, findReactionEventForUndoTaskProvider, fetchEditHistoryTaskProvider, timelineEventMapperProvider, monarchyProvider, taskExecutorProvider);
  }
}
