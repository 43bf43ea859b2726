/*
 * Ties the search box to the search-results fragment. It attaches a text watcher at construction
 * and clears the query and the shown results whenever the category changes. On request it focuses
 * the box and opens the soft keyboard. The current category is stored here for same-package
 * readers.
 */
package app.collection.list.ui;

import ai.ralnerel.eachchat.android.collection.fragment.search.SearchFragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SearchHelper {

    private Context context;

    private EditText searchEditText;


    private SearchFragment searchFragment;


    private int collectionType;


    /**
     * searchEditText must be non-null, because the watcher is attached before the constructor
     * returns.
     */
    public SearchHelper(Context context,
                        EditText searchEditText,
                        SearchFragment searchFragment) {
        this.context = context;
        this.searchEditText = searchEditText;

        this.searchFragment = searchFragment;




        addTextWatcher();

    }

    int getCollectionType() {
        return collectionType;
    }

    SearchFragment getSearchFragment() {
        return searchFragment;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;

        try {
            // Setting empty text also fires the attached watcher; results are cleared only once
            // the fragment is added, and any exception is printed instead of thrown.
            this.searchEditText.setText("");
            if (this.searchFragment.isAdded()) {
                this.searchFragment.clearResults();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void requestSearchFocus() {
        if (searchEditText == null) {
            return;
        }
        // Runs 300 ms later on the UI thread; focusable flags are set first because requestFocus
        // does nothing for a view that cannot take focus.
        searchEditText.postDelayed(() -> {
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager == null) {
                return;
            }
            inputManager.showSoftInput(searchEditText, 0);
        }, 300);


    }

    private void addTextWatcher() {
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

}
