/*
 * Builds a UserRoomsSource from a user id string supplied by a Provider<String>. Each get() reads
 * the id again and constructs a new UserRoomsSource, so whatever the provider returns at that
 * moment is used.
 */
package app.room;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRoomsSourceFactory implements Factory<UserRoomsSource> {
  public final Provider<String> userIdProvider;

  public UserRoomsSourceFactory(Provider<String> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public UserRoomsSource get() {
    return newInstance(userIdProvider.get());
  }

  public static UserRoomsSourceFactory create(Provider<String> userIdProvider) {
    return new UserRoomsSourceFactory(userIdProvider);
  }

  public static UserRoomsSource newInstance(String userId) {
    return new UserRoomsSource(userId);
  }
}
