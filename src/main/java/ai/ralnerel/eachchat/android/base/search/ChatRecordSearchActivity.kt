/*
 * Narrows the chat search screen to chat records. It pre-fills the search box with a routed
 * keyword and shows the back icon only when asked. Keyword changes start a record search instead
 * of the parent's search-all. Back always cancels the running search and closes the screen,
 * skipping the parent's back-icon step.
 */
package ai.ralnerel.eachchat.android.base.search

import android.view.View
import app.resources.AppStrings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/base/chat/search/record")
class ChatRecordSearchActivity : ChatSearchActivity() {

    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = ""

    @JvmField
    @Autowired(name = "needShowBack")
    var needShowBack: Boolean? = false


    override fun initView() {
        super.initView()
        // A null or blank keyword leaves the box empty, so only the hint shows.
        keyword?.let {
            if (!it.isBlank()) {
                binding.searchTitleBar.etSearch.setText(keyword)
            }
        }
        binding.searchTitleBar.etSearch.setHint(AppStrings.search_chat_record)
        if (needShowBack == true) binding.searchTitleBar.backIv.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        searchJob?.cancel()
        finish()
    }

    override fun showResults(results: List<ChatSearchAdapter.ChatItem>?) {
        // Results can arrive after the screen has begun closing; returning early leaves the views
        // untouched.
        if (isFinishing || isDestroyed) return
        showLoading(false)
        adapter.setNewData(results)
    }

    // The keyboard is not brought up automatically on this screen.
    override fun showKeyboard() {
    }

    override fun onKeywordChanged(keyWord: String) {
        // Cancelling first keeps an older record search from running next to the new one.
        searchJob?.cancel()
        adapter.keyWord = keyWord
        searchJob = viewModel.startSearchRecords(keyWord)
    }
}
