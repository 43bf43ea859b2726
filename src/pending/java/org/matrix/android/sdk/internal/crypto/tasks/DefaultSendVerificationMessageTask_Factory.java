/*
 * Creates DefaultSendVerificationMessageTask objects for Dagger from five providers: a local echo
 * repository, an encrypt event task, the room API, a crypto session info provider and the event
 * bus. The constructor, create and newInstance all take them in that same order. get resolves each
 * provider once per call before it builds a new task.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.matrix.android.sdk.internal.session.room.RoomAPI;
import org.matrix.android.sdk.internal.session.room.send.LocalEchoRepository;

public final class DefaultSendVerificationMessageTask_Factory implements Factory<DefaultSendVerificationMessageTask> {
  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  private final Provider<DefaultEncryptEventTask> encryptEventTaskProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  /**
   * Holds a Provider wrapping a CryptoSessionInfoProvider, and get unwraps it with one get call
   * before passing the object to the task.
   */
  private final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendVerificationMessageTask_Factory(
      Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<DefaultEncryptEventTask> encryptEventTaskProvider,
      Provider<RoomAPI> roomAPIProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<EventBus> eventBusProvider) {
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.encryptEventTaskProvider = encryptEventTaskProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendVerificationMessageTask get() {
    // The five values are pulled in field order, so a provider that throws stops the build before
    // any later provider is asked.
    return newInstance(localEchoRepositoryProvider.get(), encryptEventTaskProvider.get(), roomAPIProvider.get(), cryptoSessionInfoProvider.get(), eventBusProvider.get());
  }

  public static DefaultSendVerificationMessageTask_Factory create(
      Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<DefaultEncryptEventTask> encryptEventTaskProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSendVerificationMessageTask_Factory(localEchoRepositoryProvider, encryptEventTaskProvider, roomAPIProvider, cryptoSessionInfoProvider, eventBusProvider);
  }

  /**
   * Can be used without providers when every dependency is already at hand, and its parameter
   * order must keep matching get.
   */
  public static DefaultSendVerificationMessageTask newInstance(
      LocalEchoRepository localEchoRepository, DefaultEncryptEventTask encryptEventTask,
      RoomAPI roomAPI, CryptoSessionInfoProvider cryptoSessionInfoProvider, EventBus eventBus) {
    return new DefaultSendVerificationMessageTask(localEchoRepository, encryptEventTask, roomAPI, cryptoSessionInfoProvider, eventBus);
  }
}
