package app.crypto.factories;

import app.room.RoomApi;
import room.localecho.di.LocalEchoRepository;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new EncryptedEventSender on every get(). The four supplier fields are read only at that
 * point.
 */
public final class EncryptedEventSenderFactory implements d_2<EncryptedEventSender> {
  public final a_2<LocalEchoRepository> localEchoRepositoryProvider;

  /**
   * EncryptEventTask is the same type that LocalEchoEncryptFactory in this package produces.
   */
  public final a_2<EncryptEventTask> encryptEventTaskProvider;

  public final a_2<RoomApi> roomAPIProvider;

  public final a_2<EventBus> eventBusProvider;

  public EncryptedEventSenderFactory(a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<EncryptEventTask> encryptEventTaskProvider, a_2<RoomApi> roomAPIProvider,
      a_2<EventBus> eventBusProvider) {
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.encryptEventTaskProvider = encryptEventTaskProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EncryptedEventSender get() {
    // The argument order is repository, encrypt task, RoomApi, EventBus, matching newInstance. All four
    // types differ, so a reordering fails to compile.
    return newInstance(localEchoRepositoryProvider.get(), encryptEventTaskProvider.get(), roomAPIProvider.get(), eventBusProvider.get());
  }

  public static EncryptedEventSenderFactory create(
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<EncryptEventTask> encryptEventTaskProvider, a_2<RoomApi> roomAPIProvider,
      a_2<EventBus> eventBusProvider) {
    return new EncryptedEventSenderFactory(localEchoRepositoryProvider, encryptEventTaskProvider, roomAPIProvider, eventBusProvider);
  }

  public static EncryptedEventSender newInstance(LocalEchoRepository localEchoRepository,
      EncryptEventTask encryptEventTask, RoomApi roomAPI, EventBus eventBus) {
    return new EncryptedEventSender(localEchoRepository, encryptEventTask, roomAPI, eventBus);
  }
}
