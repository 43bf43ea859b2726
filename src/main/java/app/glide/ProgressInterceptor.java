/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody, keyed by the last
 * path segment of the request URL. That body looks the key up in progressListeners, so a listener
 * stored under that key receives the download progress. removeListener drops an entry by key.
 */
package app.glide;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

/**
 * Glide拦截器
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * Synchronized because OkHttp runs interceptors on its own worker threads while the map is
     * also reachable from other threads.
     */
    public static final Map<String, ProgressListener> progressListeners =
            Collections.synchronizedMap(new WeakHashMap<String, ProgressListener>());

    public static void removeListener(String url) {
        // Null or empty keys are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        progressListeners.remove(url);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        String url = request.url().toString();
        ResponseBody body = response.body();

        String timelineId = "";
        try {
            // For example, a path ending in /media/abc gives the key abc; a trailing slash is
            // ignored, because split drops trailing empty strings.
            timelineId = url.split("/")[url.split("/").length - 1];
        } catch (Throwable throwable) {
            // If this fails, the default key is kept and the body is still wrapped.
            throwable.printStackTrace();
        }

        Response.Builder builder = response.newBuilder();
        builder.body(new ProgressResponseBody(timelineId, body));

        return builder.build();
    }
}
