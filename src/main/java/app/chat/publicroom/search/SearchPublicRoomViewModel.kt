/*
 * Runs public room directory searches page by page, either for the current user or on another
 * server taken from the search key, and keeps a blacklist for hiding rooms. `search` fetches the
 * blacklist once while it is empty and then queries; `searchOnServer` skips the blacklist step.
 * Both reset `nextBatch` and `searchTerm` on a first page and then reuse them for later pages.
 * Results reach `SearchDomainCallback` or `SearchOutsideDomainCallback`, which are given this view
 * model, and joins go through `SearchJoinCallback`.
 */
package app.chat.publicroom.search

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.getCurrentUserId
import app.base.getServerName
import app.resources.AppGlobals
import app.chat.publicroom.RoomDirectoryAction
import app.contacts.api.ContactService
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoom
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsFilter
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsParams

class SearchPublicRoomViewModel : BaseViewModel() {

    var searchTerm: String? = null
        private set
    /**
     * Paging token sent as `since`; null asks for the first page.
     */
    var nextBatch: String? = null
    private val pageSize = 50
    val searchState = MutableLiveData<RoomDirectoryAction>()

    /**
     * Entries are matched as substrings of a room's canonical alias; while the list is empty,
     * every `search` call fetches it again.
     */
    var blackList: ArrayList<String> = ArrayList()
        private set

    /**
     * On later pages `key` is only passed on to the callback, and the stored `searchTerm` is used
     * for the query.
     */
    fun search(isLoadFirstPage: Boolean, key: String?) {
        if (isLoadFirstPage) {
            nextBatch = null
            searchTerm = key
        }
        // The blacklist is loaded once before the first search.
        if (blackList.isEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val response = withContext(Dispatchers.IO) {
                        ContactService.createService().getBlacklist()
                    }
                    // A failed response posts `SearchError` and skips the search entirely, while a
                    // thrown exception is swallowed and the search still runs.
                    if (!response.isSuccess) {
                        searchState.postValue(RoomDirectoryAction.SearchError(""))
                        return@launch
                    }
                    blackList.clear()
                    blackList.addAll(response.obj)
                    LogUtils.i("-->", "blackList = $blackList")
                } catch (ignore: Throwable) {
                }
                searchPublicRooms(isLoadFirstPage, key)
            }
        } else {
            searchPublicRooms(isLoadFirstPage, key)
        }
    }

    private fun searchPublicRooms(isLoadFirstPage: Boolean, key: String?) {
        queryPublicRooms(isLoadFirstPage, key)
    }

    private fun queryPublicRooms(isLoadFirstPage: Boolean, key: String?) {
        // Uses the stored term rather than `key`, so each next page repeats the first page's
        // query.
        val filter = PublicRoomsFilter(searchTerm)
        val params = PublicRoomsParams(limit = pageSize, since = nextBatch, filter = filter)
        val session = AppGlobals.config.getCurrentSession()!!
        session.getPublicRooms(getCurrentUserId(), params, SearchDomainCallback(this, key, isLoadFirstPage))
    }

    fun searchOnServer(isLoadFirstPage: Boolean, key: String?) {
        if (key.isNullOrEmpty()) {
            return
        }
        // The server is the text after the last colon, so "#r:s" gives "s"; a key without a colon
        // is used whole.
        val searchServerName: String = if (key.contains(":")) {
            val temps = key.split(":")
            temps[temps.size - 1]
        } else {
            key
        }
        LogUtils.i("-->", "searchServerName = $searchServerName")
        // No request is made when the derived name equals the current user id.
        if (searchServerName == getCurrentUserId()) {
            return
        }
        if (isLoadFirstPage) {
            nextBatch = null
            searchTerm = key
        }
        val filter = PublicRoomsFilter(searchTerm)
        val params = PublicRoomsParams(limit = pageSize, since = nextBatch, filter = filter)
        val session = AppGlobals.config.getCurrentSession()!!
        session.getPublicRooms(searchServerName, params, SearchOutsideDomainCallback(this, isLoadFirstPage))
    }

    fun isBlacklisted(publicRoom: PublicRoom): Boolean {
        if (blackList.isNotEmpty()) {
            for (it in blackList) {
                // Substring match, so entry "ab" matches alias "#abc:s"; a room with no canonical
                // alias is never blacklisted.
                if (publicRoom.canonicalAlias?.contains(it) == true) {
                    return true
                }
            }
        }
        return false
    }

    fun previewRoom(roomId: String, primaryAlias: String?) {
        // The join is routed through the server name derived from `roomId`.
        loading.postValue(true)

        LogUtils.i(arrayOf<Any>("-->", "roomId = $roomId \t primaryAlias = $primaryAlias"))

        val session = AppGlobals.config.getCurrentSession()!!
        session.joinRoom(roomId,
                null,
                listOf(getServerName(roomId)),
                SearchJoinCallback(this, roomId, primaryAlias)
        )
    }
}
