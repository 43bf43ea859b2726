/*
 * Provides TypingUsersTracker objects with no dependencies; create always returns one shared
 * factory, while get builds a new tracker on every call.
 */
package q.g.a.a.b.k.typing;

import dagger.internal.Factory;

public final class TypingUsersTrackerFactory implements Factory<TypingUsersTracker> {
  @Override
  public TypingUsersTracker get() {
    return provideTypingUsersTracker();
  }

  public static TypingUsersTrackerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static TypingUsersTracker provideTypingUsersTracker() {
    return new TypingUsersTracker();
  }

  // Lazily holds the shared factory instance
  private static final class InstanceHolder {
    /**
     * Initialized thread-safely by the JVM when create first touches InstanceHolder.
     */
    public static final TypingUsersTrackerFactory INSTANCE = new TypingUsersTrackerFactory();

    public static TypingUsersTrackerFactory getInstance() {
      return INSTANCE;
    }
  }
}
