/*
 * Sets the flag to true for a null or empty keyword; a single space is not empty and gives false.
 */
package app.contact.add.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ClearButtonObserver(private val liveData: MediatorLiveData<Boolean>) : Observer<CharSequence?> {

    override fun onChanged(keyword: CharSequence?) {
        liveData.value = keyword == null || keyword.isEmpty()
    }
}
