/*
 * Links the filter popup to the message search activity: a filter change refreshes the filter
 * summary, and a re-search request calls performSearch with false.
 */
package app.search.ui;

import app.search.v2.filter.SearchFilterPopup;

import ai.ralnerel.eachchat.android.search.v2.SearchMessageActivity;

public class MessageSearchCallbacks implements SearchFilterPopup.FilterChangeListener {

    public final SearchMessageActivity activity;

    public MessageSearchCallbacks(SearchMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged() {
        activity.updateFilterSummary();
    }

    @Override
    public void onResearchRequested() {
        activity.performSearch(false);
    }

}
