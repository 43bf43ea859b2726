package ai.ralnerel.eachchat.android.base.net.interceptor;

import java.io.IOException;
import java.util.logging.Logger;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp's logging interceptor under its tag, at the colour (java.util.logging) level: the request line and status
 * (BASIC), the headers too (HEADERS), and the bodies too (BODY). NONE logs nothing.
 */
public class MyLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;

    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    private final HttpLoggingInterceptor logging;

    public MyLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
        logging = new HttpLoggingInterceptor(message -> logger.log(colorLevel, message));
    }

    public void setPrintLevel(Level level) {
        logging.level(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logging.intercept(chain);
    }
}
