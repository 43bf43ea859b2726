/*
 * Shows each list of search results through the activity, first turning the back icon flag on
 * before handing over the list.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter
import androidx.lifecycle.Observer

class SearchResultsObserver(
    val activity: ChatSearchActivity
) : Observer<List<ChatSearchAdapter.ChatItem>?> {

    override fun onChanged(results: List<ChatSearchAdapter.ChatItem>?) {
        activity.showBackIcon = true
        activity.showResults(results)
    }
}
