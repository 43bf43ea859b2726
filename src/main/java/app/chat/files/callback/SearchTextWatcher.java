package app.chat.files.callback;

import ai.ralnerel.eachchat.android.chat.files.GroupFileListActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Debounces search input. Each edit cancels the pending request, outdates a running one and, for
 * non-empty text, schedules a new one 600 ms later.
 */
public class SearchTextWatcher implements TextWatcher {

    public final GroupFileListActivity activity;

    public SearchTextWatcher(GroupFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits outside search mode, or without a group id, are ignored.
        if (!activity.searching || TextUtils.isEmpty(activity.groupId)) return;
        // 110: delayed search request
        if (activity.handler.hasMessages(110)) {
            activity.handler.removeMessages(110);
        }
        // Old results are dropped on every edit, and a request still running is outdated so its
        // response is dropped too. Cleared text shows an empty list and ends loading without
        // sending a request.
        activity.searchResults.clear();
        activity.requestSeq++;
        if (TextUtils.isEmpty(s)) {
            activity.showSearchLoading(false);
            activity.adapter.setNewData(activity.searchResults);
        } else {
            activity.handler.sendEmptyMessageDelayed(110, 600);
        }
    }
}
