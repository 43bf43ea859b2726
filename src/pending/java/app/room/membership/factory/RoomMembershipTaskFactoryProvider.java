package app.room.membership.factory;

import app.matrix.client.sdk.internal.session.room.membership.leaving.LeaveRoomTask;
import app.room.membership.task.InviteTask;
import app.room.membership.task.JoinRoomTask;
import app.matrix.client.sdk.internal.session.room.membership.threepid.InviteThreePidTask;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import g.y.a.n_2;
import org.gallarel.android.sdk.internal.session.room.membership.admin.MembershipAdminTask;

/**
 * Unlike the other factories here, this one hands the providers themselves to the product, so
 * nothing is resolved until createTask runs.
 */
public final class RoomMembershipTaskFactoryProvider implements h.a.d_2<RoomMembershipTaskFactory> {
    public final l.a.a_2<n_2> monarchyProvider;

    public final l.a.a_2<TaskExecutor> taskExecutorProvider;

    public final l.a.a_2<LoadRoomMembersTask> loadRoomMembersTaskProvider;

    public final l.a.a_2<InviteTask> inviteTaskProvider;

    public final l.a.a_2<InviteThreePidTask> inviteThreePidTaskProvider;

    public final l.a.a_2<JoinRoomTask> joinTaskProvider;

    public final l.a.a_2<LeaveRoomTask> leaveRoomTaskProvider;

    public final l.a.a_2<MembershipAdminTask> membershipAdminTaskProvider;

    public final l.a.a_2<String> userIdProvider;

    public RoomMembershipTaskFactoryProvider(l.a.a_2<n_2> monarchyProvider, l.a.a_2<TaskExecutor> taskExecutorProvider, l.a.a_2<LoadRoomMembersTask> loadRoomMembersTaskProvider, l.a.a_2<InviteTask> inviteTaskProvider, l.a.a_2<InviteThreePidTask> inviteThreePidTaskProvider, l.a.a_2<JoinRoomTask> joinTaskProvider, l.a.a_2<LeaveRoomTask> leaveRoomTaskProvider, l.a.a_2<MembershipAdminTask> membershipAdminTaskProvider, l.a.a_2<String> userIdProvider) {
        this.monarchyProvider = monarchyProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.loadRoomMembersTaskProvider = loadRoomMembersTaskProvider;
        this.inviteTaskProvider = inviteTaskProvider;
        this.inviteThreePidTaskProvider = inviteThreePidTaskProvider;
        this.joinTaskProvider = joinTaskProvider;
        this.leaveRoomTaskProvider = leaveRoomTaskProvider;
        this.membershipAdminTaskProvider = membershipAdminTaskProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public RoomMembershipTaskFactory get() {
        // Passing providers rather than their get() results defers resolution. Passing resolved
        // values instead would pin one instance of each dependency for every room the factory
        // serves.
        return newInstance(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, inviteThreePidTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
    }

    /**
     * Only wraps the constructor, so providers can be wired without resolving anything.
     */
    public static RoomMembershipTaskFactoryProvider createProviders(l.a.a_2<n_2> monarchyProvider, l.a.a_2<TaskExecutor> taskExecutorProvider, l.a.a_2<LoadRoomMembersTask> loadRoomMembersTaskProvider, l.a.a_2<InviteTask> inviteTaskProvider, l.a.a_2<InviteThreePidTask> inviteThreePidTaskProvider, l.a.a_2<JoinRoomTask> joinTaskProvider, l.a.a_2<LeaveRoomTask> leaveRoomTaskProvider, l.a.a_2<MembershipAdminTask> membershipAdminTaskProvider, l.a.a_2<String> userIdProvider) {
        return new RoomMembershipTaskFactoryProvider(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, inviteThreePidTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
    }

    /**
     * Parameter order mirrors the RoomMembershipTaskFactory constructor. Every provider has a
     * distinct type argument, so a reorder fails to compile instead of silently mis-wiring.
     */
    public static RoomMembershipTaskFactory newInstance(l.a.a_2<n_2> monarchy, l.a.a_2<TaskExecutor> taskExecutor, l.a.a_2<LoadRoomMembersTask> loadRoomMembersTask, l.a.a_2<InviteTask> inviteTask, l.a.a_2<InviteThreePidTask> inviteThreePidTask, l.a.a_2<JoinRoomTask> joinTask, l.a.a_2<LeaveRoomTask> leaveRoomTask, l.a.a_2<MembershipAdminTask> membershipAdminTask, l.a.a_2<String> userId) {
        return new RoomMembershipTaskFactory(monarchy, taskExecutor, loadRoomMembersTask, inviteTask, inviteThreePidTask, joinTask, leaveRoomTask, membershipAdminTask, userId);
    }
}
