package app.startup;

import app.log.Logger;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Process-wide settings that must be in place before anything else starts: an error that an
 * RxJava stream can no longer deliver (its observer is gone) is logged instead of ending the process.
 */
public final class StartupTasks {

    private StartupTasks() {
    }

    public static void run() {
        RxJavaPlugins.setErrorHandler(error -> {
            Throwable cause = error instanceof UndeliverableException && error.getCause() != null ? error.getCause() : error;
            Logger.error(cause, "undeliverable RxJava error");
        });
    }
}
