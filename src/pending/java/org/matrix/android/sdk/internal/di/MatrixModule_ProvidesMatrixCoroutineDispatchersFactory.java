package org.matrix.android.sdk.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;

public final class MatrixModule_ProvidesMatrixCoroutineDispatchersFactory
    implements Factory<MatrixCoroutineDispatchers> {
  @Override
  public MatrixCoroutineDispatchers get() {
    return providesMatrixCoroutineDispatchers();
  }

  public static MatrixModule_ProvidesMatrixCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module becomes an exception here rather than reaching the injection target.
   */
  public static MatrixCoroutineDispatchers providesMatrixCoroutineDispatchers() {
    return Preconditions.checkNotNull(
        MatrixModule.providesMatrixCoroutineDispatchers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises INSTANCE once, when create first touches this holder, giving a lazily
   * built single factory without locking.
   */
  private static final class InstanceHolder {
    private static final MatrixModule_ProvidesMatrixCoroutineDispatchersFactory INSTANCE =
        new MatrixModule_ProvidesMatrixCoroutineDispatchersFactory();
  }
}
