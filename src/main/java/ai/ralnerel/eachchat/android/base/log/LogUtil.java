package ai.ralnerel.eachchat.android.base.log;

import app.log.Logger;

/**
 * Short log calls of the older screens; they write through the app's Logger.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void i(String tag, String message) {
        Logger.info(tag, message);
    }

    public static void e(String tag, String message) {
        Logger.error(tag, message);
    }
}
