/*
 * Supplies DefaultRoom objects to Dagger from nineteen providers: one room id string, the room
 * summary source, fourteen room service interfaces, and the task executor, state-sending task and
 * search task. The services are timeline, send, draft, state, uploads, reporting, call, read,
 * typing, tags, crypto, relation, membership and push rules. The constructor keeps the providers;
 * each get() resolves every one once. newInstance then hands the values to the DefaultRoom
 * constructor, building a new room object per call.
 */
package org.matrix.android.sdk.internal.session.room;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.api.session.crypto.CryptoService;
import org.matrix.android.sdk.api.session.room.call.RoomCallService;
import org.matrix.android.sdk.api.session.room.members.MembershipService;
import org.matrix.android.sdk.api.session.room.model.relation.RelationService;
import org.matrix.android.sdk.api.session.room.notification.RoomPushRuleService;
import org.matrix.android.sdk.api.session.room.read.ReadService;
import org.matrix.android.sdk.api.session.room.reporting.ReportingService;
import org.matrix.android.sdk.api.session.room.send.DraftService;
import org.matrix.android.sdk.api.session.room.send.SendService;
import org.matrix.android.sdk.api.session.room.state.StateService;
import org.matrix.android.sdk.api.session.room.tags.TagsService;
import org.matrix.android.sdk.api.session.room.timeline.TimelineService;
import org.matrix.android.sdk.api.session.room.typing.TypingService;
import org.matrix.android.sdk.api.session.room.uploads.UploadsService;
import org.matrix.android.sdk.internal.session.room.state.SendStateTask;
import org.matrix.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.matrix.android.sdk.internal.session.search.SearchTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Unlike DefaultRoomFactory_Factory, the service fields here are typed by the api interfaces
 * rather than by nested Factory types. Whatever each provider yields for an interface is passed
 * straight to DefaultRoom.
 */
public final class DefaultRoom_Factory implements Factory<DefaultRoom> {
  /**
   * The room id arrives through a Provider<String> and is the only String dependency, so the
   * String binding reaching this factory becomes DefaultRoom's roomId argument.
   */
  private final Provider<String> roomIdProvider;

  private final Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  private final Provider<TimelineService> timelineServiceProvider;

  private final Provider<SendService> sendServiceProvider;

  private final Provider<DraftService> draftServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<UploadsService> uploadsServiceProvider;

  private final Provider<ReportingService> reportingServiceProvider;

  private final Provider<RoomCallService> roomCallServiceProvider;

  private final Provider<ReadService> readServiceProvider;

  private final Provider<TypingService> typingServiceProvider;

  private final Provider<TagsService> tagsServiceProvider;

  /**
   * Here the crypto service sits between tags and relation, whereas DefaultRoomFactory_Factory
   * takes it first. Each factory's order must match its own constructor, not the other's.
   */
  private final Provider<CryptoService> cryptoServiceProvider;

  private final Provider<RelationService> relationServiceProvider;

  /**
   * The field is roomMembersServiceProvider while the newInstance parameter is membershipService;
   * both carry the MembershipService value into the same constructor slot.
   */
  private final Provider<MembershipService> roomMembersServiceProvider;

  private final Provider<RoomPushRuleService> roomPushRuleServiceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SendStateTask> sendStateTaskProvider;

  private final Provider<SearchTask> searchTaskProvider;

