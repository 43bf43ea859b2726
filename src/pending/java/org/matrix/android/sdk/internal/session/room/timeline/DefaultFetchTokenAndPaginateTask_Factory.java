/*
 * Supplies DefaultFetchTokenAndPaginateTask instances to Dagger from five dependency providers:
 * the room API, a Monarchy, the filter repository, a PaginationTask and an EventBus. The
 * constructor or the static create stores the providers without resolving them. Each get() then
 * resolves all five and hands the values to newInstance, which calls the task's constructor in the
 * same argument order.
 */
package org.matrix.android.sdk.internal.session.room.timeline;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.filter.FilterRepository;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultFetchTokenAndPaginateTask_Factory implements Factory<DefaultFetchTokenAndPaginateTask> {
  /**
   * Providers are kept instead of values so that resolution waits until get(). Whether repeated
   * resolutions share one object depends on how each binding is scoped.
   */
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<PaginationTask> paginationTaskProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultFetchTokenAndPaginateTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<PaginationTask> paginationTaskProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.paginationTaskProvider = paginationTaskProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultFetchTokenAndPaginateTask get() {
    // Every call builds a new task. The five get() calls run left to right, so a provider that
    // throws stops the build before the later ones are asked.
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), filterRepositoryProvider.get(), paginationTaskProvider.get(), eventBusProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static DefaultFetchTokenAndPaginateTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<PaginationTask> paginationTaskProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultFetchTokenAndPaginateTask_Factory(roomAPIProvider, monarchyProvider, filterRepositoryProvider, paginationTaskProvider, eventBusProvider);
  }

  /**
   * Builds the task from values that are already resolved, skipping the providers, so code can
   * create one without a Dagger graph.
   */
  public static DefaultFetchTokenAndPaginateTask newInstance(RoomAPI roomAPI, Monarchy monarchy,
      FilterRepository filterRepository, PaginationTask paginationTask, EventBus eventBus) {
    return new DefaultFetchTokenAndPaginateTask(roomAPI, monarchy, filterRepository, paginationTask, eventBus);
  }
}
