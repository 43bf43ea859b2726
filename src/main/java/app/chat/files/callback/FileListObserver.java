/*
 * Receives one page of group file messages and merges it into the list screen's data. A response
 * is dropped when the activity is finishing or destroyed, or when requestId no longer equals
 * activity.requestSeq, which SearchTextWatcher increments on every search edit. While searching, a
 * page is appended to searchResults; otherwise it goes to fileList. The adapter's load-more state
 * follows the response's has-next flag, and failures end loading and show a toast.
 */
package app.chat.files.callback;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.chat.files.GroupFileListActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import app.util.ToastUtils2;

import java.util.List;

public class FileListObserver extends SimpleObserver<Response<Object, List<Message>>> {

    public final GroupFileListActivity activity;
    public final long requestId;
    public final boolean showLoading;

    public FileListObserver(GroupFileListActivity activity, long requestId, boolean showLoading) {
        this.activity = activity;
        this.requestId = requestId;
        this.showLoading = showLoading;
    }

    @Override
    public void onNext(Response<Object, List<Message>> response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // A newer request has been issued since this one, so its response belongs to outdated
        // input and must not touch the lists.
        if (requestId != activity.requestSeq) return;

        if (showLoading) activity.dismiss();

        if (response.isSuccess()) {
            List<Message> results = response.getResults();
            if (activity.searching) {
                // Pages accumulate: results are appended, then the whole list is handed to the
                // adapter, so earlier pages stay visible.
                activity.searchResults.addAll(results);
                activity.showSearchLoading(false);
                activity.adapter.setNewData(activity.searchResults);
            } else {
                activity.fileList.addAll(results);
                activity.adapter.setNewData(activity.fileList);
            }
            if (response.isHasNext()) {
                activity.adapter.loadMoreComplete();
            } else {
                // With no further page, load-more is ended so the adapter stops asking for more.
                activity.adapter.loadMoreEnd(true);
            }
        } else {
            String message = response.getMessage();
            if (TextUtils.isEmpty(message)) {
                // An empty server message falls back to the generic network error text.
                message = activity.getString(R.string.network_error);
            }
            if (activity.searching) activity.showSearchLoading(false);
            activity.adapter.loadMoreEnd(true);
            ToastUtils2.show(activity, message);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (requestId != activity.requestSeq) return;

        if (showLoading) activity.dismiss();
        if (activity.searching) {
            activity.showSearchLoading(false);
            activity.adapter.setNewData(activity.searchResults);
        }
        activity.adapter.loadMoreEnd(true);
        // The base error handling runs only after loading has been ended on screen.
        super.onError(e);
        ToastUtils2.show(activity, activity.getString(R.string.network_error));
    }
}