  /**
   * Only stores the nineteen providers; none is called until get(). A null provider would only
   * show up there, as a NullPointerException.
   */
  public DefaultRoom_Factory(
      Provider<String> roomIdProvider,
      Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider<TimelineService> timelineServiceProvider,
      Provider<SendService> sendServiceProvider,
      Provider<DraftService> draftServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<UploadsService> uploadsServiceProvider,
      Provider<ReportingService> reportingServiceProvider,
      Provider<RoomCallService> roomCallServiceProvider,
      Provider<ReadService> readServiceProvider,
      Provider<TypingService> typingServiceProvider,
      Provider<TagsService> tagsServiceProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<RelationService> relationServiceProvider,
      Provider<MembershipService> roomMembersServiceProvider,
      Provider<RoomPushRuleService> roomPushRuleServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendStateTask> sendStateTaskProvider,
      Provider<SearchTask> searchTaskProvider) {
    this.roomIdProvider = roomIdProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
    this.timelineServiceProvider = timelineServiceProvider;
    this.sendServiceProvider = sendServiceProvider;
    this.draftServiceProvider = draftServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.uploadsServiceProvider = uploadsServiceProvider;
    this.reportingServiceProvider = reportingServiceProvider;
    this.roomCallServiceProvider = roomCallServiceProvider;
    this.readServiceProvider = readServiceProvider;
    this.typingServiceProvider = typingServiceProvider;
    this.tagsServiceProvider = tagsServiceProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.relationServiceProvider = relationServiceProvider;
    this.roomMembersServiceProvider = roomMembersServiceProvider;
    this.roomPushRuleServiceProvider = roomPushRuleServiceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendStateTaskProvider = sendStateTaskProvider;
    this.searchTaskProvider = searchTaskProvider;
  }

  @Override
  public DefaultRoom get() {
    // One get() per provider, evaluated left to right in parameter order. With nineteen positional
    // arguments, position alone ties each value to its constructor parameter, so keep this list
    // aligned with newInstance.
    return newInstance(roomIdProvider.get(), roomSummaryDataSourceProvider.get(), timelineServiceProvider.get(), sendServiceProvider.get(), draftServiceProvider.get(), stateServiceProvider.get(), uploadsServiceProvider.get(), reportingServiceProvider.get(), roomCallServiceProvider.get(), readServiceProvider.get(), typingServiceProvider.get(), tagsServiceProvider.get(), cryptoServiceProvider.get(), relationServiceProvider.get(), roomMembersServiceProvider.get(), roomPushRuleServiceProvider.get(), taskExecutorProvider.get(), sendStateTaskProvider.get(), searchTaskProvider.get());
  }

  public static DefaultRoom_Factory create(
      Provider<String> roomIdProvider,
      Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider<TimelineService> timelineServiceProvider,
      Provider<SendService> sendServiceProvider,
      Provider<DraftService> draftServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<UploadsService> uploadsServiceProvider,
      Provider<ReportingService> reportingServiceProvider,
      Provider<RoomCallService> roomCallServiceProvider,
      Provider<ReadService> readServiceProvider,
      Provider<TypingService> typingServiceProvider,
      Provider<TagsService> tagsServiceProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<RelationService> relationServiceProvider,
      Provider<MembershipService> roomMembersServiceProvider,
      Provider<RoomPushRuleService> roomPushRuleServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendStateTask> sendStateTaskProvider,
      Provider<SearchTask> searchTaskProvider) {
    // Static entry that wraps the providers in a new factory object each time; no caching happens
    // here.
    return new DefaultRoom_Factory(roomIdProvider, roomSummaryDataSourceProvider, timelineServiceProvider, sendServiceProvider, draftServiceProvider, stateServiceProvider, uploadsServiceProvider, reportingServiceProvider, roomCallServiceProvider, readServiceProvider, typingServiceProvider, tagsServiceProvider, cryptoServiceProvider, relationServiceProvider, roomMembersServiceProvider, roomPushRuleServiceProvider, taskExecutorProvider, sendStateTaskProvider, searchTaskProvider);
  }

  /**
   * Builds the room directly from ready values. get() also goes through here, so this is the one
   * place that calls the DefaultRoom constructor.
   */
  public static DefaultRoom newInstance(String roomId,
      RoomSummaryDataSource roomSummaryDataSource, TimelineService timelineService,
      SendService sendService, DraftService draftService, StateService stateService,
      UploadsService uploadsService, ReportingService reportingService,
      RoomCallService roomCallService, ReadService readService, TypingService typingService,
      TagsService tagsService, CryptoService cryptoService, RelationService relationService,
      MembershipService membershipService, RoomPushRuleService roomPushRuleService,
      TaskExecutor taskExecutor, SendStateTask sendStateTask, SearchTask searchTask) {
    return new DefaultRoom(roomId, roomSummaryDataSource, timelineService, sendService, draftService, stateService, uploadsService, reportingService, roomCallService, readService, typingService, tagsService, cryptoService, relationService, membershipService, roomPushRuleService, taskExecutor, sendStateTask, searchTask);
  }
}
