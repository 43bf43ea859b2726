/*
 * Holds the contact group screen's room lists, with room ids from the local RoomDao and joined
 * room summaries from the session. observeRooms connects both sources to observers that rebuild
 * the lists. Each rebuilt list goes through a diff method, which computes a DiffUtil result off
 * the main thread and then swaps the list and publishes the result together on it. deleteRoom
 * removes a room through the contact service and, on success, from the local store.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.user.api.bean.ContactRoomBean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.base.BaseViewModel
import app.contacts.api.ContactService
import app.contacts.dao.RoomDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams

class ContactsGroupListViewModel(private val local: RoomDao, session: Session?) : BaseViewModel() {
    var allRooms = emptyList<RoomListDisplay>()
    val allRoomsDiffResult = MutableLiveData<DiffUtil.DiffResult>()
    var allRoomsJob: Job? = null

    val searchKeyword = MutableLiveData<String>()

    var searchedRooms = emptyList<RoomListDisplay>()
    val searchedRoomsDiffResult = MutableLiveData<DiffUtil.DiffResult>()
    var searchJob: Job? = null
    /**
     * Read by AllRoomIdsObserver, which skips publishing searched results while this job is
     * active.
     */
    var searchedRoomsJob: Job? = null

    val roomsState = MutableLiveData<ContactGroupState>()

    val roomIds: LiveData<List<String>> = local.observeRoomIds()

    /**
     * Only rooms with JOIN membership are included, and without a session the list stays empty.
     */
    val roomSummaries : LiveData<List<RoomSummary>> =
        session?.getRoomSummariesLive(roomSummaryQueryParams{
            this.memberships = listOf(Membership.JOIN)
        }) ?: MutableLiveData<List<RoomSummary>>(emptyList())

    private val contactsService by lazy {
        ContactService.createService()
    }

    fun deleteRoom(roomId: String) {
        // This is set with value rather than postValue, so deleteRoom must be called on the main
        // thread; the IO block clears it with postValue.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the call becomes null and is reported below as a network
            // connection failure.
            val response = kotlin.runCatching {
                contactsService.deleteContactRoom(ContactRoomBean(roomId))
            }.getOrNull()
            if (response != null) {
                if (response.isSuccess()) {
                    local.delete(roomId)
                } else {
                    error.postValue(Throwable(response.message))
                }
            } else {
                error.postValue(Failure.NetworkConnection())
            }
            loading.postValue(false)
        }
    }

    // The diff is calculated on the caller's dispatcher and published on the main thread.
    suspend fun allRoomsDiff(newValue: List<RoomListDisplay>) {
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(allRooms, newValue))
        withContext(Dispatchers.Main) {
            // Swapping the list and setting the result in one main-thread block keeps allRooms
            // equal to the list the result describes, which the next call diffs against.
            allRooms = newValue
            allRoomsDiffResult.value = diffResult
        }
    }

    suspend fun searchedRoomsDiff(newValue: List<RoomListDisplay>) {
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(searchedRooms, newValue))
        withContext(Dispatchers.Main) {
            searchedRooms = newValue
            searchedRoomsDiffResult.value = diffResult

        }
    }

    fun observeRooms(owner: LifecycleOwner) {
        roomIds.observe(owner, AllRoomIdsObserver(this))
        roomSummaries.observe(owner, RoomListObserver(this, owner))
    }


    class ViewModelFactory(private val local: RoomDao, private val session: Session?) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; the cast always yields this view model, built from the
            // factory's dao and session.
            return ContactsGroupListViewModel(local, session) as T
        }

    }
}
