/*
 * Builds a RoomAvatarResolver from a user id string taken from a Provider<String>. Each get()
 * reads the provider again and returns a new resolver; newInstance does the same from an id
 * already in hand.
 */
package app.room;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserStateFactory implements Factory<RoomAvatarResolver> {
  public final Provider<String> userIdProvider;

  public UserStateFactory(Provider<String> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public RoomAvatarResolver get() {
    return newInstance(userIdProvider.get());
  }

  public static UserStateFactory create(Provider<String> userIdProvider) {
    return new UserStateFactory(userIdProvider);
  }

  public static RoomAvatarResolver newInstance(String userId) {
    return new RoomAvatarResolver(userId);
  }
}
