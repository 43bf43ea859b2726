/*
 * A routed whole-app search screen built on the shared SearchAllActivity. It installs
 * SearchAllAdapter at construction and hands each search to SearchAllViewModel.search. initView
 * sets the state to a SearchResult with null results for the default view.
 */
package ai.ralnerel.eachchat.android.base.search

import app.chat.search.SearchAllActivity as BaseSearchActivity
import app.chat.search.SearchAllViewModel
import app.chat.search.SearchResultState
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/base/search/all")
class SearchAllActivity : BaseSearchActivity() {

    init {
        adapter = SearchAllAdapter()
    }

    override fun createViewModel(): SearchAllViewModel {
        return SearchAllViewModel()
    }

    override fun performSearch(keyword: String) {
        viewModel.search(keyword)
    }

    /**
     * 默认显示的结果，
     */
    override fun initView() {
        super.initView()
        // The state is set after super.initView so the base setup is already in place when the
        // state changes.
        viewModel.state.value = SearchResultState.SearchResult(null)
    }
}
