/*
 * Searches organization members in the same way as the other ChatSearchActivity screens, but sets
 * its own hint and calls startSearchOrgUsers. Typing cancels the previous job and stores the new
 * one, so at most one search runs. The injected keyword prefills the box only when it is not
 * blank. needShowBack set to true shows the back icon, and back press cancels the search before
 * closing.
 */
package ai.ralnerel.eachchat.android.contact.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter
import android.view.View
import app.binding.StringIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/contact/search/organization_member")
class OrganizationMemberSearchActivity : ChatSearchActivity() {

    @Autowired(name = "keyword")
    @JvmField
    var keyword: String? = ""

    @Autowired(name = "needShowBack")
    @JvmField
    var needShowBack: Boolean? = false

    override fun initView() {
        super.initView()
        if (!keyword.isNullOrBlank()) {
            binding.searchTitleBar.etSearch.setText(keyword)
        }
        binding.searchTitleBar.etSearch.setHint(StringIds.search_organization_framework)
        if (needShowBack == true) {
            binding.searchTitleBar.backIv.visibility = View.VISIBLE
        }
    }

    /**
     * Cancelling first keeps a late result from reaching showResults after finish.
     */
    override fun onBackPressed() {
        searchJob?.cancel()
        finish()
    }

    override fun showKeyboard() {

    }

    override fun showResults(results: List<ChatSearchAdapter.ChatItem>?) {
        // If results arrive after teardown has started, they are ignored.
        if (isFinishing || isDestroyed) {
            return
        }
        showLoading(false)
        adapter.setNewData(results)
    }

    override fun onKeywordChanged(keyWord: String) {
        searchJob?.cancel()
        adapter.keyWord = keyWord
        // The returned job is kept so that the next keystroke or back press can cancel it.
        searchJob = viewModel.startSearchOrgUsers(keyWord)
    }
}
