/*
 * Copies a fixed header map onto each outgoing request, then passes the rebuilt request down the
 * OkHttp chain.
 */
package ai.ralnerel.eachchat.android.base.net.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the given headers on every request (a header the request already has is replaced).
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * The caller's map itself is kept, not a copy, so entries the caller adds or changes later
     * appear on later requests.
     */
    private final Map<String, Object> headers;

    public HeaderInterceptor(Map<String, Object> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, Object> header : headers.entrySet()) {
            // Null values are skipped, so such a header keeps whatever the request already
            // carried. Other values go through String.valueOf, so an Integer 42 becomes "42".
            if (header.getValue() != null) {
                builder.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        return chain.proceed(builder.build());
    }
}
