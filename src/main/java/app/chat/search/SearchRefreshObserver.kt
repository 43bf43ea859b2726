/*
 * Shows each refreshed list of search rows through the activity, first turning the back icon flag
 * off before handing over the list.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter
import androidx.lifecycle.Observer

class SearchRefreshObserver(
    val activity: ChatSearchActivity
) : Observer<List<ChatSearchAdapter.ChatItem>?> {

    override fun onChanged(results: List<ChatSearchAdapter.ChatItem>?) {
        activity.showBackIcon = false
        activity.showResults(results)
    }
}
