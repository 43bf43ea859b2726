/*
 * Searches the current chat session's joined rooms and a remote message search service, turning
 * hits into SearchData rows that are posted to `state`. Each public entry point first stores the
 * keyword, then launches on the main dispatcher and runs room scans and service calls on IO.
 * Before posting, it checks that the keyword has not changed, so only the latest search reaches
 * `state`. search combines direct rooms, group rooms and per-room message counts, each with a
 * small cap. searchGroupName, searchGroupCount and searchGroupMessage fetch a single category
 * uncapped, or page it by offset; failures go to the inherited loading and error values.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.bean.search.Filter
import ai.ralnerel.eachchat.android.base.bean.search.SearchInput
import ai.ralnerel.eachchat.android.base.search.bean.GroupFilter
import ai.ralnerel.eachchat.android.base.search.bean.SearchGroupCountInput
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import app.base.BaseViewModel
import app.base.getContactName
import app.base.highlightKeyword
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.resources.AppStrings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams

class SearchAllViewModel : BaseViewModel() {

    /**
     * Latest requested keyword; every entry point overwrites it before launching, and each
     * coroutine compares against it before publishing.
     */
    var keyword : String? = null
        private set
    val searchResults = MutableLiveData<List<SearchData>>()
    val state = MutableLiveData<SearchResultState>()

    /**
     * Page size for searchGroupMessage only; the suspend searchGroupCount declares its own local
     * limit, which shadows this one.
     */
    val limit = 20

    /**
     * The rows are added in display order: direct rooms, then group rooms, then per-room message
     * counts. All three use capped mode, so each room scan yields at most 3 rows and the count
     * request is sent with limit 3.
     */
    fun search(keyword:String){
        this.keyword = keyword
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // With no session, an error is posted and nothing else runs, but the keyword has
                // already been replaced, so any older search still running will drop its results.
                val session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?: run {
                    loading.value = false
                    error.value = Throwable("session is null")
                    return@launch
                }
                val searchResult = ArrayList<SearchData>()

                val directRoomNames = withContext(Dispatchers.IO){
                    searchDirectRooms(session,keyword,true)
                }
                searchResult.addAll(directRoomNames)

                val groupRoom = withContext(Dispatchers.IO){
                    searchGroupRooms(session,keyword,true)
                }
                searchResult.addAll(groupRoom)

                val searchInput = withContext(Dispatchers.IO){
                    searchGroupCount(session,keyword)
                }
                // A null here means the count request failed or had no rooms wrapper; that case
                // has already been reported, and the room rows are still posted.
                searchInput?.let{
                    searchResult.addAll(searchInput)
                }


                // A newer search has started meanwhile, drop these results
                if(this@SearchAllViewModel.keyword != keyword){
                    return@launch
                }
                state.value = SearchResultState.SearchResult(searchResult)

            } catch (throwable: Throwable) {
                // Any exception from the steps above, whatever its cause, is reported as a network
                // connection failure.
                throwable.printStackTrace()
                loading.value = false
                error.value = Failure.NetworkConnection()
            }
        }
    }

    /**
     * Fetches one page of message hits using filters on body (the keyword), on type "CHAT" and,
     * when roomId is given, on room_id. `count` is the offset and `limit` is the page size, so a
     * count of 40 asks for hits 41 to 60. A count of 0 replaces the list; any other count appends
     * to it.
     */
    fun searchGroupMessage(keyword: String,roomId: String?,count:Int){
        this.keyword = keyword
        val filters = ArrayList<Filter>()
        val filter = Filter("body",keyword = keyword)
        val filter2 = Filter("type",keyword = "CHAT")
        filters.add(filter)
        filters.add(filter2)
        if(!roomId.isNullOrEmpty()) {
            val filter3 = Filter("room_id", keyword = roomId)
            filters.add(filter3)
        }
        val searchInput = SearchInput(filters,limit,offset = count)

        viewModelScope.launch(Dispatchers.Main) {
            val response = SearchService.getSearchService().searchGroupMessages(searchInput)
            // A newer search has started meanwhile, drop these results
            if(this@SearchAllViewModel.keyword != keyword){
                return@launch
            }
            // The keyword check runs first, so a stale failed response is dropped without posting
            // an error.
            if(!response.isSuccess){
                loading.value = false
                error.value = Failure.NetworkConnection()
                return@launch
            }
            val searchData = ArrayList<SearchData>()
            response.results.forEach { wrapper ->
                val event = wrapper?.event
                // Results with a null wrapper or null event are skipped without affecting the
                // others.
                event ?: return@forEach

                val senderId = event.senderId
                var titleName:String? = ""
                var avatarUrl:String? = ""
                // When senderId is empty, the title stays "" and the avatar "", and only
                // highlighting is applied.
                if(!senderId.isNullOrEmpty()){
                    val session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
                    val sender = session?.getUser(senderId)

                    titleName = getContactName(sender?.displayName, senderId)
                    avatarUrl = sender?.avatarUrl
                }
                titleName = highlightKeyword(titleName, keyword)
                val preview = highlightKeyword(roomService?.renderEventText(AppGlobals.appContext, event), keyword)
                val searchDataItem = SearchData(
                    titleName,
                    preview,
                    avatarUrl,
                    3,
                    event.eventId,
                    false,
                    targetId = roomId
                )

                // The server timestamp of the event is kept as the row's sort key.
                searchDataItem.sortKey = event.originServerTs

                searchData.add(searchDataItem)
            }
            if(count == 0) {
                state.value = SearchResultState.SearchResult(searchData)
            }else {
                state.value = SearchResultState.SearchMoreResult(searchData)
            }
        }

    }

    /**
     * Uncapped count search: the helper is called with isLimit false, so limit 0 is sent. A null
     * result leaves the list empty, but an empty SearchResult is still posted.
     */
    fun searchGroupCount(keyword: String){
        this.keyword = keyword
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?: run {
                    loading.value = false
                    error.value = Throwable("session is null")
                    return@launch
                }
                val searchResult = ArrayList<SearchData>()
                val searchData = withContext(Dispatchers.IO) {
                    searchGroupCount(session,keyword,false)
                }
                searchData?.let {
                    searchResult.addAll(it)
                }

                // A newer search has started meanwhile, drop these results
                if(this@SearchAllViewModel.keyword != keyword){
                    return@launch
                }
                state.value = SearchResultState.SearchResult(searchResult)

            } catch (throwable: Throwable) {
                loading.value = false
                error.value = Failure.NetworkConnection()
            }
        }
    }

    /**
     * Builds the same body/type/room_id filters as searchGroupMessage, wrapped in a single
     * GroupFilter, and sends limit 3 or 0. It returns null after reporting when the request fails
     * or the rooms wrapper is missing. Otherwise it returns one row for each result whose room id
     * is non-empty and whose room and summary exist in the session.
     */
    suspend fun searchGroupCount(session: Session, keyword: String, isLimit: Boolean = true, roomId:String? = null): List<SearchData>? {
        val limit = if(isLimit) 3 else 0
        val filters = ArrayList<Filter>()
        val filter = Filter("body",keyword = keyword)
        val filter2 = Filter("type",keyword = "CHAT")
        filters.add(filter)
        filters.add(filter2)
        if(!roomId.isNullOrEmpty()) {
            val filter3 = Filter("room_id",keyword = roomId)
            filters.add(filter3)
        }
        val groupFilters = listOf(GroupFilter(filters))

        val searchInput = SearchGroupCountInput(limit, groupFilters)
        val searchResponse = SearchService.getSearchService().searchGroupCount(searchInput)
        if(!searchResponse.isSuccess || searchResponse.obj == null){
            // LiveData values are set here on Main, because search and the public searchGroupCount
            // call this helper from the IO dispatcher.
            withContext(Dispatchers.Main) {
                loading.value = false
                error.value = Failure.NetworkConnection()
            }
            return null
        }
        val searchData = ArrayList<SearchData>()
        val matrixResponseWrapper = searchResponse.obj?.rooms
        val searchGroupCountResponse = matrixResponseWrapper?.results
        if(matrixResponseWrapper == null){
            withContext(Dispatchers.Main) {
                loading.value = false
            }
            return null
        }
        searchGroupCountResponse?.forEach { searchGroupCount ->
            var title: String? = ""
            var targetId: String? = null
            val rId = searchGroupCount.roomId
            if (rId.isNullOrEmpty()) {
                return@forEach
            }
            val room = session?.getRoom(rId) ?: return@forEach
            val roomSummary = room.roomSummary() ?: return@forEach
            var avatarUrl: String? = roomSummary.avatarUrl
            // Direct rooms take their title and avatar from the first hero's user. If that user is
            // unknown, the title stays "" and the room avatar is kept. Other rooms use the
            // summary's display name.
            if (roomSummary.isDirect && roomSummary.heroes.isNotEmpty()) {
                val sender = session?.getUser(roomSummary.heroes[0])
                sender?.let {
                    title = getContactName(it.displayName, it.userId)
                    avatarUrl = it.avatarUrl
                }
            } else {
                title = roomSummary.displayName
            }

            var subtitle: String? = ""
            // A single hit shows the message itself, more hits only their count
            if (searchGroupCount.keywordCount == 1 && searchGroupCount.firstChat != null
                && searchGroupCount.firstChat?.event != null) {
                // Only in this case does targetId carry the event id of the single hit; otherwise
                // it stays null and the subtitle shows the count through the search_message_record
                // format string.
                subtitle = highlightKeyword(roomService?.renderEventText(AppGlobals.appContext, searchGroupCount.firstChat?.event!!),
                    keyword)
                targetId = searchGroupCount.firstChat?.event?.eventId
            } else {
                subtitle = String.format(
                    AppGlobals.appContext.getString(AppStrings.search_message_record),
                    searchGroupCount.keywordCount
                )
            }
            if (title.isNullOrEmpty()) {
                title = ""
            }

            // The wrapper's `more` flag, or false when absent, is copied onto every row of this
            // response.
            val hasMore = matrixResponseWrapper.more ?: false
            val searchDataItem = SearchData(
                title ?: "",
                subtitle,
                avatarUrl,
                2,
                searchGroupCount.roomId,
                hasMore,
                searchGroupCount.keywordCount,
                targetId
            )

            // Only rows for direct rooms are enabled.
            searchDataItem.enabled = roomSummary.isDirect

            searchData.add(searchDataItem)
        }
        return searchData
    }

    /**
     * Uncapped room-name search: it scans group rooms when isDirect is false and direct rooms when
     * it is true, then posts a single list.
     */
    fun searchGroupName(keyword: String, isDirect: Boolean) {
        this.keyword = keyword
        viewModelScope.launch(Dispatchers.Main) {
            val session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession() ?: run {
                loading.value = false
                error.value = Throwable("session is null")
                return@launch
            }
            val searchResult = ArrayList<SearchData>()
            if (!isDirect) {
                val groupRoom = withContext(Dispatchers.IO){
                    searchGroupRooms(session,keyword,false)
                }
                searchResult.addAll(groupRoom)
            } else {
                val directRoomNames = withContext(Dispatchers.IO){
                    searchDirectRooms(session,keyword,false)
                }
                searchResult.addAll(directRoomNames)
            }
            // A newer search has started meanwhile, drop these results
            if(this@SearchAllViewModel.keyword != keyword){
                return@launch
            }
            state.value = SearchResultState.SearchResult(searchResult)
        }
    }

    /**
     * Lists joined room summaries and sorts them with the room service comparator when that
     * service resolves. It keeps direct rooms whose first hero's contact name contains the
     * keyword, ignoring case. Rooms without heroes never match, because hit stays false. In capped
     * mode the scan stops at the third match.
     */
    private fun searchDirectRooms(session: Session, keyword: String,isLimit: Boolean) : List<SearchData>{
        val roomSummaryQueryParams = roomSummaryQueryParams() {
            this.memberships = listOf(Membership.JOIN)
        }
        val roomSummaries = session?.getRoomSummaries(roomSummaryQueryParams!!)

        val searchData = ArrayList<SearchData>()
        val roomList = ArrayList<RoomSummary>()
        if (roomSummaries?.isNotEmpty() == true) {
            roomList.addAll(roomSummaries)
            roomService?.let {
                roomList.sortWith(it.getRoomComparator())
            }
            for (room in roomList) {
                var name: String? = ""
                var hit = false
                var avatar: String? = room.avatarUrl
                if (!room.isDirect) {
                    continue
                }
                if (room.heroes.isNotEmpty()) {
                    val userId = room.heroes[0]
                    val sender = session?.getUser(userId)
                    name = getContactName(sender?.displayName, userId)
                    // Rooms whose counterpart has no resolvable name are skipped, since nothing
                    // could be matched or shown.
                    if (name.isNullOrEmpty()) {
                        continue
                    }
                    hit = name.contains(keyword, ignoreCase = true)
                    sender?.let {
                        avatar = it.avatarUrl
                    }
                }

                if (hit) {
                    val searchDataItem = SearchData(
                        highlightKeyword(name, keyword),
                        null,
                        avatar,
                        4,
                        room.roomId,
                        false
                    )
                    searchDataItem.enabled = true
                    searchDataItem.selected = room.isFavourite
                    searchData.add(searchDataItem)
                    if (isLimit && searchData.size == 3) {
                        break
                    }
                }
            }
        }
        // Mark the last item so that the list offers "more"
        if(searchData.size >= 3){
            // In capped mode the scan stops at 3, so reaching 3 is taken to mean more exist even
            // if no fourth match does. In uncapped mode any list of 3 or more also flags its last
            // row.
            searchData.last().hasMore = true
        }
        return searchData
    }

    /**
     * Same scan as searchDirectRooms, but it keeps non-direct rooms whose display name contains
     * the keyword, ignoring case. The rows are kind 1, disabled, and marked selected when the room
     * is a favourite.
     */
    private fun searchGroupRooms(session: Session, keyword: String,isLimit: Boolean) : List<SearchData>{
        val roomSummaryQueryParams = roomSummaryQueryParams() {
            this.memberships = listOf(Membership.JOIN)
        }
        val roomSummaries = session?.getRoomSummaries(roomSummaryQueryParams!!)

        val searchData = ArrayList<SearchData>()

        val roomList = ArrayList<RoomSummary>()
        if (roomSummaries?.isNotEmpty() == true) {
            roomList.addAll(roomSummaries)
            roomService?.let {
                roomList.sortWith(it.getRoomComparator())
            }

            for (room in roomList) {
                val name: String
                val avatar: String = room.avatarUrl
                if (room.isDirect) {
                    continue
                }
                val hit = room.displayName.contains(keyword, ignoreCase = true)
                name = room.displayName

                if (hit) {
                    val searchItem = SearchData(
                        highlightKeyword(name, keyword),
                        null,
                        avatar,
                        1,
                        room.roomId,
                        false
                    )
                    searchItem.enabled = false
                    searchItem.selected = room.isFavourite

                    searchData.add(searchItem)
                    if (isLimit && searchData.size == 3) {
                        break
                    }
                }
            }
        }
        // Mark the last item so that the list offers "more"
        if(searchData.size >= 3){
            searchData.last().hasMore = true
        }
        return searchData
    }

    /**
     * Resolved once through the "/room/service" route. When the route does not yield an
     * EachChatRoomService, this is null: the room lists stay unsorted and renderEventText is not
     * called for previews.
     */
    private val roomService: EachChatRoomService? by lazy {
        ARouter.getInstance().build("/room/service").navigation() as? EachChatRoomService
    }


}
