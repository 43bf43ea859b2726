/*
 * Builds FileUploader instances for Dagger from five providers: an HTTP client, an event bus, an
 * Android context, a content URL resolver and Moshi. create() only wraps the providers. get()
 * pulls one value from each and hands them to newInstance(), which can also be called directly
 * when the dependencies are already at hand.
 */
package app.content.di;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.session.content.ContentUrlResolver;

public final class FileUploaderFactory implements Factory<FileUploader> {
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ContentUrlResolver> contentUrlResolverProvider;
    public final Provider<Moshi> moshiProvider;

    public FileUploaderFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ContentUrlResolver> contentUrlResolverProvider, Provider<Moshi> moshiProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.contentUrlResolverProvider = contentUrlResolverProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Each call asks every provider once, in constructor-parameter order, and constructs a new
     * FileUploader. Whether the dependencies themselves are shared depends on what each provider
     * returns.
     */
    @Override
    public FileUploader get() {
        return newInstance(okHttpClientProvider.get(), eventBusProvider.get(), contextProvider.get(), contentUrlResolverProvider.get(), moshiProvider.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public static FileUploaderFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ContentUrlResolver> contentUrlResolverProvider, Provider<Moshi> moshiProvider) {
        return new FileUploaderFactory(okHttpClientProvider, eventBusProvider, contextProvider, contentUrlResolverProvider, moshiProvider);
    }

    public static FileUploader newInstance(OkHttpClient okHttpClient, EventBus eventBus, Context context, ContentUrlResolver contentUrlResolver, Moshi moshi) {
        return new FileUploader(okHttpClient, eventBus, context, contentUrlResolver, moshi);
    }
}
