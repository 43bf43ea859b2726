/*
 * Builds RoomSyncHandler instances for Dagger from ten dependencies: the read-receipt, tag,
 * fully-read and typing-users handlers, a RoomSummaryUpdater, the DefaultCryptoService, a
 * RoomMemberEventHandler, a RoomChangeMembershipStateDataSource, the user id and an EventBus. The
 * providers are stored once. Each get() resolves all ten and passes them in constructor order to
 * newInstance, which calls the handler's constructor.
 */
package org.matrix.android.sdk.internal.session.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.DefaultCryptoService;
import org.matrix.android.sdk.internal.session.room.membership.RoomChangeMembershipStateDataSource;
import org.matrix.android.sdk.internal.session.room.membership.RoomMemberEventHandler;
import org.matrix.android.sdk.internal.session.room.summary.RoomSummaryUpdater;

public final class RoomSyncHandler_Factory implements Factory<RoomSyncHandler> {
  private final Provider<ReadReceiptHandler> readReceiptHandlerProvider;

  private final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  private final Provider<RoomTagHandler> roomTagHandlerProvider;

  private final Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider;

  /**
   * Asks for the concrete DefaultCryptoService class rather than a wider type, so only a binding
   * of that exact class can fill it.
   */
  private final Provider<DefaultCryptoService> cryptoServiceProvider;

  private final Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider;

  private final Provider<RoomTypingUsersHandler> roomTypingUsersHandlerProvider;

  private final Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  /**
   * The only String among the ten parameters, so no other argument can be passed in its slot by
   * mistake. The binding behind this provider decides which id is used.
   */
  private final Provider<String> userIdProvider;

  /**
   * The same EventBus provider type is also requested by the sync and sign-out factories. Whether
   * they all get one bus depends on the graph's scoping, not on this class.
   */
  private final Provider<EventBus> eventBusProvider;

  public RoomSyncHandler_Factory(Provider<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomTagHandler> roomTagHandlerProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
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
    // Resolves the providers in declaration order on every call and caches nothing, so two get()
    // calls share a dependency only if its provider returns the same object.
    return newInstance(readReceiptHandlerProvider.get(), roomSummaryUpdaterProvider.get(), roomTagHandlerProvider.get(), roomFullyReadHandlerProvider.get(), cryptoServiceProvider.get(), roomMemberEventHandlerProvider.get(), roomTypingUsersHandlerProvider.get(), roomChangeMembershipStateDataSourceProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  /**
   * Static counterpart of the constructor. Providers are forwarded by position, so their order is
   * the contract with the caller.
   */
  public static RoomSyncHandler_Factory create(
      Provider<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomTagHandler> roomTagHandlerProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<RoomTypingUsersHandler> roomTypingUsersHandlerProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new RoomSyncHandler_Factory(readReceiptHandlerProvider, roomSummaryUpdaterProvider, roomTagHandlerProvider, roomFullyReadHandlerProvider, cryptoServiceProvider, roomMemberEventHandlerProvider, roomTypingUsersHandlerProvider, roomChangeMembershipStateDataSourceProvider, userIdProvider, eventBusProvider);
  }

  /**
   * Direct construction path used by get(). Callers can also invoke it with prebuilt values when
   * no provider graph is at hand.
   */
  public static RoomSyncHandler newInstance(ReadReceiptHandler readReceiptHandler,
      RoomSummaryUpdater roomSummaryUpdater, RoomTagHandler roomTagHandler,
      RoomFullyReadHandler roomFullyReadHandler, DefaultCryptoService cryptoService,
      RoomMemberEventHandler roomMemberEventHandler,
      RoomTypingUsersHandler roomTypingUsersHandler,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource, String userId,
      EventBus eventBus) {
    return new RoomSyncHandler(readReceiptHandler, roomSummaryUpdater, roomTagHandler, roomFullyReadHandler, cryptoService, roomMemberEventHandler, roomTypingUsersHandler, roomChangeMembershipStateDataSource, userId, eventBus);
  }
}
