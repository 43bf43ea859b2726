/*
 * Connects a search EditText to a SearchFragment. Each text change calls searchFragment.search
 * with the current text and the type chosen by setCollectionType, provided that type is not 0 and
 * the fragment is visible. Changing the type empties the box and clears the fragment's results.
 * showKeyboard focuses the box and opens the soft keyboard after a short delay.
 */
package ai.ralnerel.eachchat.android.collection.fragment.home;

import ai.ralnerel.eachchat.android.collection.fragment.search.SearchFragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CollectionSearchView {
    private Context context;
    private EditText editText;
    /**
     * Stays 0 until setCollectionType is called, and a value of 0 stops the text watcher from
     * searching.
     */
    private int collectionType;
    private SearchFragment searchFragment;

    public CollectionSearchView(Context context, EditText editText, SearchFragment searchFragment) {
        this.context = context;
        this.editText = editText;
        this.searchFragment = searchFragment;
        init();
    }

    /**
     * The type is stored before setText(""), so the watcher that fires on that change already sees
     * the new type; if the fragment is visible, that means a search for an empty string.
     * clearResults follows only if the fragment is added. Any exception is printed and otherwise
     * ignored.
     */
    public void setCollectionType(int type) {
        this.collectionType = type;
        try {
            editText.setText("");
            if (searchFragment.isAdded()) {
                searchFragment.clearResults();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showKeyboard() {
        if (editText == null) {
            return;
        }
        // Runs 300 ms later on the view's message queue. Focusability is switched on first because
        // requestFocus does nothing on a non-focusable view. If no input method service is found,
        // the keyboard is not shown.
        editText.postDelayed(() -> {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager == null) {
                return;
            }
            inputManager.showSoftInput(editText, 0);
        }, 300);
    }

    private void init() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                // Searches on the whole text after every edit, so typing "abc" issues three
                // searches: "a", "ab" and "abc".
                String content = editable.toString();
                if (collectionType == 0) {
                    return;
                }
                if (searchFragment.isVisible()) {
                    searchFragment.search(content, collectionType);
                }
            }
        });
    }
}
