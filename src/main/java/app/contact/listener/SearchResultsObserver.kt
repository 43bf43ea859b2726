/*
 * Forwards every list emitted by the search results LiveData unchanged to the search activity for
 * display, empty lists included.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactSearchActivity
import androidx.lifecycle.Observer

class SearchResultsObserver(private val activity: MyContactSearchActivity) : Observer<List<IDisplayBean>> {
    override fun onChanged(data: List<IDisplayBean>) {
        activity.showResults(data)
    }
}
