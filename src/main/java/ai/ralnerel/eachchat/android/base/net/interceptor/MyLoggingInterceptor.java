package ai.ralnerel.eachchat.android.base.net.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each request and response under its tag at the colour (java.util.logging) level: the request line and
 * status (BASIC), the headers too (HEADERS), and the response body too (BODY). NONE logs nothing.
 */
public class MyLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;

    private volatile Level printLevel = Level.NONE;

    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public MyLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url());
        if (printLevel != Level.BASIC) {
            logger.log(colorLevel, request.headers().toString());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1_000_000;
        logger.log(colorLevel, "<-- " + response.code() + " " + response.request().url() + " (" + ms + "ms)");
        if (printLevel != Level.BASIC) {
            logger.log(colorLevel, response.headers().toString());
        }
        if (printLevel == Level.BODY && response.body() != null) {
            ResponseBody peek = response.peekBody(MAX_BODY);
            logger.log(colorLevel, peek.string());
        }
        return response;
    }
}
