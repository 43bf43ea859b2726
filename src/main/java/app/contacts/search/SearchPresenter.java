/*
 * Connects a SearchResultView to a SearchStrategy: each keyword is passed to the strategy, and the
 * list it returns is handed to the view's showResults.
 */
package app.contacts.search;

import app.contacts.search2.SearchStrategy;
import app.contacts.search2.SearchStrategyFactory;

import ai.ralnerel.eachchat.android.search.SearchParam;

public class SearchPresenter implements SearchView {
    public SearchResultView view;
    public SearchStrategy searcher;

    public SearchPresenter(SearchResultView view, SearchParam param) {
        this.view = view;
        // The strategy is chosen once, from the param given at construction, and reused for every
        // later search.
        searcher = new SearchStrategyFactory().createStrategy(param);
    }

    @Override
    public void search(String keyWord) {
        // The callback passes the strategy's result list straight to the view without filtering or
        // copying it.
        searcher.search(keyWord, result -> view.showResults(result));
    }
}
