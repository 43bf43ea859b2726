package app.log;

import timber.log.Timber;

/**
 * The app's log: every call goes to the Timber trees planted with addTree (none are planted in a
 * release run, so nothing is written there).
 */
public final class Logger {

    private Logger() {
    }

    /** A tree that writes to Logcat, for debug runs. */
    public static class DebugTree extends Timber.DebugTree {
    }

    public static void addTree(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void log(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void d(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void info(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void i(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void warn(String tag, String message) {
        Timber.tag(tag).w(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    public static void error(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    public static void e(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    public static void logError(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
