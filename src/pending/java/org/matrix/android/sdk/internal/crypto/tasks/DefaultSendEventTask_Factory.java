/*
 * Builds DefaultSendEventTask objects for Dagger from four providers: a local echo repository, an
 * encrypt event task, the room API and the event bus. The constructor stores them. get resolves
 * them in that fixed order on each call and hands the results to newInstance, so every call
 * produces a separate task.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;
import org.matrix.android.sdk.internal.session.room.send.LocalEchoRepository;

public final class DefaultSendEventTask_Factory implements Factory<DefaultSendEventTask> {
  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  /**
   * Typed to the concrete DefaultEncryptEventTask class, so the send task depends on that class
   * directly.
   */
  private final Provider<DefaultEncryptEventTask> encryptEventTaskProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendEventTask_Factory(Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<DefaultEncryptEventTask> encryptEventTaskProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.encryptEventTaskProvider = encryptEventTaskProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendEventTask get() {
    // The encrypt task is requested from its provider once for each send task built here. Whether
    // calls return a shared object depends on that provider.
    return newInstance(localEchoRepositoryProvider.get(), encryptEventTaskProvider.get(), roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultSendEventTask_Factory create(
      Provider<LocalEchoRepository> localEchoRepositoryProvider,
      Provider<DefaultEncryptEventTask> encryptEventTaskProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultSendEventTask_Factory(localEchoRepositoryProvider, encryptEventTaskProvider, roomAPIProvider, eventBusProvider);
  }

  /**
   * The parameter order must stay in step with get and with the task's constructor.
   */
  public static DefaultSendEventTask newInstance(LocalEchoRepository localEchoRepository,
      DefaultEncryptEventTask encryptEventTask, RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultSendEventTask(localEchoRepository, encryptEventTask, roomAPI, eventBus);
  }
}
