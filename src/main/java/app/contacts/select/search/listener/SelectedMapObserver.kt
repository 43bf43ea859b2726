/*
 * Observer that flattens the selected map's id lists into one list without duplicates and posts it
 * to viewModel.selectedIds; a null map is ignored.
 */
package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import androidx.lifecycle.Observer

class SelectedMapObserver(private val fragment: SelectSearchFragment) : Observer<HashMap<String, MutableList<String>>?> {

    override fun onChanged(selectedMap: HashMap<String, MutableList<String>>?) {
        selectedMap ?: return
        val list = arrayListOf<String>()
        // For example, {a: [1, 2], b: [2, 3]} gives [1, 2, 3]; the order across keys follows
        // HashMap iteration.
        for (item in selectedMap) {
            for (id in item.value) {
                if (!list.contains(id)) {
                    list.add(id)
                }
            }
        }
        fragment.viewModel.selectedIds.postValue(list)
    }
}
