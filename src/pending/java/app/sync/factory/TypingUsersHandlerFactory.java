/*
 * Builds RoomTypingUsersHandler, the typing input of RoomSyncHandlerFactory, from the user id and
 * a TypingUsersTracker. The factory's name differs from the type it produces, so search for
 * RoomTypingUsersHandler when tracing where it is used.
 */
package app.sync.factory;

import q.g.a.a.b.k.typing.TypingUsersTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TypingUsersHandlerFactory implements Factory<RoomTypingUsersHandler> {
  public final Provider<String> userIdProvider;

  public final Provider<TypingUsersTracker> typingUsersTrackerProvider;

  public TypingUsersHandlerFactory(Provider<String> userIdProvider,
      Provider<TypingUsersTracker> typingUsersTrackerProvider) {
    this.userIdProvider = userIdProvider;
    this.typingUsersTrackerProvider = typingUsersTrackerProvider;
  }

  @Override
  public RoomTypingUsersHandler get() {
    // The user id is resolved before the tracker, and each call returns a new handler.
    return newInstance(userIdProvider.get(), typingUsersTrackerProvider.get());
  }

  public static TypingUsersHandlerFactory create(Provider<String> userIdProvider,
      Provider<TypingUsersTracker> typingUsersTrackerProvider) {
    return new TypingUsersHandlerFactory(userIdProvider, typingUsersTrackerProvider);
  }

  public static RoomTypingUsersHandler newInstance(String userId,
      TypingUsersTracker typingUsersTracker) {
    return new RoomTypingUsersHandler(userId, typingUsersTracker);
  }
}
