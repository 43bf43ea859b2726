/*
 * Runs the debounced search when message 110, queued by SearchTextWatcher, fires: it turns on the
 * search loading indicator and asks the activity to load files.
 */
package app.chat.files.callback;

import ai.ralnerel.eachchat.android.chat.files.GroupFileListActivity;

import android.os.Handler;
import android.os.Message;

public class SearchDelayHandler implements Handler.Callback {

    public final GroupFileListActivity activity;

    public SearchDelayHandler(GroupFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is reported as handled, even when the screen is gone or the adapter is not
        // set yet.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }

        if (activity.adapter == null) return true;

        // 110: delayed search request
        if (msg != null && msg.what == 110) {
            activity.showSearchLoading(true);
            activity.loadFiles(false);
        }

        return true;
    }
}
