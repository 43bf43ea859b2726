/*
 * Search screen routed at /base/search/group/name that reuses the shared search activity. It
 * passes each keyword to the view model's group name search, together with the isDirect flag.
 * initView shows a back button, sets the result state to a SearchResult of null and hides the list
 * footer. It then prefills the search box with any incoming searchWord.
 */
package ai.ralnerel.eachchat.android.base.search.groupName

import app.chat.search.SearchAllActivity
import ai.ralnerel.eachchat.android.base.search.SearchAllAdapter
import app.chat.search.SearchAllViewModel
import app.chat.search.SearchResultState
import android.view.View
import app.search.groupname.GroupNameBackClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/base/search/group/name")
class SearchGroupNameActivity : SearchAllActivity() {

    init {
        adapter = SearchAllAdapter()
    }

    @JvmField
    @Autowired(name = "key_is_direct")
    var isDirect: Boolean = false

    @JvmField
    @Autowired(name = "key_search_word")
    var searchWord: String? = ""

    override fun createViewModel(): SearchAllViewModel {
        return SearchAllViewModel()
    }

    override fun initView() {
        super.initView()
        binding.searchTitleBar.backIv.visibility = View.VISIBLE
        binding.searchTitleBar.backIv.setOnClickListener(GroupNameBackClickListener(this))
        viewModel.state.value = SearchResultState.SearchResult(null)
        adapter.footerVisible = false

        if (!searchWord.isNullOrEmpty()) {
            binding.searchTitleBar.etSearch.setText(searchWord)
            binding.searchTitleBar.etSearch.setSelection(searchWord!!.length)
        }
    }

    override fun performSearch(keyword: String) {
        viewModel.searchGroupName(keyword, isDirect)
    }
}
