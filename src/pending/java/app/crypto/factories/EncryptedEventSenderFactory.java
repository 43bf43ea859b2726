/*
 * Supplies EncryptedEventSender objects to Dagger, each built from a LocalEchoRepository, an
 * EncryptEventTask, a RoomApi and an EventBus. Every get() resolves the four providers afresh and
 * passes them to newInstance, so a new sender results each time. create() only stores the
 * providers and resolves none of them.
 */
package app.crypto.factories;

import app.room.RoomApi;
import room.localecho.di.LocalEchoRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class EncryptedEventSenderFactory implements Factory<EncryptedEventSender> {
  public final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  /**
   * The EncryptEventTask comes from the graph. LocalEchoEncryptFactory in this package is a
   * Factory that builds that type from a LocalEchoRepository and a CryptoService.
   */
  public final Provider<EncryptEventTask> encryptEventTaskProvider;

  public final Provider<RoomApi> roomAPIProvider;

  public final Provider<EventBus> eventBusProvider;

  public EncryptedEventSenderFactory(Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<EncryptEventTask> encryptEventTaskProvider, Provider<RoomApi> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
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
      Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<EncryptEventTask> encryptEventTaskProvider, Provider<RoomApi> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    // The provider order matches the constructor: repository, encrypt task, RoomApi, EventBus.
    return new EncryptedEventSenderFactory(localEchoRepositoryProvider, encryptEventTaskProvider, roomAPIProvider, eventBusProvider);
  }

  /**
   * Takes ready values and constructs the sender directly, bypassing all four providers.
   */
  public static EncryptedEventSender newInstance(LocalEchoRepository localEchoRepository,
      EncryptEventTask encryptEventTask, RoomApi roomAPI, EventBus eventBus) {
    return new EncryptedEventSender(localEchoRepository, encryptEventTask, roomAPI, eventBus);
  }
}
