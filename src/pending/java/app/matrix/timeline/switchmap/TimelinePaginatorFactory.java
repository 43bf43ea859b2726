/*
 * Supplies TimelinePaginator objects for dependency injection. get() resolves the stored providers
 * and passes the values to newInstance, which alone calls the paginator's constructor, so each
 * get() yields a new paginator.
 */
package app.matrix.timeline.switchmap;

import app.filter.di.FilterRepository;
import app.room.RoomApi;
import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a TimelinePaginator from five dependencies. The constructor, create and newInstance share
 * one parameter order: API, Monarchy, filter repository, pagination task, EventBus.
 */
public final class TimelinePaginatorFactory implements Factory<TimelinePaginator> {
  public final Provider<RoomApi> roomAPIProvider;

  public final Provider<Monarchy> monarchyProvider;

  public final Provider<FilterRepository> filterRepositoryProvider;

  /**
   * PaginationTask is also one of the TimelineInstanceFactory inputs; whether the paginator and a
   * timeline share one task depends on the scope of the provider bound here.
   */
  public final Provider<PaginationTask> paginationTaskProvider;

  public final Provider<EventBus> eventBusProvider;

  public TimelinePaginatorFactory(Provider<RoomApi> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<PaginationTask> paginationTaskProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.paginationTaskProvider = paginationTaskProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Every provider is called on each get(); if any of them throws, the exception propagates and
   * the later providers are not called.
   */
  @Override
  public TimelinePaginator get() {
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), filterRepositoryProvider.get(), paginationTaskProvider.get(), eventBusProvider.get());
  }

  /**
   * Only stores the five providers; nothing is resolved until get().
   */
  public static TimelinePaginatorFactory create(Provider<RoomApi> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<PaginationTask> paginationTaskProvider, Provider<EventBus> eventBusProvider) {
    return new TimelinePaginatorFactory(roomAPIProvider, monarchyProvider, filterRepositoryProvider, paginationTaskProvider, eventBusProvider);
  }

  public static TimelinePaginator newInstance(RoomApi roomAPI, Monarchy monarchy,
      FilterRepository filterRepository, PaginationTask paginationTask, EventBus eventBus) {
    return new TimelinePaginator(roomAPI, monarchy, filterRepository, paginationTask, eventBus);
  }
}
