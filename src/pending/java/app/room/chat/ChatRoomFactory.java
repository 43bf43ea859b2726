/*
 * Builds a ChatRoom for dependency injection from eight providers: the room API, Monarchy, the
 * direct-chats helper, the account-data and read-marker tasks, the Realm configuration, the
 * CreateRoomBodyBuilder and the EventBus. The constructor and create only store the providers, and
 * nothing is resolved until get() is called. get() then pulls one value from each provider and
 * hands them to newInstance, the single place that calls the ChatRoom constructor.
 */
package app.room.chat;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import app.room.RoomApi;

import org.app.client.sdk.internal.session.room.markers.ReadMarkersTask;

import org.app.client.sdk.internal.session.user.accountdata.DirectChatsHelper;

import org.app.client.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;

import org.greenrobot.eventbus.EventBus;

public final class ChatRoomFactory implements Factory<ChatRoom> {
  /**
   * Each field keeps the provider itself rather than a resolved value, so how long a dependency
   * lives is decided by the provider behind it.
   */
  public final Provider<RoomApi> roomApi;

  public final Provider<Monarchy> monarchy;

  public final Provider<DirectChatsHelper> directChatsHelper;

  public final Provider<UpdateUserAccountDataTask> updateUserAccountDataTask;

  public final Provider<ReadMarkersTask> readMarkersTask;

  public final Provider<RealmConfiguration> realmConfiguration;

  public final Provider<CreateRoomBodyBuilder> createRoomBodyBuilder;

  public final Provider<EventBus> eventBus;

  public ChatRoomFactory(
      Provider<RoomApi> roomAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<ReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CreateRoomBodyBuilder> createRoomBodyBuilderProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomApi = roomAPIProvider;
    this.monarchy = monarchyProvider;
    this.directChatsHelper = directChatsHelperProvider;
    this.updateUserAccountDataTask = updateUserAccountDataTaskProvider;
    this.readMarkersTask = readMarkersTaskProvider;
    this.realmConfiguration = realmConfigurationProvider;
    this.createRoomBodyBuilder = createRoomBodyBuilderProvider;
    this.eventBus = eventBusProvider;
  }

  /**
   * Calls get() on every provider exactly once per call, in field order. Whether two ChatRooms
   * share a dependency therefore depends only on how each provider is scoped, and a provider that
   * throws stops the build before any ChatRoom is made.
   */
  @Override
  public ChatRoom get() {
    return newInstance(
        roomApi.get(),
        monarchy.get(),
        directChatsHelper.get(),
        updateUserAccountDataTask.get(),
        readMarkersTask.get(),
        realmConfiguration.get(),
        createRoomBodyBuilder.get(),
        eventBus.get());
  }

  /**
   * Same as calling the constructor, and it returns a fresh factory on every call, unlike
   * DefaultStateFactory.create.
   */
  public static ChatRoomFactory create(
      Provider<RoomApi> roomAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<ReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CreateRoomBodyBuilder> createRoomBodyBuilderProvider,
      Provider<EventBus> eventBusProvider) {
    return new ChatRoomFactory(
        roomAPIProvider,
        monarchyProvider,
        directChatsHelperProvider,
        updateUserAccountDataTaskProvider,
        readMarkersTaskProvider,
        realmConfigurationProvider,
        createRoomBodyBuilderProvider,
        eventBusProvider);
  }

  /**
   * Lets a caller build a ChatRoom directly from values it has already resolved, without the
   * providers. The arguments go to the constructor in the order they are received.
   */
  public static ChatRoom newInstance(
      RoomApi roomApi,
      Monarchy monarchy,
      DirectChatsHelper directChatsHelper,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      ReadMarkersTask readMarkersTask,
      RealmConfiguration realmConfiguration,
      CreateRoomBodyBuilder createRoomBodyBuilder,
      EventBus eventBus) {
    return new ChatRoom(
        roomApi,
        monarchy,
        directChatsHelper,
        updateUserAccountDataTask,
        readMarkersTask,
        realmConfiguration,
        createRoomBodyBuilder,
        eventBus);
  }
}
