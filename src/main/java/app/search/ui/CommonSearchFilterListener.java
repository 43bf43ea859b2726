/*
 * Connects filter popup events to a common search fragment: a filter change refreshes the
 * fragment's filter text, and a re-search request runs the search again in the current tab.
 */
package app.search.ui;

import app.search.v2.filter.SearchFilterPopup;

import ai.ralnerel.eachchat.android.search.v2.GeneralSearchActivity;
import ai.ralnerel.eachchat.android.search.v2.SearchCommonFragment;

public class CommonSearchFilterListener implements SearchFilterPopup.FilterChangeListener {

    public final SearchCommonFragment fragment;

    public CommonSearchFilterListener(SearchCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterChanged() {
        fragment.updateFilterText();
    }

    @Override
    public void onResearchRequested() {
        // only the general search screen can run the search again
        if (fragment.getActivity() instanceof GeneralSearchActivity) {
            // Reached only when the host is a GeneralSearchActivity; a null activity, as when the
            // fragment is not attached, fails the instanceof check and skips the search.
            GeneralSearchActivity generalSearchActivity = (GeneralSearchActivity) fragment.getActivity();
            generalSearchActivity.searchInCurrentTab();
        }
    }

}
