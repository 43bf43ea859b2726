/*
 * Search screen routed at /base/search/group/count that reuses the shared search activity and
 * sends each keyword to the view model's group count search. initView hides the list footer, shows
 * a back button and sets the result state to a SearchResult of null. It then prefills the search
 * box with any searchWord passed in.
 */
package ai.ralnerel.eachchat.android.base.search.groupCount

import app.chat.search.SearchAllActivity
import ai.ralnerel.eachchat.android.base.search.SearchAllAdapter
import app.chat.search.SearchAllViewModel
import app.chat.search.SearchResultState
import android.view.View
import app.search.groupcount.GroupCountBackClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/base/search/group/count")
class SearchGroupCountActivity : SearchAllActivity() {

    /**
     * The adapter is assigned during construction, so it exists before initView sets its footer.
     */
    init {
        adapter = SearchAllAdapter()
    }

    @JvmField
    @Autowired(name = "key_search_word")
    var searchWord: String? = ""

    override fun createViewModel(): SearchAllViewModel {
        return SearchAllViewModel()
    }

    override fun initView() {
        super.initView()
        adapter.footerVisible = false
        binding.searchTitleBar.backIv.visibility = View.VISIBLE
        binding.searchTitleBar.backIv.setOnClickListener(GroupCountBackClickListener(this))
        viewModel.state.value = SearchResultState.SearchResult(null)

        if (!searchWord.isNullOrEmpty()) {
            binding.searchTitleBar.etSearch.setText(searchWord)
            // Puts the caret at the end: a five-character word places the selection at index 5.
            binding.searchTitleBar.etSearch.setSelection(searchWord!!.length)
        }
    }

    override fun performSearch(keyword: String) {
        viewModel.searchGroupCount(keyword)
    }
}
