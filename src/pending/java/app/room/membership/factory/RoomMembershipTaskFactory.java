package app.room.membership.factory;

import app.matrix.client.sdk.api.session.room.membership.MembershipTask;
import app.matrix.client.sdk.internal.session.room.membership.leaving.LeaveRoomTask;
import app.room.membership.task.InviteTask;
import app.room.membership.task.JoinRoomTask;
import app.matrix.client.sdk.internal.session.room.membership.threepid.InviteThreePidTask;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import g.y.a.n_2;
import org.gallarel.android.sdk.internal.session.room.membership.admin.MembershipAdminTask;

/**
 * Creates one membership task per room id. Dependencies are fetched from the providers on each
 * createTask call, not when the factory is built.
 */
public final class RoomMembershipTaskFactory implements RoomMembershipTaskImpl.MembershipServiceFactory {
    public final l.a.a_2<n_2> monarchy;

    public final l.a.a_2<TaskExecutor> taskExecutor;

    public final l.a.a_2<LoadRoomMembersTask> loadRoomMembersTask;

    public final l.a.a_2<InviteTask> inviteTask;

    public final l.a.a_2<InviteThreePidTask> inviteThreePidTask;

    public final l.a.a_2<JoinRoomTask> joinTask;

    public final l.a.a_2<LeaveRoomTask> leaveRoomTask;

    public final l.a.a_2<MembershipAdminTask> membershipAdminTask;

    /**
     * The user id is kept as a provider and read per task, so each task gets the value current at
     * creation.
     */
    public final l.a.a_2<String> userId;

    public RoomMembershipTaskFactory(l.a.a_2<n_2> monarchy, l.a.a_2<TaskExecutor> taskExecutor, l.a.a_2<LoadRoomMembersTask> loadRoomMembersTask, l.a.a_2<InviteTask> inviteTask, l.a.a_2<InviteThreePidTask> inviteThreePidTask, l.a.a_2<JoinRoomTask> joinTask, l.a.a_2<LeaveRoomTask> leaveRoomTask, l.a.a_2<MembershipAdminTask> membershipAdminTask, l.a.a_2<String> userId) {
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

    @Override
    public MembershipTask createTask(String roomId) {
        // roomId is passed through unchecked, so a null or empty id reaches RoomMembershipTaskImpl
        // as given.
        return new RoomMembershipTaskImpl(roomId, monarchy.get(), taskExecutor.get(), loadRoomMembersTask.get(), inviteTask.get(), inviteThreePidTask.get(), joinTask.get(), leaveRoomTask.get(), membershipAdminTask.get(), userId.get());
    }
}
