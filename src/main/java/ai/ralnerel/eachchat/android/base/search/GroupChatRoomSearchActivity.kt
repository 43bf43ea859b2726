/*
 * A group-chat search screen that reuses ChatSearchActivity's views, adapter and view model but
 * searches rooms only. initView puts keyword into the search box and shows the back arrow when
 * needShowBack is true. Each keyword change cancels the running job, updates the adapter's
 * highlight word and starts a new room search, whose results go to the adapter through
 * showResults.
 */
package ai.ralnerel.eachchat.android.base.search

import android.view.View
import app.shared.core.common.base.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/base/chat/search/group")
class GroupChatRoomSearchActivity : ChatSearchActivity() {

    @JvmField
    @Autowired(name = "keyword")
    var keyword: String = ""

    @JvmField
    @Autowired(name = "needShowBack")
    var needShowBack: Boolean? = false

    override fun onBackPressed() {
        // The search job is cancelled first so it cannot deliver results after finish.
        searchJob?.cancel()
        finish()
    }

    override fun initView() {
        super.initView()

        if (!keyword.isNullOrBlank()) {
            binding.searchTitleBar.etSearch.setText(keyword)
        }
        binding.searchTitleBar.etSearch.setHint(R.string.search_group_chat)

        if (needShowBack == true) {
            binding.searchTitleBar.backIv.visibility = View.VISIBLE
        }
    }


    override fun showKeyboard() {

    }

    override fun onKeywordChanged(keyWord: String) {
        searchJob?.cancel()

        adapter.keyWord = keyWord
        searchJob = viewModel.startSearchRooms(keyWord)
    }

    override fun showResults(results: List<ChatSearchAdapter.ChatItem>?) {
        // A result can arrive while the screen is closing, and binding is skipped then.
        if (isFinishing || isDestroyed) {
            return
        }
        showLoading(false)
        adapter.setNewData(results)
    }
}
