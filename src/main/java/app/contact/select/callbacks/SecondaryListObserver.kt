/*
 * Replaces the adapter's selectedIds with each emitted list of ids and rebinds every row. The
 * emitted ids are used only as the selection set, not as rows.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import androidx.lifecycle.Observer

class SecondaryListObserver(private val fragment: AbstractSelectFragment<*>) : Observer<List<String>> {
    override fun onChanged(it: List<String>) {
        refreshSecondaryList(it)
    }
    private fun refreshSecondaryList(it: List<String>) {
        // Clearing and refilling the collection the adapter already holds keeps that same instance
        // in the adapter.
        fragment.adapter.selectedIds.clear()
        fragment.adapter.selectedIds.addAll(it)
        fragment.adapter.notifyDataSetChanged()
    }
}
