package app.glide;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import o.B;
import o.G;
import o.H;
import o.x;

/**
 * Glide拦截器
 */
public class ProgressInterceptor implements x {
    /**
     * Listeners are keyed by a URL's last path segment; WeakHashMap drops an entry once its key
     * string is no longer strongly reachable.
     */
    public static final Map<String, ProgressListener> progressListeners = new WeakHashMap<>();

    public static void removeListener(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        progressListeners.remove(url);
    }

    @Override
    public G intercept(x.a_2 chain) throws IOException {
        B request = chain.request();
        G response = chain.a(request);

        String url = request.h().toString();
        H body = response.a();

        String timelineId = "";
        try {
            // Takes the last path segment, e.g. a URL ending in /files/abc123 gives abc123; any
            // query string stays attached, and on failure the key stays empty.
            timelineId = url.split("/")[url.split("/").length - 1];
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        G.a_2 builder = response.B();
        builder.a(new ProgressResponseBody(timelineId, body));

        G newResponse = builder.a();
        return newResponse;
    }
}
