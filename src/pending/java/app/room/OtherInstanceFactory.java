/*
 * Supplies the e_2 value from ChatEvent.provideOtherInstance and rejects null with a
 * NullPointerException carrying the message shown. The factory holds no state, so create always
 * hands out one shared instance.
 */
package app.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import q.c.c.e_2;

public final class OtherInstanceFactory implements Factory<e_2> {
  @Override
  public e_2 get() {
    return provideOtherInstance();
  }

  public static OtherInstanceFactory create() {
    return OtherInstanceHolder.instance();
  }

  public static e_2 provideOtherInstance() {
    return Preconditions.checkNotNull(ChatEvent.provideOtherInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes INSTANCE once, on the first create call.
   */
  private static final class OtherInstanceHolder {
    public static final OtherInstanceFactory INSTANCE = new OtherInstanceFactory();

    public static OtherInstanceFactory instance() {
      return INSTANCE;
    }
  }
}
