/*
 * Creates a MembershipService for a given room id by combining that id with session-wide
 * dependencies held as providers. Dagger injects the nine providers through the constructor.
 * create(roomId) then resolves each provider and passes the values, together with the room id, to
 * the DefaultMembershipService constructor. The @SessionDatabase and @UserId qualifiers decide
 * which Monarchy and String bindings are injected.
 */
package org.matrix.android.sdk.internal.session.room.membership;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.members.MembershipService;
import org.matrix.android.sdk.internal.di.SessionDatabase;
import org.matrix.android.sdk.internal.di.UserId;
import org.matrix.android.sdk.internal.session.room.membership.admin.MembershipAdminTask;
import org.matrix.android.sdk.internal.session.room.membership.joining.InviteTask;
import org.matrix.android.sdk.internal.session.room.membership.joining.JoinRoomTask;
import org.matrix.android.sdk.internal.session.room.membership.leaving.LeaveRoomTask;
import org.matrix.android.sdk.internal.session.room.membership.threepid.InviteThreePidTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultMembershipService_AssistedFactory implements DefaultMembershipService.Factory {
  private final Provider<Monarchy> monarchy;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<LoadRoomMembersTask> loadRoomMembersTask;

  private final Provider<InviteTask> inviteTask;

  private final Provider<InviteThreePidTask> inviteThreePidTask;

  private final Provider<JoinRoomTask> joinTask;

  private final Provider<LeaveRoomTask> leaveRoomTask;

  private final Provider<MembershipAdminTask> membershipAdminTask;

  private final Provider<String> userId;

  @Inject
  public DefaultMembershipService_AssistedFactory(@SessionDatabase Provider<Monarchy> monarchy,
      Provider<TaskExecutor> taskExecutor, Provider<LoadRoomMembersTask> loadRoomMembersTask,
      Provider<InviteTask> inviteTask, Provider<InviteThreePidTask> inviteThreePidTask,
      Provider<JoinRoomTask> joinTask, Provider<LeaveRoomTask> leaveRoomTask,
      Provider<MembershipAdminTask> membershipAdminTask, @UserId Provider<String> userId) {
    this.monarchy = monarchy;
    this.taskExecutor = taskExecutor;
    this.loadRoomMembersTask = loadRoomMembersTask;
    this.inviteTask = inviteTask;
    this.inviteThreePidTask = inviteThreePidTask;
    this.joinTask = joinTask;
    this.leaveRoomTask = leaveRoomTask;
    this.membershipAdminTask = membershipAdminTask;
    this.userId = userId;
  }

  /**
   * Each call resolves every provider again and builds a separate service object. Whether the
   * tasks inside are shared depends on the scopes of their providers. The room id comes first in
   * the constructor call and is the only argument that injection does not supply.
   */
  @Override
  public MembershipService create(String roomId) {
    return new DefaultMembershipService(roomId, monarchy.get(), taskExecutor.get(), loadRoomMembersTask.get(), inviteTask.get(), inviteThreePidTask.get(), joinTask.get(), leaveRoomTask.get(), membershipAdminTask.get(), userId.get());
  }
}
