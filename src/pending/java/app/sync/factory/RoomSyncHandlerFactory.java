/*
 * Assembles a RoomSyncHandler from ten dependencies: the read-receipt, tag, fully-read,
 * member-event and typing handlers, the room summary updater, the membership-state data source,
 * the crypto service, the user id and an event bus. Sibling factories here
 * (ReadReceiptHandlerFactory, RoomTagHandlerFactory, RoomFullyReadHandlerFactory and
 * TypingUsersHandlerFactory) produce several of these types. The finished handler is passed on to
 * SyncResponseHandlerFactory. Control runs one way: get() pulls from every provider, then
 * newInstance calls the constructor.
 */
package app.sync.factory;

import app.crypto.service.CryptoService;
import app.room.membership.factory.RoomChangeMembershipStateDataSource;
import app.room.membership.factory.RoomMemberEventHandler;
import org.matrix.room.summary.di.RoomSummaryUpdater;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class RoomSyncHandlerFactory implements Factory<RoomSyncHandler> {
  public final Provider<ReadReceiptHandler> readReceiptHandlerProvider;

  public final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  public final Provider<RoomTagHandler> roomTagHandlerProvider;

  public final Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider;

  public final Provider<CryptoService> cryptoServiceProvider;

  public final Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider;

  public final Provider<RoomTypingUsersHandler> roomTypingUsersHandlerProvider;

  public final Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  /**
   * This is the only String dependency. A Provider<String> says nothing in its type about which
   * string it holds, so the caller of create() must pass the user-id provider in this position.
   */
  public final Provider<String> userIdProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * resolves nothing; every lookup waits until get().
   */
  public RoomSyncHandlerFactory(Provider<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomTagHandler> roomTagHandlerProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<RoomTypingUsersHandler> roomTypingUsersHandlerProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.readReceiptHandlerProvider = readReceiptHandlerProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.roomTagHandlerProvider = roomTagHandlerProvider;
    this.roomFullyReadHandlerProvider = roomFullyReadHandlerProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.roomMemberEventHandlerProvider = roomMemberEventHandlerProvider;
    this.roomTypingUsersHandlerProvider = roomTypingUsersHandlerProvider;
    this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RoomSyncHandler get() {
    // Java evaluates arguments left to right, so dependencies are requested in parameter order,
    // from the read-receipt handler to the event bus. If any provider throws, construction stops
    // before the handler exists.
    return newInstance(readReceiptHandlerProvider.get(), roomSummaryUpdaterProvider.get(), roomTagHandlerProvider.get(), roomFullyReadHandlerProvider.get(), cryptoServiceProvider.get(), roomMemberEventHandlerProvider.get(), roomTypingUsersHandlerProvider.get(), roomChangeMembershipStateDataSourceProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  /**
   * This static entry point does the same as the constructor, and the argument order must match
   * the field list exactly.
   */
  public static RoomSyncHandlerFactory create(
      Provider<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomTagHandler> roomTagHandlerProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<RoomTypingUsersHandler> roomTypingUsersHandlerProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new RoomSyncHandlerFactory(readReceiptHandlerProvider, roomSummaryUpdaterProvider, roomTagHandlerProvider, roomFullyReadHandlerProvider, cryptoServiceProvider, roomMemberEventHandlerProvider, roomTypingUsersHandlerProvider, roomChangeMembershipStateDataSourceProvider, userIdProvider, eventBusProvider);
  }

  public static RoomSyncHandler newInstance(ReadReceiptHandler readReceiptHandler,
      RoomSummaryUpdater roomSummaryUpdater, RoomTagHandler roomTagHandler,
      RoomFullyReadHandler roomFullyReadHandler, CryptoService cryptoService,
      RoomMemberEventHandler roomMemberEventHandler, RoomTypingUsersHandler roomTypingUsersHandler,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource, String userId,
      EventBus eventBus) {
    // The arguments go straight to the RoomSyncHandler constructor in the same order. When that
    // constructor's signature changes, this method is the place to update, and get() also goes
    // through it.
    return new RoomSyncHandler(readReceiptHandler, roomSummaryUpdater, roomTagHandler, roomFullyReadHandler, cryptoService, roomMemberEventHandler, roomTypingUsersHandler, roomChangeMembershipStateDataSource, userId, eventBus);
  }
}
