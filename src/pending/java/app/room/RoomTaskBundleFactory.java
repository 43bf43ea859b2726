/*
 * Assembles a RoomTaskBundle from nine collaborators: five task objects (CreateRoomTask,
 * JoinRoomTask, MarkAllRoomsReadTask, UpdateBreadcrumbsTask, RoomIdByAliasTask), a RoomGetter, two
 * data sources and a TaskExecutor. The constructor stores the providers, get() resolves them
 * together, and newInstance passes the results to the RoomTaskBundle constructor. Every get() call
 * builds a new bundle; only the providers decide whether the objects inside it are shared.
 */
package app.room;

import app.room.store.RoomIdByAliasTask;
import app.room.chat.CreateRoomTask;
import app.room.membership.factory.RoomChangeMembershipStateDataSource;
import app.room.membership.task.JoinRoomTask;
import app.chat.sdk.core.internal.session.room.read.MarkAllRoomsReadTask;
import org.matrix.room.summary.di.RoomSummaryDataSource;
import app.chat.sdk.core.internal.session.user.breadcrumbs.UpdateBreadcrumbsTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomTaskBundleFactory implements Factory<RoomTaskBundle> {
  public final Provider<CreateRoomTask> createRoomTaskProvider;

  public final Provider<JoinRoomTask> joinRoomTaskProvider;

  public final Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider;

  public final Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider;

  public final Provider<RoomIdByAliasTask> roomIdByAliasTaskProvider;

  public final Provider<RoomGetter> roomGetterProvider;

  public final Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  public final Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * The constructor only stores the nine providers. None of them is queried until get(), so
   * building the factory creates no dependencies.
   */
  public RoomTaskBundleFactory(Provider<CreateRoomTask> createRoomTaskProvider,
      Provider<JoinRoomTask> joinRoomTaskProvider,
      Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider,
      Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider,
      Provider<RoomIdByAliasTask> roomIdByAliasTaskProvider, Provider<RoomGetter> roomGetterProvider,
      Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.createRoomTaskProvider = createRoomTaskProvider;
    this.joinRoomTaskProvider = joinRoomTaskProvider;
    this.markAllRoomsReadTaskProvider = markAllRoomsReadTaskProvider;
    this.updateBreadcrumbsTaskProvider = updateBreadcrumbsTaskProvider;
    this.roomIdByAliasTaskProvider = roomIdByAliasTaskProvider;
    this.roomGetterProvider = roomGetterProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
    this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public RoomTaskBundle get() {
    // All nine providers are queried on each call, in the order of the constructor parameters. If
    // any provider throws, the call fails before the RoomTaskBundle constructor runs.
    return newInstance(createRoomTaskProvider.get(), joinRoomTaskProvider.get(), markAllRoomsReadTaskProvider.get(), updateBreadcrumbsTaskProvider.get(), roomIdByAliasTaskProvider.get(), roomGetterProvider.get(), roomSummaryDataSourceProvider.get(), roomChangeMembershipStateDataSourceProvider.get(), taskExecutorProvider.get());
  }

  /**
   * Wraps the nine providers in a new factory, using the same parameter order as the constructor.
   * All nine types differ, so passing two arguments in swapped positions fails to compile instead
   * of sending a dependency to the wrong place.
   */
  public static RoomTaskBundleFactory create(Provider<CreateRoomTask> createRoomTaskProvider,
      Provider<JoinRoomTask> joinRoomTaskProvider,
      Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider,
      Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider,
      Provider<RoomIdByAliasTask> roomIdByAliasTaskProvider, Provider<RoomGetter> roomGetterProvider,
      Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new RoomTaskBundleFactory(createRoomTaskProvider, joinRoomTaskProvider, markAllRoomsReadTaskProvider, updateBreadcrumbsTaskProvider, roomIdByAliasTaskProvider, roomGetterProvider, roomSummaryDataSourceProvider, roomChangeMembershipStateDataSourceProvider, taskExecutorProvider);
  }

  /**
   * Builds the bundle from values that are already resolved, so callers can skip the providers.
   * The argument order matches the RoomTaskBundle constructor exactly.
   */
  public static RoomTaskBundle newInstance(CreateRoomTask createRoomTask, JoinRoomTask joinRoomTask,
      MarkAllRoomsReadTask markAllRoomsReadTask, UpdateBreadcrumbsTask updateBreadcrumbsTask,
      RoomIdByAliasTask roomIdByAliasTask, RoomGetter roomGetter,
      RoomSummaryDataSource roomSummaryDataSource,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource,
      TaskExecutor taskExecutor) {
    return new RoomTaskBundle(createRoomTask, joinRoomTask, markAllRoomsReadTask, updateBreadcrumbsTask, roomIdByAliasTask, roomGetter, roomSummaryDataSource, roomChangeMembershipStateDataSource, taskExecutor);
  }
}
