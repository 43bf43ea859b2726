/*
 * Produces a RoomMembershipTaskFactory for the injection graph while keeping all nine dependencies
 * lazy. The constructor and createProviders only store the providers, and get() forwards those
 * same provider objects through newInstance into a new RoomMembershipTaskFactory. That factory's
 * createTask resolves each provider when a task for a room is made. So the order is
 * createProviders, then get(), then createTask per room id, and only that last step calls any
 * provider's get(). Each get() here returns a new factory, but all such factories share the same
 * nine provider objects.
 */
package app.room.membership.factory;

import app.matrix.client.sdk.internal.session.room.membership.leaving.LeaveRoomTask;
import app.room.membership.task.InviteTask;
import app.room.membership.task.JoinRoomTask;
import app.matrix.client.sdk.internal.session.room.membership.threepid.InviteThreePidTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import com.zhuinden.monarchy.Monarchy;
import org.matrix.android.sdk.internal.session.room.membership.admin.MembershipAdminTask;

/**
 * Unlike the other factories here, this one hands the providers themselves to the product, so
 * nothing is resolved until createTask runs.
 */
public final class RoomMembershipTaskFactoryProvider implements dagger.internal.Factory<RoomMembershipTaskFactory> {
    /**
     * The nine fields are set once in the constructor and are final, so callers can read them but
     * not replace them.
     */
    public final javax.inject.Provider<Monarchy> monarchyProvider;

    public final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

    public final javax.inject.Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider;

    public final javax.inject.Provider<InviteTask> inviteTaskProvider;

    public final javax.inject.Provider<InviteThreePidTask> inviteThreePidTaskProvider;

    public final javax.inject.Provider<JoinRoomTask> joinTaskProvider;

    public final javax.inject.Provider<LeaveRoomTask> leaveRoomTaskProvider;

    public final javax.inject.Provider<MembershipAdminTask> membershipAdminTaskProvider;

    /**
     * The user id comes through a provider like the rest, so the id each task sees is what this
     * provider returns when createTask runs, not when this factory is built.
     */
    public final javax.inject.Provider<String> userIdProvider;

    /**
     * No argument is checked for null. A null provider is stored as given and only throws a
     * NullPointerException once createTask calls get() on it.
     */
    public RoomMembershipTaskFactoryProvider(javax.inject.Provider<Monarchy> monarchyProvider, javax.inject.Provider<TaskExecutor> taskExecutorProvider, javax.inject.Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider, javax.inject.Provider<InviteTask> inviteTaskProvider, javax.inject.Provider<InviteThreePidTask> inviteThreePidTaskProvider, javax.inject.Provider<JoinRoomTask> joinTaskProvider, javax.inject.Provider<LeaveRoomTask> leaveRoomTaskProvider, javax.inject.Provider<MembershipAdminTask> membershipAdminTaskProvider, javax.inject.Provider<String> userIdProvider) {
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

    /**
     * Allocates a new factory on each call, and nothing is cached here.
     */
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
    public static RoomMembershipTaskFactoryProvider createProviders(javax.inject.Provider<Monarchy> monarchyProvider, javax.inject.Provider<TaskExecutor> taskExecutorProvider, javax.inject.Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider, javax.inject.Provider<InviteTask> inviteTaskProvider, javax.inject.Provider<InviteThreePidTask> inviteThreePidTaskProvider, javax.inject.Provider<JoinRoomTask> joinTaskProvider, javax.inject.Provider<LeaveRoomTask> leaveRoomTaskProvider, javax.inject.Provider<MembershipAdminTask> membershipAdminTaskProvider, javax.inject.Provider<String> userIdProvider) {
        return new RoomMembershipTaskFactoryProvider(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, inviteThreePidTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
    }

    /**
     * Parameter order mirrors the RoomMembershipTaskFactory constructor. Every provider has a
     * distinct type argument, so a reorder fails to compile instead of silently mis-wiring.
     */
    public static RoomMembershipTaskFactory newInstance(javax.inject.Provider<Monarchy> monarchy, javax.inject.Provider<TaskExecutor> taskExecutor, javax.inject.Provider<LoadRoomMembersTask> loadRoomMembersTask, javax.inject.Provider<InviteTask> inviteTask, javax.inject.Provider<InviteThreePidTask> inviteThreePidTask, javax.inject.Provider<JoinRoomTask> joinTask, javax.inject.Provider<LeaveRoomTask> leaveRoomTask, javax.inject.Provider<MembershipAdminTask> membershipAdminTask, javax.inject.Provider<String> userId) {
        // Builds a new RoomMembershipTaskFactory per call. Two calls with the same providers give
        // two factories that resolve from those same providers.
        return new RoomMembershipTaskFactory(monarchy, taskExecutor, loadRoomMembersTask, inviteTask, inviteThreePidTask, joinTask, leaveRoomTask, membershipAdminTask, userId);
    }
}
