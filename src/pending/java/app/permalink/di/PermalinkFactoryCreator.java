/*
 * Builds a PermalinkFactory from a user id and a source of RoomGetter objects.
 */
package app.permalink.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.room.RoomGetter;

public final class PermalinkFactoryCreator implements Factory<PermalinkFactory> {
  public final Provider<String> userId;

  public final Provider<RoomGetter> roomGetter;

  public PermalinkFactoryCreator(Provider<String> userId, Provider<RoomGetter> roomGetter) {
    this.userId = userId;
    this.roomGetter = roomGetter;
  }

  @Override
  public PermalinkFactory get() {
    // Only the user id is resolved here. The RoomGetter provider itself is passed on, so
    // PermalinkFactory decides when and how often to resolve it, and no RoomGetter is created at
    // this point.
    return newInstance(userId.get(), roomGetter);
  }

  public static PermalinkFactoryCreator create(Provider<String> userId,
      Provider<RoomGetter> roomGetter) {
    return new PermalinkFactoryCreator(userId, roomGetter);
  }

  public static PermalinkFactory newInstance(String userId,
      Provider<RoomGetter> roomGetter) {
    return new PermalinkFactory(userId, roomGetter);
  }
}
