/*
 * Supplies the cache directory as a Dagger factory: get takes a Context from the held provider and
 * passes it to the static providesCacheDir, which rejects a null result.
 */
package org.matrix.android.sdk.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Unscoped: get() asks the module for the cache directory on every call.
 */
public final class MatrixModule_ProvidesCacheDirFactory implements Factory<File> {
    private final Provider<Context> contextProvider;

    public MatrixModule_ProvidesCacheDirFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public File get() {
        return providesCacheDir(contextProvider.get());
    }

    public static MatrixModule_ProvidesCacheDirFactory create(final Provider<Context> contextProvider) {
        return new MatrixModule_ProvidesCacheDirFactory(contextProvider);
    }

    public static File providesCacheDir(final Context context) {
        // If the module returns null, this throws a NullPointerException with the given message,
        // so the null never reaches the caller.
        return Preconditions.checkNotNull(MatrixModule.providesCacheDir(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
