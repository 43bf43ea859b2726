/*
 * Supplies the i_2 value from ChatEvent.provideInstance and rejects null with a
 * NullPointerException. The factory holds no state, so create always hands out one shared
 * instance.
 */
package app.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import q.c.d.a.i_2;

public final class ModuleInstanceFactory implements Factory<i_2> {
  @Override
  public i_2 get() {
    return provideInstance();
  }

  public static ModuleInstanceFactory create() {
    return ModuleInstanceHolder.instance();
  }

  public static i_2 provideInstance() {
    return Preconditions.checkNotNull(ChatEvent.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes INSTANCE once, on the first create call.
   */
  private static final class ModuleInstanceHolder {
    public static final ModuleInstanceFactory INSTANCE = new ModuleInstanceFactory();

    public static ModuleInstanceFactory instance() {
      return INSTANCE;
    }
  }
}
