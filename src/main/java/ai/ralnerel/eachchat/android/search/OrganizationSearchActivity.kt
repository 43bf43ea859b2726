/*
 * Organization search screen built on the contact search activity and left open for subclasses.
 * Queries go to searchInOrganizationJob, route extras can preset the keyword and show the back
 * icon, and back closes the screen.
 */
package ai.ralnerel.eachchat.android.search

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.search.adapter.ContactsSearchAdapter
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/search/organization")
open class OrganizationSearchActivity : ContactsSearchActivity() {

    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = ""

    @JvmField
    @Autowired(name = "needShowBack")
    var needShowBack: Boolean? = false

    override fun initView() {
        super.initView()
        if (!keyword.isNullOrBlank()) {
            binding.searchTitleBar.etSearch.setText(keyword)
        }
        binding.searchTitleBar.etSearch.setHint(R.string.search_organization_framework)
        // Only true changes the icon; false or null leaves it as the layout set it.
        if (needShowBack == true) binding.searchTitleBar.backIv.isVisible = true
    }

    override fun onBackPressed() {
        // Cancels the running search before finishing, and skips the base back-to-list step even
        // when the back icon is visible.
        searchJob?.cancel()
        finish()
    }

    override fun showResults(results: List<ContactsSearchAdapter.Item>?) {
        if (isFinishing || isDestroyed) return
        showSearching(false)
        searchAdapter.setNewData(results)
    }

    override fun focusSearchInput() {
    }

    override fun onQueryChanged(keyWord: String) {
        searchJob?.cancel()
        searchAdapter.setKeyword(keyWord)
        searchJob = viewModel.searchInOrganizationJob(keyWord)
    }


}
