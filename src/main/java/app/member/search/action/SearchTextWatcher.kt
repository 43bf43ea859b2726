/*
 * Starts a member search after each edit of the search field; clearing the field hides the
 * searching state and empties the results.
 */
package app.member.search.action

import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val activity: SearchMemberActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null || s.isEmpty()) {
            activity.showSearching(false)
            activity.showResults(null)
            return
        }

        val keyWord = s.toString()
        // Old results are cleared and the adapter gets the keyword before the view model starts
        // the search, which cancels any running one.
        activity.showResults(null)
        activity.showSearching(true)
        activity.adapter.searchKeyword = keyWord
        activity.viewModel.searchMember(keyWord)
    }
}
