/*
 * Searches chat messages within one room, routed at /base/search/group/message and built on the
 * shared search activity. initView sets the hint and shows an optional prefix label. It turns on
 * timestamps and hides the footer, then attaches a load-more view and listener to the recycler
 * view. Finally it prefills any incoming searchWord. Each search passes the keyword and roomId to
 * the view model, together with the number of results the adapter already holds.
 */
package ai.ralnerel.eachchat.android.base.search.message

import ai.ralnerel.eachchat.android.base.R
import app.chat.search.SearchAllActivity
import ai.ralnerel.eachchat.android.base.search.SearchAllAdapter
import app.chat.search.SearchAllViewModel
import app.chat.search.SearchResultState
import app.ui.widget.LoadMoreFooterView
import app.search.message.GroupMessageBackClickListener
import app.search.message.GroupMessageLoadMoreListener
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/base/search/group/message")
class SearchGroupMessageActivity : SearchAllActivity() {

    @JvmField
    @Autowired(name = "key_room_id")
    var roomId: String = ""

    @JvmField
    @Autowired(name = "key_search_word")
    var searchWord: String? = ""

    @JvmField
    @Autowired(name = "key_search_prefix")
    var searchPrefix: String? = ""

    init {
        adapter = SearchAllAdapter()
    }

    override fun createViewModel(): SearchAllViewModel {
        return SearchAllViewModel()
    }

    override fun initView() {
        super.initView()
        binding.searchTitleBar.backIv.visibility = View.VISIBLE
        binding.searchTitleBar.backIv.setOnClickListener(GroupMessageBackClickListener(this))
        binding.searchTitleBar.etSearch.hint = getString(R.string.search_chat_record)

        // isNullOrBlank is used, so a prefix made only of spaces leaves the label hidden.
        if (!searchPrefix.isNullOrBlank()) {
            binding.searchTitleBar.tvPrefix.visibility = View.VISIBLE
            binding.searchTitleBar.tvPrefix.text = searchPrefix
        }
        adapter.footerVisible = false
        adapter.timeVisible = true

        viewModel.state.value = SearchResultState.SearchResult(null)
        adapter.setLoadMoreView(LoadMoreFooterView())
        adapter.setOnLoadMoreListener(GroupMessageLoadMoreListener(this), binding.recyclerView)

        if (!searchWord.isNullOrEmpty()) {
            binding.searchTitleBar.etSearch.setText(searchWord)
            binding.searchTitleBar.etSearch.setSelection(searchWord!!.length)
        }
    }

    override fun performSearch(keyword: String) {
        // The count is the number of rows already shown; with 20 results loaded, 20 is sent along
        // with the keyword and roomId.
        val count = adapter.data.size
        viewModel.searchGroupMessage(keyword, roomId, count)
    }
}
