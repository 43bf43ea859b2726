/*
 * Supplies a File by fetching a Context from the injected provider on each get call and handing it
 * to MatrixModule.providesExternalFilesDir.
 */
package org.matrix.android.sdk.internal.di;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class MatrixModule_ProvidesExternalFilesDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public MatrixModule_ProvidesExternalFilesDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // A Context is looked up again on every call, and the module's result is returned as is, with
    // no null check on this path.
    return providesExternalFilesDir(contextProvider.get());
  }

  public static MatrixModule_ProvidesExternalFilesDirFactory create(
      Provider<Context> contextProvider) {
    return new MatrixModule_ProvidesExternalFilesDirFactory(contextProvider);
  }

  public static File providesExternalFilesDir(Context context) {
    return MatrixModule.providesExternalFilesDir(context);
  }
}
