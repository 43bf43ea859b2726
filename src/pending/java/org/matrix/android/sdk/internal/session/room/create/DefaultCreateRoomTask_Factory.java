/*
 * Builds DefaultCreateRoomTask for Dagger from eight dependencies. These are RoomAPI, Monarchy,
 * the direct-chat helper, the account-data update task, the read-marker task, the Realm
 * configuration, the request body builder and an EventBus. The constructor and create only store
 * their providers. Every get call resolves all eight and passes them positionally to newInstance,
 * which calls the task constructor. Because several parameters are distinct types, the positional
 * order in get, create and newInstance must stay aligned with the task constructor.
 */
package org.matrix.android.sdk.internal.session.room.create;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;
import org.matrix.android.sdk.internal.session.room.read.SetReadMarkersTask;
import org.matrix.android.sdk.internal.session.user.accountdata.DirectChatsHelper;
import org.matrix.android.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;

public final class DefaultCreateRoomTask_Factory implements Factory<DefaultCreateRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<DirectChatsHelper> directChatsHelperProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  /**
   * Named readMarkersTaskProvider but typed SetReadMarkersTask, and it feeds the task's
   * readMarkersTask parameter.
   */
  private final Provider<SetReadMarkersTask> readMarkersTaskProvider;

  /**
   * The Realm configuration is injected separately from Monarchy and reaches the task unchanged as
   * its sixth argument.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<CreateRoomBodyBuilder> createRoomBodyBuilderProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores providers only. No dependency is created here, so constructing the factory cannot fail
   * because of a dependency.
   */
  public DefaultCreateRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<SetReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CreateRoomBodyBuilder> createRoomBodyBuilderProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.directChatsHelperProvider = directChatsHelperProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.readMarkersTaskProvider = readMarkersTaskProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.createRoomBodyBuilderProvider = createRoomBodyBuilderProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultCreateRoomTask get() {
    // All eight providers are called in parameter order on each get. A provider that throws aborts
    // creation before later providers run, and each call yields a new task instance.
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), directChatsHelperProvider.get(), updateUserAccountDataTaskProvider.get(), readMarkersTaskProvider.get(), realmConfigurationProvider.get(), createRoomBodyBuilderProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor argument for argument, which is why both lists
   * must change together when a dependency is added.
   */
  public static DefaultCreateRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<SetReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CreateRoomBodyBuilder> createRoomBodyBuilderProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultCreateRoomTask_Factory(roomAPIProvider, monarchyProvider, directChatsHelperProvider, updateUserAccountDataTaskProvider, readMarkersTaskProvider, realmConfigurationProvider, createRoomBodyBuilderProvider, eventBusProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers such as tests can build the task without
   * providers. Nothing is null-checked here.
   */
  public static DefaultCreateRoomTask newInstance(RoomAPI roomAPI, Monarchy monarchy,
      DirectChatsHelper directChatsHelper,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      SetReadMarkersTask readMarkersTask, RealmConfiguration realmConfiguration,
      CreateRoomBodyBuilder createRoomBodyBuilder, EventBus eventBus) {
    // Argument order here must match the DefaultCreateRoomTask constructor, since the compiler
    // only catches swaps between different types.
    return new DefaultCreateRoomTask(roomAPI, monarchy, directChatsHelper, updateUserAccountDataTask, readMarkersTask, realmConfiguration, createRoomBodyBuilder, eventBus);
  }
}
