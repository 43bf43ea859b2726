/*
 * Debounced search step: clears results, sets the adapter keyword to the query, then searches.
 */
package app.chat.search

class DelayedSearchTask internal constructor(private val activity: SearchAllActivity) : Runnable {
    override fun run() {
        activity.showSearchResults(null, false)
        activity.adapter.keyword = activity.query
        activity.performSearch(activity.query)
    }

}
