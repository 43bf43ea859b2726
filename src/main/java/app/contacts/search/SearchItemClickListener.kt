/*
 * Routes taps in the contact search list by item kind and type code. Expand items open a dedicated
 * search screen for the text currently in the search box. Content items open the entry they carry,
 * and an empty item reruns the search. The same type code picks the matching destination in both
 * the expand and content branches.
 */
package app.contacts.search

import ai.ralnerel.eachchat.android.base.store.helper.bean.SearchUserBean
import ai.ralnerel.eachchat.android.contacts.department.DepartmentActivity
import ai.ralnerel.eachchat.android.search.ContactsSearchActivity
import ai.ralnerel.eachchat.android.search.adapter.ContactsSearchAdapter
import android.view.View
import app.router.AppNavigator
import app.router.ContactNavigator
import app.router.RoomNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchItemClickListener(private val searchActivity: ContactsSearchActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // position must be a valid index into the adapter's data.
        val baseItem = adapter.data[position]
        if (baseItem is ContactsSearchAdapter.ExpandItem) {
            when (baseItem.type) {
                111 -> {
                    // The keyword is passed untrimmed here, unlike the EmptyItem branch, which
                    // trims it.
                    val keyword = searchActivity.binding.searchTitleBar.etSearch.text.toString()
                    ContactNavigator.openCloseContactSearch(keyword, true)
                }
                222 ->{
                    val keyword = searchActivity.binding.searchTitleBar.etSearch.text.toString()
                    ContactNavigator.openMoreContactSearch(keyword, true)
                }
                333->{
                    val keyword = searchActivity.binding.searchTitleBar.etSearch.text.toString()
                    ContactNavigator.openOrganizationMemberSearch(keyword, true)
                }
                444->{
                    val keyword = searchActivity.binding.searchTitleBar.etSearch.text.toString()
                    AppNavigator.openDepartmentSearch(keyword, true)
                }
                999->{
                    val keyword = searchActivity.binding.searchTitleBar.etSearch.text.toString()
                    AppNavigator.openContactGroupSearch(keyword, true)
                }
                else -> {
                    // Any other type code goes to the view model to rebuild that section instead
                    // of opening a new screen.
                    searchActivity.viewModel.buildSectionItems(baseItem.type)
                }

            }
        } else if (baseItem is ContactsSearchAdapter.ContentItem) {
            // A content item with no displayBean, or with a type not listed below, is ignored.
            baseItem.displayBean?.let {
                val contact = it
                when (baseItem.type) {
                    111 -> {
                        // This requires the displayBean to be a SearchUserBean, and the cast
                        // throws otherwise.
                        val user = (baseItem.displayBean as SearchUserBean).user
                        searchActivity.viewModel.createDirectRoom(user.matrixId)
                    }
                    222 -> {
                        ContactNavigator.openContactInfoV2(contact.id)
                    }
                    333 -> {
                        // A null id is passed on as an empty string.
                        ContactNavigator.openContactInfo(contact.id ?: "")
                    }
                    444 -> {
                        DepartmentActivity.start(searchActivity, contact.mainContent, contact.id, false, false)
                    }
                    999 -> {
                        RoomNavigator.openRoom(contact.id)
                    }

                }
            }
        } else if(baseItem is ContactsSearchAdapter.EmptyItem) {
            val keyword = searchActivity.binding.searchTitleBar.etSearch.text.toString()
            // Reruns the search with surrounding whitespace removed, so that "  abc " becomes
            // "abc".
            searchActivity.performSearch(keyword.trim())
        }
    }
}
