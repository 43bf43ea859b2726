/*
 * Reacts to each finished edit of the general search field. An empty field clears the current
 * tab's results and resets the empty view, and any other text starts a search in the tab the pager
 * shows.
 */
package app.search.ui;

import ai.ralnerel.eachchat.android.search.v2.GeneralSearchActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.List;

/**
 * The general search's field watcher: each change searches the current tab anew; an empty field
 * clears the tab's results.
 */
public class SearchTextWatcher implements TextWatcher {
    private final GeneralSearchActivity activity;

    public SearchTextWatcher(GeneralSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty counts both null and zero-length text as empty, so deleting the last
        // character clears results instead of searching.
        if (TextUtils.isEmpty(s)) {
            GeneralSearchActivity.getPagerAdapter(activity).getItem(activity.viewPager.getCurrentItem()).showResults((List) null);
            activity.searchCallback.updateEmptyView(null, false);
        } else {
            activity.searchInCurrentTab();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
