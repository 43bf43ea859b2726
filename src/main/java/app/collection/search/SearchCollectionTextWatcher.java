package app.collection.search;

import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Starts a new search of the collections for each change of the search field.
 */
public class SearchCollectionTextWatcher implements TextWatcher {

    public final SearchCollectionActivity activity;

    public SearchCollectionTextWatcher(SearchCollectionActivity activity) {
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
        // An empty field clears the list; search() sends no query for it.
        activity.search(s == null ? "" : s.toString(), false);
    }
}
