/*
 * Handles clicks on the search cancel control by passing each one to the activity's
 * onSearchCancel; as a DebouncingOnClickListener, rapid repeated taps are collapsed so only the
 * first in a burst reaches doClick.
 */
package app.chat.files.callback;

import ai.ralnerel.eachchat.android.chat.files.GroupFileListActivity;
import ai.ralnerel.eachchat.android.chat.files.GroupFileListActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class SearchCancelListener extends DebouncingOnClickListener {

    public final GroupFileListActivity activity;
    public final GroupFileListActivity_ViewBinding binding;

    public SearchCancelListener(GroupFileListActivity_ViewBinding binding, GroupFileListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSearchCancel();
    }
}
