/*
 * Lets Dagger build the room call service assisted factory. It stores a RoomGetter provider and
 * hands that provider itself, unresolved, to the assisted factory, so no RoomGetter is created
 * until a service is requested.
 */
package org.matrix.android.sdk.internal.session.room.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.room.RoomGetter;

public final class DefaultRoomCallService_AssistedFactory_Factory implements Factory<DefaultRoomCallService_AssistedFactory> {
  /**
   * Never resolved in this class; it is only forwarded.
   */
  private final Provider<RoomGetter> roomGetterProvider;

  public DefaultRoomCallService_AssistedFactory_Factory(Provider<RoomGetter> roomGetterProvider) {
    this.roomGetterProvider = roomGetterProvider;
  }

  @Override
  public DefaultRoomCallService_AssistedFactory get() {
    // Passes the provider rather than calling roomGetterProvider.get(), which keeps RoomGetter
    // resolution inside the assisted factory's create method.
    return newInstance(roomGetterProvider);
  }

  public static DefaultRoomCallService_AssistedFactory_Factory create(
      Provider<RoomGetter> roomGetterProvider) {
    return new DefaultRoomCallService_AssistedFactory_Factory(roomGetterProvider);
  }

  /**
   * Each call returns a distinct assisted factory, and all of them share the given provider.
   */
  public static DefaultRoomCallService_AssistedFactory newInstance(
      Provider<RoomGetter> roomGetter) {
    return new DefaultRoomCallService_AssistedFactory(roomGetter);
  }
}
