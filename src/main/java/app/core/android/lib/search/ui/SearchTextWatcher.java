package app.core.android.lib.search.ui;

import ai.ralnerel.eachchat.android.search.v2.SearchMessageActivity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The group message search's field watcher: each change searches anew (an empty field searches
 * nothing).
 */
public class SearchTextWatcher implements TextWatcher {
    private final SearchMessageActivity activity;

    public SearchTextWatcher(SearchMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.performSearch(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
