/*
 * Item click handler for search results that acts on two row types and ignores all others.
 */
package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SearchMemberAdapterV2
import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchItemClickListener(private val fragment: SelectSearchFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        val item = adapter.data[position]
        // A content row selects its user unless the user is null or their matrixId is in
        // disabledIds, the list fed by SelectedIdsObserver.
        if (item is SearchMemberAdapterV2.ContentItem) {
            val user = item.item
            if (user != null && !fragment.searchAdapter.disabledIds.contains(user.matrixId)) {
                // The adapter is cast to SearchMemberAdapterV2, so attaching this listener to any
                // other adapter makes the cast throw.
                fragment.selectMember(user, adapter as SearchMemberAdapterV2)
            }
        } else if (item is SearchMemberAdapterV2.SearchContactOnlineItem) {
            val text = fragment.viewBinding.searchTitleBar.etSearch.text.toString()
            fragment.searchByKeyword(text.trim())
        }
    }
}
