/*
 * Title bar icon action that switches the file list screen into search mode.
 */
package app.chat.files.callback;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.files.GroupFileListActivity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SearchOpenListener extends TitleBar.IconAction {

    public final GroupFileListActivity activity;

    public SearchOpenListener(GroupFileListActivity activity, int icon) {
        super(icon);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        //打开搜索
        activity.searching = true;
        activity.titleBar.setVisibility(View.GONE);
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.adapter.setEmptyView(activity.searchEmptyView);
        activity.adapter.setNewData(activity.searchResults);
        activity.etSearch.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.etSearch, InputMethodManager.SHOW_IMPLICIT);
    }
}
