/*
 * Wires the per-room read-service factory into Dagger's Factory contract. The static create wraps
 * five providers in an instance of this class, and get() passes those same five providers through
 * newInstance into a DefaultReadService_AssistedFactory, whose create(roomId) is where values are
 * finally resolved. The five final provider fields are the only state, and no order of calls is
 * required.
 */
package org.matrix.android.sdk.internal.session.room.read;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.database.mapper.ReadReceiptsSummaryMapper;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Supplies the per-room read-service factory. It holds providers, not instances.
 */
public final class DefaultReadService_AssistedFactory_Factory implements Factory<DefaultReadService_AssistedFactory> {
  /**
   * Unlike the matching constructor parameter of DefaultReadService_AssistedFactory, this field
   * carries no session-database qualifier; only its position ties it to that parameter.
   */
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SetReadMarkersTask> setReadMarkersTaskProvider;

  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

  /**
   * A plain String provider, so the types do not stop it from being swapped with another String
   * provider; only its fifth position matches it to the user id parameter.
   */
  private final Provider<String> userIdProvider;

  public DefaultReadService_AssistedFactory_Factory(Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SetReadMarkersTask> setReadMarkersTaskProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider,
      Provider<String> userIdProvider) {
    this.monarchyProvider = monarchyProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.setReadMarkersTaskProvider = setReadMarkersTaskProvider;
    this.readReceiptsSummaryMapperProvider = readReceiptsSummaryMapperProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Each call returns a new factory object; two calls share the same five providers but not the
   * factory instance.
   */
  @Override
  public DefaultReadService_AssistedFactory get() {
    // The providers themselves are passed on, not their values, so no dependency is built until
    // create(roomId) runs on the returned factory.
    return newInstance(monarchyProvider, taskExecutorProvider, setReadMarkersTaskProvider, readReceiptsSummaryMapperProvider, userIdProvider);
  }

  /**
   * Only wraps the given providers. Nothing is resolved here.
   */
  public static DefaultReadService_AssistedFactory_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<SetReadMarkersTask> setReadMarkersTaskProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider,
      Provider<String> userIdProvider) {
    return new DefaultReadService_AssistedFactory_Factory(monarchyProvider, taskExecutorProvider, setReadMarkersTaskProvider, readReceiptsSummaryMapperProvider, userIdProvider);
  }

  /**
   * Builds the factory straight from providers without going through an instance of this class.
   */
  public static DefaultReadService_AssistedFactory newInstance(Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SetReadMarkersTask> setReadMarkersTaskProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider,
      Provider<String> userIdProvider) {
    // Argument order matches the DefaultReadService_AssistedFactory constructor: monarchy, task
    // executor, set-read-markers task, receipts mapper, user id.
    return new DefaultReadService_AssistedFactory(monarchyProvider, taskExecutorProvider, setReadMarkersTaskProvider, readReceiptsSummaryMapperProvider, userIdProvider);
  }
}
