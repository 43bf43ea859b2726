/*
 * Drives member search from the search box: each edit either resets the view or starts a new query
 * for the whole current text.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.SearchMentionMemberActivity
import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val activity: SearchMentionMemberActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            activity.setSearchingVisible(false)
            activity.showSearchResults(null)
            return
        }
        val keyword = s.toString()
        // Old results are cleared and the keyword is handed to the adapter before the query
        // starts, so the new list arrives with the matching keyword already set.
        activity.showSearchResults(null)
        activity.setSearchingVisible(true)
        activity.memberAdapter.searchKeyword = keyword
        activity.viewModel.searchMember(keyword)
    }

}
