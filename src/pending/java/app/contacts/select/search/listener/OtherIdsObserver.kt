package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import c.s.J

class OtherIdsObserver(private val fragment: SelectSearchFragment) : J<List<String>> {
    /**
     * Replaces checkedIds wholesale; every row may change, hence the full refresh.
     */
    override fun a(ids: List<String>) {
        fragment.adapter2.checkedIds.clear()
        fragment.adapter2.checkedIds.addAll(ids)
        fragment.adapter2.notifyDataSetChanged()
    }
}
