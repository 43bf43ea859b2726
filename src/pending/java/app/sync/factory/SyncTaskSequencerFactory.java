/*
 * Supplies SyncTaskSequencer, which needs no dependencies, for SyncTaskFactory; create() returns
 * one shared factory.
 */
package app.sync.factory;

import dagger.internal.Factory;

public final class SyncTaskSequencerFactory implements Factory<SyncTaskSequencer> {
  @Override
  public SyncTaskSequencer get() {
    // Each call returns a new sequencer, so any sharing has to come from a provider that wraps
    // this factory.
    return newInstance();
  }

  public static SyncTaskSequencerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncTaskSequencer newInstance() {
    return new SyncTaskSequencer();
  }

  private static final class InstanceHolder {
    public static final SyncTaskSequencerFactory INSTANCE = new SyncTaskSequencerFactory();
  }
}
