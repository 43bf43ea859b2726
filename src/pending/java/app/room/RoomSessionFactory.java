/*
 * Builds RoomSessionComponent objects on demand for a dependency-injection graph. The constructor
 * or create() stores eighteen providers in final fields, get() resolves each one and passes the
 * results to newInstance(), and newInstance() calls the RoomSessionComponent constructor with
 * them. The provider fields are the only state; they are set once and never reassigned, so one
 * factory can serve any number of get() calls. The only ordering rule is that the factory must
 * exist before get() is called. Callers that already hold instances can call newInstance()
 * directly and bypass the providers.
 */
package app.room;

import org.matrix.android.sdk.api.session.crypto.CryptoService;
import app.chat.sdk.core.internal.session.room.call.RoomCallServiceImpl.RoomCallServiceFactory;
import app.chat.sdk.core.internal.session.room.draft.DraftServiceImpl.DraftServiceFactory;
import app.room.membership.factory.RoomMembershipTaskImpl.MembershipServiceFactory;
import app.chat.sdk.core.internal.session.room.pushrules.RoomPushRuleServiceImpl.RoomPushRuleServiceFactory;
import app.chat.sdk.core.internal.session.room.read.ReadServiceImpl.ReadServiceFactory;
import app.chat.sdk.core.internal.session.room.relation.RelationServiceImpl.RelationServiceFactory;
import app.chat.sdk.core.internal.session.room.reporting.ReportingServiceImpl.ReportingServiceFactory;
import app.chat.sdk.core.internal.session.room.send.SendServiceImpl.SendServiceFactory;
import app.chat.sdk.core.internal.session.room.state.SendStateTask;
import app.chat.sdk.core.internal.session.room.state.StateServiceImpl.StateServiceFactory;
import org.matrix.room.summary.di.RoomSummaryDataSource;
import app.chat.sdk.core.internal.session.room.tags.TagsServiceImpl.RoomTagTaskFactory;
import app.matrix.timeline.switchmap.TimelineImpl.TimelineFactory;
import app.chat.sdk.core.internal.session.room.typing.TypingServiceImpl.TypingServiceFactory;
import app.chat.sdk.core.internal.session.room.uploads.UploadsServiceImpl.UploadsServiceFactory;
import app.search.SearchTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RoomSessionComponent from eighteen room-level dependencies. Scoping
 * belongs to the providers, so unscoped ones give each component its own instances.
 */
public final class RoomSessionFactory implements Factory<RoomSessionComponent> {
  /**
   * The fields, constructor, create, get and newInstance all list the same eighteen dependencies
   * in the same order. Adding, removing or reordering one means editing all five places and the
   * RoomSessionComponent constructor together.
   */
  public final Provider<CryptoService> cryptoServiceProvider;

  /**
   * Resolved second in get(), right after the CryptoService, and bound to the second
   * RoomSessionComponent constructor argument. If RoomTaskBundleFactory is given the same provider
   * and it is scoped, both objects see one data source.
   */
  public final Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  /**
   * The field name says service, but the provider yields a TimelineFactory. get() passes its value
   * as the third argument, which newInstance() receives as timelineServiceFactory.
   */
  public final Provider<TimelineFactory> timelineServiceFactoryProvider;

  public final Provider<SendServiceFactory> sendServiceFactoryProvider;

  public final Provider<DraftServiceFactory> draftServiceFactoryProvider;

  public final Provider<StateServiceFactory> stateServiceFactoryProvider;

  /**
   * Seventh in the fixed order: the field, the constructor parameter, the get() call and the
   * newInstance() argument must all sit between the state and reporting entries.
   */
  public final Provider<UploadsServiceFactory> uploadsServiceFactoryProvider;

  public final Provider<ReportingServiceFactory> reportingServiceFactoryProvider;

  public final Provider<RoomCallServiceFactory> roomCallServiceFactoryProvider;

  public final Provider<ReadServiceFactory> readServiceFactoryProvider;

  public final Provider<TypingServiceFactory> typingServiceFactoryProvider;

  /**
   * This field is named for a tags service but holds a Provider<RoomTagTaskFactory>. Its value
   * fills the twelfth slot, between the typing and relation service factories, so renaming the
   * type or field must keep that position.
   */
  public final Provider<RoomTagTaskFactory> tagsServiceFactoryProvider;

