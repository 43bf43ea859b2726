/*
 * Creates room-scoped MembershipTask objects on demand. It holds one provider per collaborator,
 * covering storage, task execution, member loading, inviting, third-party inviting, joining,
 * leaving, admin actions and a user id. Each createTask call resolves all of them and pairs them
 * with the room id it was given. The room id is the only value that varies per call.
 */
package app.room.membership.factory;

import app.matrix.client.sdk.api.session.room.membership.MembershipTask;
import app.matrix.client.sdk.internal.session.room.membership.leaving.LeaveRoomTask;
import app.room.membership.task.InviteTask;
import app.room.membership.task.JoinRoomTask;
import app.matrix.client.sdk.internal.session.room.membership.threepid.InviteThreePidTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import com.zhuinden.monarchy.Monarchy;
import org.matrix.android.sdk.internal.session.room.membership.admin.MembershipAdminTask;

/**
 * Serves as the MembershipServiceFactory that RoomMembershipTaskImpl declares, so a single factory
 * can hand out a separate task object per room.
 */
public final class RoomMembershipTaskFactory implements RoomMembershipTaskImpl.MembershipServiceFactory {
    public final javax.inject.Provider<Monarchy> monarchy;

    public final javax.inject.Provider<TaskExecutor> taskExecutor;

    public final javax.inject.Provider<LoadRoomMembersTask> loadRoomMembersTask;

    public final javax.inject.Provider<InviteTask> inviteTask;

    public final javax.inject.Provider<InviteThreePidTask> inviteThreePidTask;

    public final javax.inject.Provider<JoinRoomTask> joinTask;

    public final javax.inject.Provider<LeaveRoomTask> leaveRoomTask;

    public final javax.inject.Provider<MembershipAdminTask> membershipAdminTask;

    /**
     * Supplies the user id string that every task receives as its final constructor argument.
     */
    public final javax.inject.Provider<String> userId;

    /**
     * The constructor only stores the providers and calls none of them. No dependency is resolved
     * until createTask runs.
     */
    public RoomMembershipTaskFactory(javax.inject.Provider<Monarchy> monarchy, javax.inject.Provider<TaskExecutor> taskExecutor, javax.inject.Provider<LoadRoomMembersTask> loadRoomMembersTask, javax.inject.Provider<InviteTask> inviteTask, javax.inject.Provider<InviteThreePidTask> inviteThreePidTask, javax.inject.Provider<JoinRoomTask> joinTask, javax.inject.Provider<LeaveRoomTask> leaveRoomTask, javax.inject.Provider<MembershipAdminTask> membershipAdminTask, javax.inject.Provider<String> userId) {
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
        // Every provider is queried again on each call. The argument order must stay in step with
        // the RoomMembershipTaskImpl constructor, because several parameters share the task-like
        // shape, and a swap of two arguments with the same type would still compile.
        return new RoomMembershipTaskImpl(roomId, monarchy.get(), taskExecutor.get(), loadRoomMembersTask.get(), inviteTask.get(), inviteThreePidTask.get(), joinTask.get(), leaveRoomTask.get(), membershipAdminTask.get(), userId.get());
    }
}
