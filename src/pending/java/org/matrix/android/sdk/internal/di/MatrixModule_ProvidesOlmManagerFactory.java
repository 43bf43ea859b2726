package org.matrix.android.sdk.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.matrix.olm.OlmManager;

public final class MatrixModule_ProvidesOlmManagerFactory implements Factory<OlmManager> {
  @Override
  public OlmManager get() {
    return providesOlmManager();
  }

  public static MatrixModule_ProvidesOlmManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call reaches MatrixModule again, so whether callers share one OlmManager is decided
   * there.
   */
  public static OlmManager providesOlmManager() {
    return Preconditions.checkNotNull(
        MatrixModule.providesOlmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MatrixModule_ProvidesOlmManagerFactory INSTANCE =
        new MatrixModule_ProvidesOlmManagerFactory();
  }
}
