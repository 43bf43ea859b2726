/*
 * Builds DefaultFileService objects for dependency injection by keeping one Provider for each of
 * the eight constructor arguments. The create method packages those providers into a factory, get
 * asks each one for a value, and the static newInstance passes ready values straight to the
 * constructor. Arguments are matched by position, and three of them have type File, so swapping
 * the cache, external-files or session-cache providers would still compile but give the service
 * the wrong directories.
 */
package org.matrix.android.sdk.internal.session;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matrix.android.sdk.api.session.content.ContentUrlResolver;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;

public final class DefaultFileService_Factory implements Factory<DefaultFileService> {
  private final Provider<Context> contextProvider;

  private final Provider<File> cacheDirectoryProvider;

  /**
   * Has the same type as the two neighbouring File providers and differs from them only by its
   * position in the constructor, so keep the order when editing.
   */
  private final Provider<File> externalFilesDirectoryProvider;

  private final Provider<File> sessionCacheDirectoryProvider;

  private final Provider<ContentUrlResolver> contentUrlResolverProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultFileService_Factory(Provider<Context> contextProvider,
      Provider<File> cacheDirectoryProvider, Provider<File> externalFilesDirectoryProvider,
      Provider<File> sessionCacheDirectoryProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.contextProvider = contextProvider;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
    this.externalFilesDirectoryProvider = externalFilesDirectoryProvider;
    this.sessionCacheDirectoryProvider = sessionCacheDirectoryProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultFileService get() {
    // Each call asks all eight providers for a value, in declaration order, and builds a new
    // DefaultFileService. Whether the dependencies inside it are shared depends only on what each
    // Provider returns.
    return newInstance(contextProvider.get(), cacheDirectoryProvider.get(), externalFilesDirectoryProvider.get(), sessionCacheDirectoryProvider.get(), contentUrlResolverProvider.get(), okHttpClientProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultFileService_Factory create(Provider<Context> contextProvider,
      Provider<File> cacheDirectoryProvider, Provider<File> externalFilesDirectoryProvider,
      Provider<File> sessionCacheDirectoryProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    // Only stores the providers and calls get on none of them, so no dependency is resolved until
    // get runs.
    return new DefaultFileService_Factory(contextProvider, cacheDirectoryProvider, externalFilesDirectoryProvider, sessionCacheDirectoryProvider, contentUrlResolverProvider, okHttpClientProvider, coroutineDispatchersProvider, taskExecutorProvider);
  }

  public static DefaultFileService newInstance(Context context, File cacheDirectory,
      File externalFilesDirectory, File sessionCacheDirectory, ContentUrlResolver contentUrlResolver,
      OkHttpClient okHttpClient, MatrixCoroutineDispatchers coroutineDispatchers,
      TaskExecutor taskExecutor) {
    // Lets callers that already hold resolved values skip the providers while keeping the same
    // argument order as the constructor.
    return new DefaultFileService(context, cacheDirectory, externalFilesDirectory, sessionCacheDirectory, contentUrlResolver, okHttpClient, coroutineDispatchers, taskExecutor);
  }
}
