/*
 * Replaces the adapter's disabledIds with each emitted list of ids and rebinds every row.
 * ItemChildClickListener then ignores clicks on users with those ids.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import androidx.lifecycle.Observer

class SearchResultObserver(private val fragment: AbstractSelectFragment<*>) : Observer<List<String>> {
    override fun onChanged(it: List<String>) {
        refreshList(it)
    }
    private fun refreshList(it: List<String>) {
        fragment.adapter.disabledIds.clear()
        fragment.adapter.disabledIds.addAll(it)
        // The whole list is rebound because any row may have gained or lost disabled state.
        fragment.adapter.notifyDataSetChanged()
    }
}
