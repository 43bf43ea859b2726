/*
 * Puts dependencies into an already constructed SendRelationWorker by assigning its fields
 * directly instead of passing them through a constructor. injectMembers resolves each of the three
 * providers once and hands the values to the static inject methods, which write roomAPI, eventBus
 * and localEchoRepository. This means those fields must be reachable from this package.
 */
package org.matrix.android.sdk.internal.session.room.relation;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;
import org.matrix.android.sdk.internal.session.room.send.LocalEchoRepository;

public final class SendRelationWorker_MembersInjector implements MembersInjector<SendRelationWorker> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  public SendRelationWorker_MembersInjector(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
  }

  public static MembersInjector<SendRelationWorker> create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider) {
    return new SendRelationWorker_MembersInjector(roomAPIProvider, eventBusProvider, localEchoRepositoryProvider);
  }

  /**
   * Run this on the worker before it reads any of the three fields, because until then they keep
   * whatever value they had before.
   */
  @Override
  public void injectMembers(SendRelationWorker instance) {
    injectRoomAPI(instance, roomAPIProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectLocalEchoRepository(instance, localEchoRepositoryProvider.get());
  }

  /**
   * The field is overwritten without any check, so a null argument is stored as given.
   */
  public static void injectRoomAPI(SendRelationWorker instance, RoomAPI roomAPI) {
    instance.roomAPI = roomAPI;
  }

  public static void injectEventBus(SendRelationWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLocalEchoRepository(SendRelationWorker instance,
      LocalEchoRepository localEchoRepository) {
    instance.localEchoRepository = localEchoRepository;
  }
}
