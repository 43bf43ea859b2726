/*
 * Supplies the per-room membership service factory to the injection graph: get, or the static
 * newInstance, wraps nine providers in a DefaultMembershipService_AssistedFactory, whose
 * create(roomId) later resolves them into a DefaultMembershipService. Resolution is deferred
 * twice, past this factory and past the assisted factory, until a room id is known. No values are
 * cached here; the only state is the final provider fields set once in the constructor.
 */
package org.matrix.android.sdk.internal.session.room.membership;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.room.membership.admin.MembershipAdminTask;
import org.matrix.android.sdk.internal.session.room.membership.joining.InviteTask;
import org.matrix.android.sdk.internal.session.room.membership.joining.JoinRoomTask;
import org.matrix.android.sdk.internal.session.room.membership.leaving.LeaveRoomTask;
import org.matrix.android.sdk.internal.session.room.membership.threepid.InviteThreePidTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Supplies DefaultMembershipService_AssistedFactory instances and keeps the nine providers
 * unresolved.
 */
public final class DefaultMembershipService_AssistedFactory_Factory implements Factory<DefaultMembershipService_AssistedFactory> {
  /**
   * Unlike the assisted factory's constructor, this parameter carries no SessionDatabase
   * qualifier, so which Monarchy binding is used is decided by the code that calls create or the
   * constructor.
   */
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider;

  private final Provider<InviteTask> inviteTaskProvider;

  private final Provider<InviteThreePidTask> inviteThreePidTaskProvider;

  private final Provider<JoinRoomTask> joinTaskProvider;

  private final Provider<LeaveRoomTask> leaveRoomTaskProvider;

  private final Provider<MembershipAdminTask> membershipAdminTaskProvider;

  /**
   * Likewise a plain Provider of String with no UserId qualifier here; whatever string provider is
   * passed in this position becomes the user id of every service built later.
   */
  private final Provider<String> userIdProvider;

  /**
   * The parameter order here, in create and in newInstance must stay aligned with the
   * DefaultMembershipService_AssistedFactory constructor, which takes monarchy first and userId
   * last.
   */
  public DefaultMembershipService_AssistedFactory_Factory(Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      Provider<InviteTask> inviteTaskProvider,
      Provider<InviteThreePidTask> inviteThreePidTaskProvider,
      Provider<JoinRoomTask> joinTaskProvider, Provider<LeaveRoomTask> leaveRoomTaskProvider,
      Provider<MembershipAdminTask> membershipAdminTaskProvider, Provider<String> userIdProvider) {
    // Because all nine provider types differ, swapping two arguments anywhere in this chain is
    // rejected by the compiler rather than silently wiring the wrong dependency.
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
   * Each get returns a new assisted factory, though all of them share the same nine provider
   * objects.
   */
  @Override
  public DefaultMembershipService_AssistedFactory get() {
    // The providers are forwarded unchanged. Nothing is resolved until create(roomId) is called on
    // the returned factory, and each such call resolves them again.
    return newInstance(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, inviteThreePidTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
  }

  /**
   * Wraps the providers in a new factory without resolving any of them.
   */
  public static DefaultMembershipService_AssistedFactory_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      Provider<InviteTask> inviteTaskProvider,
      Provider<InviteThreePidTask> inviteThreePidTaskProvider,
      Provider<JoinRoomTask> joinTaskProvider, Provider<LeaveRoomTask> leaveRoomTaskProvider,
      Provider<MembershipAdminTask> membershipAdminTaskProvider, Provider<String> userIdProvider) {
    // A new factory per call; two factories made from the same providers behave alike because
    // neither holds anything else.
    return new DefaultMembershipService_AssistedFactory_Factory(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, inviteThreePidTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
  }

  /**
   * Builds the assisted factory directly from providers, bypassing get.
   */
  public static DefaultMembershipService_AssistedFactory newInstance(
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      Provider<InviteTask> inviteTaskProvider,
      Provider<InviteThreePidTask> inviteThreePidTaskProvider,
      Provider<JoinRoomTask> joinTaskProvider, Provider<LeaveRoomTask> leaveRoomTaskProvider,
      Provider<MembershipAdminTask> membershipAdminTaskProvider, Provider<String> userIdProvider) {
    // Hands over references to the provider objects rather than copies, so any caching a provider
    // does applies across every service the returned factory later builds.
    return new DefaultMembershipService_AssistedFactory(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, inviteThreePidTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
  }
}
