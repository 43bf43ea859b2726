/*
 * Builds FileUploader objects for dependency injection. The constructor stores five providers, and
 * get() pulls one value from each and passes them to newInstance, which calls the FileUploader
 * constructor. create() serves callers that hold providers, and newInstance serves callers that
 * already hold the values.
 */
package org.matrix.android.sdk.internal.session.content;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.session.content.ContentUrlResolver;

public final class FileUploader_Factory implements Factory<FileUploader> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ContentUrlResolver> contentUrlResolverProvider;

  private final Provider<Moshi> moshiProvider;

  public FileUploader_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FileUploader get() {
    // The providers are asked in argument order, left to right, on every call, so each get()
    // returns a new FileUploader. Whether the five dependencies are shared between calls depends
    // on how each provider was bound, not on this class.
    return newInstance(okHttpClientProvider.get(), eventBusProvider.get(), contextProvider.get(), contentUrlResolverProvider.get(), moshiProvider.get());
  }

  public static FileUploader_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<Moshi> moshiProvider) {
    // Only stores the providers; no dependency is resolved until get() runs.
    return new FileUploader_Factory(okHttpClientProvider, eventBusProvider, contextProvider, contentUrlResolverProvider, moshiProvider);
  }

  public static FileUploader newInstance(OkHttpClient okHttpClient, EventBus eventBus,
      Context context, ContentUrlResolver contentUrlResolver, Moshi moshi) {
    return new FileUploader(okHttpClient, eventBus, context, contentUrlResolver, moshi);
  }
}
