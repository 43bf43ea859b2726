/*
 * Builds RealmRoomSession objects by taking a RealmSessionProvider and a RoomFactory from their
 * providers and handing both to the RealmRoomSession constructor. Nothing is cached here: each
 * get() queries both providers again and returns a new session object. Whether the two
 * dependencies are shared between sessions is decided only by how those providers are scoped.
 */
package app.room;

import app.chat.sdk.core.internal.database.RealmSessionProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealmRoomFactory implements Factory<RealmRoomSession> {
  public final Provider<RealmSessionProvider> realmSessionProvider;

  public final Provider<RoomFactory> roomFactoryProvider;

  public RealmRoomFactory(Provider<RealmSessionProvider> realmSessionProvider,
      Provider<RoomFactory> roomFactoryProvider) {
    this.realmSessionProvider = realmSessionProvider;
    this.roomFactoryProvider = roomFactoryProvider;
  }

  @Override
  public RealmRoomSession get() {
    return newInstance(realmSessionProvider.get(), roomFactoryProvider.get());
  }

  public static RealmRoomFactory create(Provider<RealmSessionProvider> realmSessionProvider,
      Provider<RoomFactory> roomFactoryProvider) {
    return new RealmRoomFactory(realmSessionProvider, roomFactoryProvider);
  }

  public static RealmRoomSession newInstance(RealmSessionProvider realmSessionProvider,
      RoomFactory roomFactory) {
    return new RealmRoomSession(realmSessionProvider, roomFactory);
  }
}
