/*
 * Acts only after each edit is complete and hands the whole current text to the fragment's
 * presenter; the before and during callbacks do nothing.
 */
package app.shared.core.module.select.fragment.group;

import ai.ralnerel.eachchat.android.select.fragment.group.SearchUserFragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The picker's search box: each change of the text searches again with the whole text.
 */
public class SearchTextWatcher implements TextWatcher {

    public final SearchUserFragment fragment;

    public SearchTextWatcher(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No search runs while the fragment is finishing or its presenter is null, so edits made
        // during teardown or before setup are dropped; the presenter is looked up again for the
        // call itself.
        if (fragment.isFinishing() || SearchUserFragment.getPresenter(fragment) == null) return;
        SearchUserFragment.getPresenter(fragment).search(s.toString());
    }
}
