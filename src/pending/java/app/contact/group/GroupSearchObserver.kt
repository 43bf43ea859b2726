/*
 * Applies a computed diff to the search results, first setting the adapter data to the view
 * model's searchResult so the dispatched updates match it.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.contact.group.ContactGroupListSearchFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

class GroupSearchObserver<T>(private val fragment: ContactGroupListSearchFragment) : Observer<DiffUtil.DiffResult> {

    override fun onChanged(it: DiffUtil.DiffResult) {
        fragment.adapter.setData(fragment.viewModel.searchResult)
        it.dispatchUpdatesTo(fragment.adapter)
    }

}