  public final Provider<RelationServiceFactory> relationServiceFactoryProvider;

  /**
   * This type is a nested type of RoomMembershipTaskImpl in app.room.membership.factory, not of a
   * session.room package like most of the other service factories here. It fills the fourteenth
   * slot.
   */
  public final Provider<MembershipServiceFactory> membershipServiceFactoryProvider;

  public final Provider<RoomPushRuleServiceFactory> roomPushRuleServiceFactoryProvider;

  /**
   * The same TaskExecutor type is also injected into RoomDirectory and RoomTaskBundle in this
   * package. Whether they share one executor depends only on how this provider is scoped. Here it
   * fills the sixteenth slot.
   */
  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<SendStateTask> sendStateTaskProvider;

  /**
   * Last in every list. A new dependency appended after it becomes the nineteenth argument in all
   * five places and in the RoomSessionComponent constructor.
   */
  public final Provider<SearchTask> searchTaskProvider;

  /**
   * The constructor only stores providers and resolves nothing. Creating the factory therefore
   * never builds a service, and any failure in a dependency shows up only at get().
   */
  public RoomSessionFactory(Provider<CryptoService> cryptoServiceProvider, Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider<TimelineFactory> timelineServiceFactoryProvider, Provider<SendServiceFactory> sendServiceFactoryProvider,
      Provider<DraftServiceFactory> draftServiceFactoryProvider, Provider<StateServiceFactory> stateServiceFactoryProvider,
      Provider<UploadsServiceFactory> uploadsServiceFactoryProvider, Provider<ReportingServiceFactory> reportingServiceFactoryProvider,
      Provider<RoomCallServiceFactory> roomCallServiceFactoryProvider, Provider<ReadServiceFactory> readServiceFactoryProvider,
      Provider<TypingServiceFactory> typingServiceFactoryProvider, Provider<RoomTagTaskFactory> tagsServiceFactoryProvider,
      Provider<RelationServiceFactory> relationServiceFactoryProvider, Provider<MembershipServiceFactory> membershipServiceFactoryProvider,
      Provider<RoomPushRuleServiceFactory> roomPushRuleServiceFactoryProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendStateTask> sendStateTaskProvider, Provider<SearchTask> searchTaskProvider) {
    // Nothing is checked here. A null provider is stored as given and only fails, with a
    // NullPointerException, when get() dereferences it.
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
    this.timelineServiceFactoryProvider = timelineServiceFactoryProvider;
    this.sendServiceFactoryProvider = sendServiceFactoryProvider;
    this.draftServiceFactoryProvider = draftServiceFactoryProvider;
    this.stateServiceFactoryProvider = stateServiceFactoryProvider;
    this.uploadsServiceFactoryProvider = uploadsServiceFactoryProvider;
    this.reportingServiceFactoryProvider = reportingServiceFactoryProvider;
    this.roomCallServiceFactoryProvider = roomCallServiceFactoryProvider;
    this.readServiceFactoryProvider = readServiceFactoryProvider;
    this.typingServiceFactoryProvider = typingServiceFactoryProvider;
    this.tagsServiceFactoryProvider = tagsServiceFactoryProvider;
    this.relationServiceFactoryProvider = relationServiceFactoryProvider;
    this.membershipServiceFactoryProvider = membershipServiceFactoryProvider;
    this.roomPushRuleServiceFactoryProvider = roomPushRuleServiceFactoryProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendStateTaskProvider = sendStateTaskProvider;
    this.searchTaskProvider = searchTaskProvider;
  }

  /**
   * dagger.internal.Factory extends javax.inject.Provider, so this factory can be passed anywhere
   * a Provider<RoomSessionComponent> is expected. Each call then yields a distinct component
   * unless something outside wraps it in a scoping provider.
   */
  @Override
  public RoomSessionComponent get() {
    // Every provider is called on each get(), in declaration order, even for services a component
    // never uses. If any call throws, no partial component exists, because the constructor has not
    // yet run.
    return newInstance(cryptoServiceProvider.get(), roomSummaryDataSourceProvider.get(), timelineServiceFactoryProvider.get(), sendServiceFactoryProvider.get(), draftServiceFactoryProvider.get(), stateServiceFactoryProvider.get(), uploadsServiceFactoryProvider.get(), reportingServiceFactoryProvider.get(), roomCallServiceFactoryProvider.get(), readServiceFactoryProvider.get(), typingServiceFactoryProvider.get(), tagsServiceFactoryProvider.get(), relationServiceFactoryProvider.get(), membershipServiceFactoryProvider.get(), roomPushRuleServiceFactoryProvider.get(), taskExecutorProvider.get(), sendStateTaskProvider.get(), searchTaskProvider.get());
  }

