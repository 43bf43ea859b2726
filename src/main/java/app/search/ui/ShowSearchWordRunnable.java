/*
 * Fills the general search box with the activity's keyword and puts the cursor after its last
 * character.
 */
package app.search.ui;

import ai.ralnerel.eachchat.android.search.v2.GeneralSearchActivity;

public class ShowSearchWordRunnable implements Runnable {

    public final GeneralSearchActivity activity;

    public ShowSearchWordRunnable(GeneralSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mSearchEdit.setText(GeneralSearchActivity.getKeyWord(activity));
        // A selection at the text length places the caret at the end, e.g. after 4 characters for
        // a 4-letter word.
        activity.mSearchEdit.setSelection(GeneralSearchActivity.getKeyWord(activity).length());
    }

}
