package app.collection.list.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the favourites of the helper's type as the keyword changes. Type 0 (none set yet) and a
 * hidden search page run no search.
 */
public class SearchTextWatcher implements TextWatcher {

    private final SearchHelper helper;

    public SearchTextWatcher(SearchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || helper.getCollectionType() == 0) {
            return;
        }
        if (helper.getSearchFragment().isVisible()) {
            helper.getSearchFragment().search(editable.toString(), helper.getCollectionType());
        }
    }
}
