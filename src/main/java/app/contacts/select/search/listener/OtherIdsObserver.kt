package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import androidx.lifecycle.Observer

class OtherIdsObserver(private val fragment: SelectSearchFragment) : Observer<List<String>> {
    /**
     * Replaces checkedIds wholesale; every row may change, hence the full refresh.
     */
    override fun onChanged(ids: List<String>) {
        fragment.adapter2.checkedIds.clear()
        fragment.adapter2.checkedIds.addAll(ids)
        fragment.adapter2.notifyDataSetChanged()
    }
}
