/*
 * Observer that replaces the adapter's disabledIds with each emitted list and redraws every row;
 * SearchItemClickListener refuses to select users whose id is in this list.
 */
package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import androidx.lifecycle.Observer

class SelectedIdsObserver(private val fragment: SelectSearchFragment) : Observer<List<String>> {
    override fun onChanged(ids: List<String>) {
        fragment.searchAdapter.disabledIds.clear()
        fragment.searchAdapter.disabledIds.addAll(ids)
        fragment.searchAdapter.notifyDataSetChanged()
    }
}
