/*
 * Keeps the old search screen's adapter and presenter in step with the field after every text
 * change, reaching them through SearchActivity's static accessors.
 */
package app.contacts.search;

import ai.ralnerel.eachchat.android.search.SearchActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The old SearchActivity's field watcher: each change searches the trimmed text, an empty field
 * clears the list.
 */
public class SearchActivityTextWatcher implements TextWatcher {
    private final SearchActivity activity;

    public SearchActivityTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable becomes empty, and trimming makes a field holding only spaces count as
        // empty.
        String keyword = s == null ? "" : s.toString().trim();
        // The keyword is set before either branch, so the adapter holds it even when the list is
        // cleared.
        SearchActivity.getAdapter(activity).setKeyWord(keyword);
        if (TextUtils.isEmpty(keyword)) {
            SearchActivity.showSearching(activity, false);
            SearchActivity.getAdapter(activity).setItems(null);
        } else {
            SearchActivity.showSearching(activity, true);
            SearchActivity.getPresenter(activity).search(keyword);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
