/*
 * Configures Glide for the whole app. Image URL requests go through an OkHttp client that carries
 * a progress interceptor and two logging interceptors, and Matrix Event objects get their own
 * stream loader. Defaults prefer RGB_565 decoding and set fixed memory and disk cache sizes.
 */
package ai.ralnerel.eachchat.android.base.glide;

import app.glide.EventStreamLoaderFactory;
import app.glide.ProgressInterceptor;
import app.glide.ProgressLoader;
import app.base.module.core.common.net.interceptor.LoggingInterceptor;

import ai.ralnerel.eachchat.android.base.net.interceptor.MyLoggingInterceptor;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import common.data.store.realm.base.BaseRealm;

import g.e.a.d.b.b.g_2;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.matrix.android.sdk.api.session.events.model.Event;

public class MyAppGlideModule extends AppGlideModule {
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    final MyLoggingInterceptor httpLoggingInterceptor = new MyLoggingInterceptor("yql-img-request");
    httpLoggingInterceptor.setLevel(MyLoggingInterceptor.Level.NONE);
    httpLoggingInterceptor.setLogLevel(Level.INFO);
    // OkHttp runs application interceptors in the order they are added: progress first, then the
    // two loggers.
    builder.addInterceptor(new ProgressInterceptor());
    builder.addInterceptor(new LoggingInterceptor(null));
    builder.addInterceptor(httpLoggingInterceptor);
    OkHttpClient client = builder.build();
    registry.b(GlideUrl.class, InputStream.class, new ProgressLoader.ProgressLoaderFactory(client));
    // append places this loader after any already registered for Event, letting Glide load an
    // Event model as an InputStream.
    registry.append(Event.class, InputStream.class, new EventStreamLoaderFactory());
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // False stops Glide from scanning the Android manifest for GlideModule entries, so this
    // annotated module alone configures Glide.
    return false;
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // RGB_565 is only preferred and uses 2 bytes per pixel instead of 4, roughly halving bitmap
    // memory at the cost of colour depth.
    builder.setDefaultRequestOptions(new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565));
    // 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB) for decoded resources held in memory.
    builder.setMemoryCache(new LruResourceCache(100 * 1024 * 1024));
    // 1024 * 1024 * 1500 = 1,572,864,000 bytes, still below Integer.MAX_VALUE (2,147,483,647), so
    // the int product does not overflow.
    final int diskCacheSizeBytes = 1024 * 1024 * 1500;
    builder.setDiskCache(new g_2(context, diskCacheSizeBytes));

  }
}
