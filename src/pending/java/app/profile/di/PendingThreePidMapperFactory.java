/*
 * Supplies new PendingThreePidMapper instances through one shared factory object, since building a
 * mapper needs no inputs.
 */
package app.profile.di;

import dagger.internal.Factory;

public final class PendingThreePidMapperFactory implements Factory<PendingThreePidMapper> {
  @Override
  public PendingThreePidMapper get() {
    return newInstance();
  }

  public static PendingThreePidMapperFactory create() {
    return InstanceHolder.instance();
  }

  public static PendingThreePidMapper newInstance() {
    return new PendingThreePidMapper();
  }

  /**
   * The JVM initialises this holder only when create first reads it, so the single factory is
   * built lazily, with class initialisation doing any needed locking.
   */
  private static final class InstanceHolder {
    public static final PendingThreePidMapperFactory INSTANCE = new PendingThreePidMapperFactory();

    public static PendingThreePidMapperFactory instance() {
      return INSTANCE;
    }
  }
}
