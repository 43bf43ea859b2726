/*
 * Shows one event from the merge list: loadEvent looks the id up in
 * MergeListActivity.pendingEvents and sets the result on eventLiveData on the main dispatcher, so
 * observers receive it on the UI thread.
 */
package app.chat.merge

import ai.ralnerel.eachchat.android.chat.room.merge.MergeListActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.session.events.model.Event

class MergeViewModel : BaseViewModel() {
    val eventLiveData = MutableLiveData<Event>()
    fun loadEvent(eventId: String, roomId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val session = MergeListActivity.pendingEvents
            eventLiveData.value = session.get(eventId)
        }
    }
}
