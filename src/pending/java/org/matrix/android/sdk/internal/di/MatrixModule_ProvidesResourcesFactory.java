package org.matrix.android.sdk.internal.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatrixModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  /**
   * Keeps the provider rather than a Context, so the Context is fetched only when get runs.
   */
  public MatrixModule_ProvidesResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return providesResources(contextProvider.get());
  }

  public static MatrixModule_ProvidesResourcesFactory create(Provider<Context> contextProvider) {
    return new MatrixModule_ProvidesResourcesFactory(contextProvider);
  }

  /**
   * Static, so a caller holding a Context can use the same checked path without building a
   * factory.
   */
  public static Resources providesResources(Context context) {
    return Preconditions.checkNotNull(
        MatrixModule.providesResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
