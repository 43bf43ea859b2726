/*
 * Supplies DefaultRoomService instances to Dagger from nine providers. Five are tasks: creating
 * rooms, joining, marking all rooms read, updating breadcrumbs and resolving an alias to a room
 * id. The other four are the room getter, the room summary and membership-change data sources, and
 * the task executor. The constructor and create() only store the providers. get() resolves all
 * nine and passes them through newInstance to the DefaultRoomService constructor, which produces a
 * new service each time.
 */
package org.matrix.android.sdk.internal.session.room;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.room.alias.GetRoomIdByAliasTask;
import org.matrix.android.sdk.internal.session.room.create.CreateRoomTask;
import org.matrix.android.sdk.internal.session.room.membership.RoomChangeMembershipStateDataSource;
import org.matrix.android.sdk.internal.session.room.membership.joining.JoinRoomTask;
import org.matrix.android.sdk.internal.session.room.read.MarkAllRoomsReadTask;
import org.matrix.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.matrix.android.sdk.internal.session.user.accountdata.UpdateBreadcrumbsTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultRoomService_Factory implements Factory<DefaultRoomService> {
  private final Provider<CreateRoomTask> createRoomTaskProvider;

  private final Provider<JoinRoomTask> joinRoomTaskProvider;

  private final Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider;

  private final Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider;

  /**
   * Named roomIdByAliasTaskProvider rather than after its type; the same name carries through to
   * newInstance's roomIdByAliasTask parameter.
   */
  private final Provider<GetRoomIdByAliasTask> roomIdByAliasTaskProvider;

  private final Provider<RoomGetter> roomGetterProvider;

  private final Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  private final Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Stores the providers without calling them, so none of the nine dependencies is created before
   * get().
   */
  public DefaultRoomService_Factory(
      Provider<CreateRoomTask> createRoomTaskProvider,
      Provider<JoinRoomTask> joinRoomTaskProvider,
      Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider,
      Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider,
      Provider<GetRoomIdByAliasTask> roomIdByAliasTaskProvider,
      Provider<RoomGetter> roomGetterProvider,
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
  public DefaultRoomService get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order, each
    // once per call. Only position links each value to its DefaultRoomService parameter, so this
    // list and newInstance's signature must change together.
    return newInstance(createRoomTaskProvider.get(), joinRoomTaskProvider.get(), markAllRoomsReadTaskProvider.get(), updateBreadcrumbsTaskProvider.get(), roomIdByAliasTaskProvider.get(), roomGetterProvider.get(), roomSummaryDataSourceProvider.get(), roomChangeMembershipStateDataSourceProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultRoomService_Factory create(
      Provider<CreateRoomTask> createRoomTaskProvider,
      Provider<JoinRoomTask> joinRoomTaskProvider,
      Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider,
      Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider,
      Provider<GetRoomIdByAliasTask> roomIdByAliasTaskProvider,
      Provider<RoomGetter> roomGetterProvider,
      Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    // Each call returns a new factory object; no instance is shared between calls.
    return new DefaultRoomService_Factory(createRoomTaskProvider, joinRoomTaskProvider, markAllRoomsReadTaskProvider, updateBreadcrumbsTaskProvider, roomIdByAliasTaskProvider, roomGetterProvider, roomSummaryDataSourceProvider, roomChangeMembershipStateDataSourceProvider, taskExecutorProvider);
  }

  /**
   * Usable without providers when the nine values are already at hand. Its parameter order must
   * mirror the DefaultRoomService constructor it calls.
   */
  public static DefaultRoomService newInstance(CreateRoomTask createRoomTask,
      JoinRoomTask joinRoomTask, MarkAllRoomsReadTask markAllRoomsReadTask,
      UpdateBreadcrumbsTask updateBreadcrumbsTask, GetRoomIdByAliasTask roomIdByAliasTask,
      RoomGetter roomGetter, RoomSummaryDataSource roomSummaryDataSource,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource,
      TaskExecutor taskExecutor) {
    return new DefaultRoomService(createRoomTask, joinRoomTask, markAllRoomsReadTask, updateBreadcrumbsTask, roomIdByAliasTask, roomGetter, roomSummaryDataSource, roomChangeMembershipStateDataSource, taskExecutor);
  }
}
