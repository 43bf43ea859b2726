/*
 * Connects a search view to a model chosen by SearchModelManager from the SearchParam. Each search
 * call forwards the keyword and passes the results straight to the view.
 */
package ai.ralnerel.eachchat.android.search;

import ai.ralnerel.eachchat.android.search.model.AbsSearchModel;
import ai.ralnerel.eachchat.android.search.model.SearchModelManager;

public class SearchPresenter implements SearchContract.Presenter {
    private SearchContract.View mView;
    private AbsSearchModel mModel;
    public SearchPresenter(SearchContract.View view, SearchParam param) {
        mView = view;
        mModel = new SearchModelManager().getSearchModel(param);
    }

    @Override
    public void search(String keyWord) {
        mModel.search(keyWord, list -> mView.showSearchResults(list));
    }
}
