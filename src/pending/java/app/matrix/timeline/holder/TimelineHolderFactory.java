/*
 * Supplies TimelineHolder objects through Dagger. create always returns one shared factory, kept
 * in a nested class that the JVM initializes on first use. get and newInstance build a fresh
 * TimelineHolder on every call.
 */
package app.matrix.timeline.holder;

import dagger.internal.Factory;

public final class TimelineHolderFactory implements Factory<TimelineHolder> {

  @Override
  public TimelineHolder get() {
    return newInstance();
  }

  public static TimelineHolderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static TimelineHolder newInstance() {
    return new TimelineHolder();
  }

  // Lazily holds the single factory instance.
  private static final class InstanceHolder {
    public static final TimelineHolderFactory INSTANCE = new TimelineHolderFactory();

    public static TimelineHolderFactory getInstance() {
      return INSTANCE;
    }
  }
}
