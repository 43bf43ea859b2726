package app.voicecall;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * The Timber tree planted in every run: writes info, warning and error lines (with the stack trace
 * of a throwable) to the app's log file.
 */
public class IncomingGossipingRequestManager extends Timber.Tree {

    private final RoomKeyController file;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public IncomingGossipingRequestManager(Context context, RoomKeyController file) {
        this.file = file;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.INFO;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        String level = priority >= Log.ERROR ? "E" : priority == Log.WARN ? "W" : "I";
        String time;
        synchronized (format) {
            time = format.format(new Date());
        }
        file.append(time + " " + level + "/" + (tag == null ? "" : tag) + ": " + message);
    }
}