  /**
   * This static entry point holds no state of its own. Two factories made from the same providers
   * behave the same way.
   */
  public static RoomSessionFactory create(Provider<CryptoService> cryptoServiceProvider,
      Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider, Provider<TimelineFactory> timelineServiceFactoryProvider,
      Provider<SendServiceFactory> sendServiceFactoryProvider, Provider<DraftServiceFactory> draftServiceFactoryProvider,
      Provider<StateServiceFactory> stateServiceFactoryProvider, Provider<UploadsServiceFactory> uploadsServiceFactoryProvider,
      Provider<ReportingServiceFactory> reportingServiceFactoryProvider, Provider<RoomCallServiceFactory> roomCallServiceFactoryProvider,
      Provider<ReadServiceFactory> readServiceFactoryProvider, Provider<TypingServiceFactory> typingServiceFactoryProvider,
      Provider<RoomTagTaskFactory> tagsServiceFactoryProvider, Provider<RelationServiceFactory> relationServiceFactoryProvider,
      Provider<MembershipServiceFactory> membershipServiceFactoryProvider, Provider<RoomPushRuleServiceFactory> roomPushRuleServiceFactoryProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<SendStateTask> sendStateTaskProvider, Provider<SearchTask> searchTaskProvider) {
    // The providers are forwarded unchanged, in parameter order. The generic Provider types are
    // all distinct, so a swapped pair fails to compile unless one type argument is a subtype of
    // another.
    return new RoomSessionFactory(cryptoServiceProvider, roomSummaryDataSourceProvider, timelineServiceFactoryProvider, sendServiceFactoryProvider, draftServiceFactoryProvider, stateServiceFactoryProvider, uploadsServiceFactoryProvider, reportingServiceFactoryProvider, roomCallServiceFactoryProvider, readServiceFactoryProvider, typingServiceFactoryProvider, tagsServiceFactoryProvider, relationServiceFactoryProvider, membershipServiceFactoryProvider, roomPushRuleServiceFactoryProvider, taskExecutorProvider, sendStateTaskProvider, searchTaskProvider);
  }

  /**
   * The argument order has to follow the RoomSessionComponent constructor. The eighteen declared
   * types all differ, so the compiler catches most swaps unless one type extends another. A new
   * parameter that repeats an existing type would lose that check.
   */
  public static RoomSessionComponent newInstance(CryptoService cryptoService, RoomSummaryDataSource roomSummaryDataSource,
      TimelineFactory timelineServiceFactory, SendServiceFactory sendServiceFactory, DraftServiceFactory draftServiceFactory, StateServiceFactory stateServiceFactory,
      UploadsServiceFactory uploadsServiceFactory, ReportingServiceFactory reportingServiceFactory, RoomCallServiceFactory roomCallServiceFactory,
      ReadServiceFactory readServiceFactory, TypingServiceFactory typingServiceFactory, RoomTagTaskFactory tagsServiceFactory,
      RelationServiceFactory relationServiceFactory, MembershipServiceFactory membershipServiceFactory, RoomPushRuleServiceFactory roomPushRuleServiceFactory,
      TaskExecutor taskExecutor, SendStateTask sendStateTask, SearchTask searchTask) {
    // Arguments are positional. For example, taskExecutor goes sixteenth, sendStateTask
    // seventeenth and searchTask eighteenth, and each must match the parameter at that position in
    // the RoomSessionComponent constructor.
    return new RoomSessionComponent(cryptoService, roomSummaryDataSource, timelineServiceFactory, sendServiceFactory, draftServiceFactory, stateServiceFactory, uploadsServiceFactory, reportingServiceFactory, roomCallServiceFactory, readServiceFactory, typingServiceFactory, tagsServiceFactory, relationServiceFactory, membershipServiceFactory, roomPushRuleServiceFactory, taskExecutor, sendStateTask, searchTask);
  }
}
