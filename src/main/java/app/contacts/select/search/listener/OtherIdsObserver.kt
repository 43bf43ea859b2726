/*
 * Observer that replaces the adapter's checkedIds with each emitted list, clearing first so ids
 * missing from the new list become unchecked, then redraws every row.
 */
package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import androidx.lifecycle.Observer

class OtherIdsObserver(private val fragment: SelectSearchFragment) : Observer<List<String>> {
    override fun onChanged(ids: List<String>) {
        fragment.searchAdapter.checkedIds.clear()
        fragment.searchAdapter.checkedIds.addAll(ids)
        fragment.searchAdapter.notifyDataSetChanged()
    }
}
