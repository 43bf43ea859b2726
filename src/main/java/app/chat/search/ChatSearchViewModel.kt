/*
 * Runs the chat search screen's queries on the IO dispatcher and publishes the results as flat
 * lists of adapter items through LiveData. Each start method records the keyword, runs one or more
 * search helpers, and groups the results into header, content, optional footer and gap items. The
 * helpers draw on the local contact repository, the organisation user store, the Matrix session's
 * joined rooms, and a server-side chat record search. Separate methods look up a single Matrix
 * user by full id, email or phone number and publish it through `contact`, using the inherited
 * `loading` flag; `startDirectChat` hands a Matrix id to the room service.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.bean.search.Filter
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter
import ai.ralnerel.eachchat.android.base.search.bean.GroupFilter
import ai.ralnerel.eachchat.android.base.search.bean.SearchGroupCountInput
import ai.ralnerel.eachchat.android.base.store.helper.bean.SearchUserBean
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.service.EachChatRoomService

import app.resources.AppGlobals
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams
import app.R
import app.backup.prefs.AppConfig
import app.glide.MxcUrlResolver
import app.contacts.store.UserStoreHelper
import app.util.EventOrderComparator
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import app.base.getCompanyAndDepartment
import app.base.getContactName
import app.crypto.keyshare.SessionManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.identity.ThreePid
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.RoomSummaryQueryParams

/**
 * Every search runs in viewModelScope, so jobs still running are cancelled when the view model is
 * cleared; the returned Job also lets callers cancel a previous search themselves.
 */
class ChatSearchViewModel: BaseViewModel() {

    /**
     * Resolved once when the view model is built; the !! makes construction throw if there is no
     * current session.
     */
    var matrixClient: Session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()!!
    /**
     * Used only by searchOrgUsers, to supply a locally stored avatar when the Matrix profile has
     * none.
     */
    private val contactsDao = AppDatabase.getDatabase(AppGlobals.appContext).getUrlDao()
    /**
     * Overwritten by every start method before its coroutine launches, so it always holds the most
     * recent keyword.
     */
    var keyword: String = ""

    /**
     * Every start method posts its final list here, so observers see the result of whichever
     * search finished last.
     */
    val contactItems = MutableLiveData<List<ChatSearchAdapter.ChatItem>>()
    /**
     * Only startSearchAll posts here, with the contact and room sections but without the chat
     * record section.
     */
    val roomItems = MutableLiveData<List<ChatSearchAdapter.ChatItem>>()

    /**
     * Set only by searchChatRecords when the server call throws something other than a
     * cancellation.
     */
    val chatRecordsError = MutableLiveData<Throwable?>()

    /**
     * Builds sections in a fixed order: contacts (222), then group rooms (444), then chat records
     * (555). For example, 2 contacts and 1 room give header, 2 items, gap, header, 1 item, gap (7
     * items) on roomItems. The same 7 items plus the capped chat record section then go to
     * contactItems.
     */
    fun startSearchAll(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            val contacts = searchContacts(keyword)
            if (contacts.isNotEmpty()) {
                resultList.add(ChatSearchAdapter.HeaderItem(666, 222))
                for (item in contacts) {
                    resultList.add(ChatSearchAdapter.DisplayContentItem(888, 222, item))
                }
                resultList.add(ChatSearchAdapter.GapItem(999, 222))
            }
            val rooms = searchRooms(keyword)
            if (rooms.isNotEmpty()) {
                resultList.add(ChatSearchAdapter.HeaderItem(666, 444))
                for (item in rooms) {
                    resultList.add(ChatSearchAdapter.SearchContentItem(888, 444, item))
                }
                resultList.add(ChatSearchAdapter.GapItem(999, 444))
            }
            roomItems.postValue(resultList)

            // The list already posted to roomItems is copied so that appending the chat records
            // does not change what roomItems observers received.
            val result = resultList.toMutableList()
            val chatRecords = searchChatRecords(keyword)
            appendRoomItems(result, chatRecords, 555)
            contactItems.postValue(result)
        }
    }

    /**
     * Lists people from direct chats whose name matches, under type 111.
     */
    fun startSearchMatrixUsers(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val contacts = searchMatrixUsers(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            appendContactBeans(resultList, contacts, 111)
            contactItems.postValue(resultList)
        }
    }

    /**
     * Lists organisation users under type 333.
     */
    fun startSearchOrgUsers(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val contacts = searchOrgUsers(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            appendContactBeans(resultList, contacts, 333)
            contactItems.postValue(resultList)
        }
    }

    /**
     * Lists joined group rooms under type 444, with no cap on the count.
     */
    fun startSearchRooms(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val contacts = searchRooms(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            appendRoomBeans(resultList, contacts, 444)
            contactItems.postValue(resultList)
        }
    }

    /**
     * Lists every room returned by the chat record search under type 555.
     */
    fun startSearchRecords(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val result = searchChatRecords(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            // Needed because appendRoomBeans adds a gap even for a null or empty list; with this
            // check a failed or empty search posts an empty list instead of a single gap item.
            if (!result.isNullOrEmpty()) {
                appendRoomBeans(resultList, result, 555)
            }
            contactItems.postValue(resultList)
        }
    }

    /**
     * Lists local contacts under type 222.
     */
    fun startSearchContacts(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val contacts = searchContacts(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            appendContactBeans(resultList, contacts, 222)
            contactItems.postValue(resultList)
        }
    }

    /**
     * Adds a capped section: more than three results show only the first three plus a footer. For
     * example, 5 results add header, 3 items, footer and gap (6 items), while 2 results add
     * header, 2 items and gap. Null or empty input adds nothing.
     */
    internal fun appendRoomItems(items: MutableList<ChatSearchAdapter.ChatItem>, result: List<SearchData>?, type: Int) {
        if (!result.isNullOrEmpty()) {
            if (result.size > 3) {
                items.add(ChatSearchAdapter.HeaderItem(666, type))
                for (index in 0..2) {
                    items.add(ChatSearchAdapter.SearchContentItem(888, type, result[index]))
                }
                items.add(ChatSearchAdapter.FooterItem(777, type))
            } else {
                items.add(ChatSearchAdapter.HeaderItem(666, type))
                for (item in result) {
                    items.add(ChatSearchAdapter.SearchContentItem(888, type, item))
                }
            }
            items.add(ChatSearchAdapter.GapItem(999, type))
        }
    }

    /**
     * Same capping rule as appendRoomItems, but it wraps display beans in DisplayContentItem
     * instead of SearchContentItem.
     */
    internal fun appendContactItems(items: MutableList<ChatSearchAdapter.ChatItem>, result: List<IDisplayBean>?, type: Int) {
        if (!result.isNullOrEmpty()) {
            if (result.size > 3) {
                items.add(ChatSearchAdapter.HeaderItem(666, type))
                for (index in 0..2) {
                    items.add(ChatSearchAdapter.DisplayContentItem(888, type, result[index]))
                }
                items.add(ChatSearchAdapter.FooterItem(777, type))
            } else {
                items.add(ChatSearchAdapter.HeaderItem(666, type))
                for (item in result) {
                    items.add(ChatSearchAdapter.DisplayContentItem(888, type, item))
                }
            }
            items.add(ChatSearchAdapter.GapItem(999, type))
        }
    }

    /**
     * Adds every result without a cap. The gap item sits outside the emptiness check, so an empty
     * result still adds exactly one gap item.
     */
    internal fun appendContactBeans(items: MutableList<ChatSearchAdapter.ChatItem>, result: List<IDisplayBean>, type: Int) {
        if (result.isNotEmpty()) {
            items.add(ChatSearchAdapter.HeaderItem(666, type))
            for (item in result) {
                items.add(ChatSearchAdapter.DisplayContentItem(888, type, item))
            }
        }
        items.add(ChatSearchAdapter.GapItem(999, type))
    }

    /**
     * Room counterpart of appendContactBeans: all results, no footer, and a gap item even when the
     * input is null or empty.
     */
    internal fun appendRoomBeans(items: MutableList<ChatSearchAdapter.ChatItem>, result: List<SearchData>?, type: Int) {
        if (!result.isNullOrEmpty()) {
            items.add(ChatSearchAdapter.HeaderItem(666, type))
            for (item in result) {
                items.add(ChatSearchAdapter.SearchContentItem(888, type, item))
            }
        }
        items.add(ChatSearchAdapter.GapItem(999, type))
    }

    /**
     * Wraps each repository match in a SearchContactsBean, taking the avatar from the Matrix user
     * cache. The avatar is null when the session has no user for that id.
     */
    internal fun searchContacts(keys: String): List<IDisplayBean> {
        val contactSearchResults = mutableListOf<IDisplayBean>()
        val contacts = ContactsRepository.getInstance().search(keys)
        for (item in contacts) {
            val user = matrixClient.getUser(item.matrixId)
            val userInfo = SearchContactsBean(item).apply {
                avatarUrl = user?.avatarUrl
            }
            contactSearchResults.add(userInfo)
        }
        return contactSearchResults
    }

    /**
     * Only entries that are SearchUserBean instances are kept; any other kind returned by the user
     * store is dropped. The bean itself gets its avatarUrl overwritten.
     */
    internal fun searchOrgUsers(keys: String): List<IDisplayBean> {
        val orgUserResults = mutableListOf<IDisplayBean>()
        val users = UserStoreHelper.searchUsersInListAndDepartment(keys, 100, null, null, true)
        if (!users.isNullOrEmpty()) {
            for (user in users) {
                if (user is SearchUserBean) {
                    val matrixId = user.matrixId
                    // 优先使用 matrix 用户头像，为空时使用本地保存的头像
                    val avatar = matrixClient.getUser(matrixId)?.avatarUrl
                    // takeIf turns an empty Matrix avatar into null, so an empty string falls
                    // through to the DAO avatar just as a missing one does.
                    user.avatarUrl = avatar?.takeIf { it.isNotEmpty() } ?: contactsDao.getContact(matrixId)?.avatarUrl
                    orgUserResults.add(user)
                }
            }
        }
        return orgUserResults
    }

    /**
     * Keeps joined rooms that are not direct chats and whose display name contains the keys,
     * ignoring case. They are ordered with EventOrderComparator and returned as SearchData with
     * the fourth argument 1, not enabled and not selected.
     */
    internal fun searchRooms(keys: String): List<SearchData> {
        val request = roomSummaryQueryParams(JoinedRoomsFilter)
        val rooms = matrixClient.getRoomSummaries(request)
        val roomSearchResults = mutableListOf<SearchData>()
        val groupRooms = mutableListOf<RoomSummary>()
        for (room in rooms) {
            if (!room.isDirect && room.displayName.contains(keys, ignoreCase = true)) {
                groupRooms.add(room)
            }
        }
        groupRooms.sortWith(EventOrderComparator())

        for (item in groupRooms) {
            val result = SearchData(item.displayName, null, item.avatarUrl, 1, item.roomId, false)
            result.enabled = false
            result.selected = false
            roomSearchResults.add(result)
        }
        return roomSearchResults
    }

    /**
     * Asks the search service for per-room match counts of CHAT messages whose body matches keys.
     * It returns null when the response is not a success or has no rooms object, and an empty list
     * when there are no results. If the call throws, the error goes to chatRecordsError and
     * whatever was collected is returned.
     */
    suspend fun searchChatRecords(keys: String): List<SearchData>? {
        val chatRecordResults = mutableListOf<SearchData>()
        val filters = mutableListOf<Filter>().apply {
            val bodyFilter = Filter("body", null, keys)
            val typeFilter = Filter("type", null, "CHAT")
            add(bodyFilter)
            add(typeFilter)
        }
        val groupFilters = listOf(GroupFilter(filters))
        val body = SearchGroupCountInput(0, groupFilters)
        try {
            val result = SearchService.getSearchService().searchGroupCount(body)
            if (!result.isSuccess) {
                return null
            }
            if (result.obj?.rooms == null) {
                return null
            }

            val rooms = result.obj?.rooms
            if (rooms?.results.isNullOrEmpty()) {
                return chatRecordResults
            }

            // The isNullOrEmpty check above returned early, so rooms and its results are both
            // non-null here.
            for (item in rooms!!.results!!) {
                val roomId = item.roomId
                if (roomId.isNullOrEmpty()) {
                    continue
                }
                // Results for rooms this session cannot resolve locally, or that have no summary,
                // are skipped rather than shown with blank data.
                val room = matrixClient.getRoom(roomId) ?: continue

                val roomSum = room.roomSummary() ?: continue

                var title = ""
                var avatar: String? = roomSum.avatarUrl

                // A direct room takes its title and avatar from its first hero. If that user is
                // not cached, the title stays empty and the room summary's avatar is kept.
                if (roomSum.isDirect && roomSum.heroes.isNotEmpty()){
                    val user = matrixClient.getUser(roomSum.heroes[0])
                    if (user != null) {
                        title = getContactName(user.displayName, user.userId) ?: ""
                        avatar = user.avatarUrl
                    }
                } else {
                    title = roomSum.displayName
                }

                var summary: String?
                var targetId: String? = null

                // With exactly one hit and its event present, the summary is that event's rendered
                // text and targetId points at it. For example, keywordCount 4 instead formats the
                // count into the search_message_record string and leaves targetId null.
                if (item.keywordCount == 1 && item.firstChat != null && item.firstChat!!.event != null) {
                    // If the room service cannot be resolved, summary is null for single-hit
                    // rooms.
                    summary = roomService?.renderEventText(
                        AppGlobals.appContext,
                        item.firstChat!!.event!!
                    )
                    targetId = item.firstChat!!.event!!.eventId

                } else {
                    summary = String.format(
                        AppGlobals.appContext.getString(R.string.search_message_record), item.keywordCount
                    )
                }
                if (title.isNullOrEmpty()) {
                    title = ""
                }
                // The response-level more flag, defaulting to false, is copied onto every item;
                // the fourth argument 2 separates these from the room entries built in
                // searchRooms.
                val searchData = SearchData(title,summary, avatar, 2,item.roomId,rooms.more ?: false,
                    item.keywordCount,targetId)
                // Only direct-chat records are enabled, unlike searchRooms where every entry is
                // disabled.
                searchData.enabled = roomSum.isDirect
                chatRecordResults.add(searchData)
            }

            return chatRecordResults
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled search Job stops quietly instead of being
            // reported through chatRecordsError.
            if (e is CancellationException) throw e
            chatRecordsError.postValue(e)
        }
        return chatRecordResults

    }

    /**
     * Resolved on first use through the router path; the safe cast gives null if the path yields
     * nothing of type EachChatRoomService.
     */
    private val roomService: EachChatRoomService? by lazy { ARouter.getInstance().build("/room/service").navigation() as? EachChatRoomService }

    /**
     * Resolved separately from roomService from the same router path; used only by
     * startDirectChat.
     */
    private val callService: EachChatRoomService? by lazy { ARouter.getInstance().build("/room/service").navigation() as? EachChatRoomService }

    /**
     * Uses setValue on error, so it must be called on the main thread. The outcome is delivered
     * through RoomOpenCallback, which receives this view model.
     */
    fun startDirectChat(matrixId: String?) {
        val service = callService
        if (service == null) {
            error.setValue(Throwable("service is null"))
            return
        }
        service.startDirectChat(matrixId, false, RoomOpenCallback(this))
    }

    /**
     * Holds the single user found by searchMatrixUser or the email/phone lookup; null signals a
     * failed lookup in searchMatrixUser.
     */
    val contact = MutableLiveData<ContactsDisplayBean?>()

    /**
     * 根据完整的 matrix id 查询用户
     */
    fun searchMatrixUser(matrixId: String?) {
        // A null or blank id returns before loading is touched, so no spinner is shown for it.
        if (matrixId.isNullOrBlank()) {
            return
        }
        // setValue here means this method must be called from the main thread.
        loading.setValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // suspendCoroutine suspends until ResumeCallback resumes the continuation with the
                // profile map; a failure delivered that way reaches the catch below.
                val profile = suspendCoroutine<Map<String, Any?>> {
                    matrixClient.getProfile(matrixId, ResumeCallback(it as kotlin.coroutines.Continuation<Any?>))
                }
                // The keys are the Matrix profile fields; a missing or non-string value becomes
                // null.
                val displayName = profile["displayname"] as? String
                val avatar = profile["avatar_url"] as? String

                val user = ContactsDisplayBean()
                user.displayName = displayName
                // The raw avatar value from the profile is converted by MxcUrlResolver before it
                // is stored on the bean.
                user.avatarUrl = MxcUrlResolver.resolveMxc(avatar)
                user.matrixId = matrixId

                val context = AppGlobals.appContext

                val contact = AppDatabase.getDatabase(context).getContactDao().getByMatrixId(matrixId)
                // The contact and organisation overrides are applied in order, so when both exist
                // and both features are enabled the organisation title and name win.
                if (contact != null && AppConfig.isContactsEnabled()) {
                    user.title = contact.title
                    user.displayName = contact.displayName
                }
                val org = UserStoreHelper.getBasicUserByMatrixId(matrixId)
                if (org != null && AppConfig.isOrganizationEnabled()) {
                    user.title = org.title
                    user.displayName = org.displayName
                }

                loading.postValue(false)
                this@ChatSearchViewModel.contact.postValue(user)
            } catch (t: Throwable) {
                loading.postValue(false)
                contact.postValue(null)
                t.printStackTrace()
            }
        }
    }

    // 根据邮箱号码来查询
    fun searchMatrixUserByEmailOrPhone(string: String?) {
        // Blank input returns without setting loading.
        if (string.isNullOrBlank()) {
            return
        }
        loading.setValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 如果包含@，则为邮箱，否则为手机号
                val data = mutableListOf<ThreePid>()
                // The raw string is used unchanged as the email address or phone number.
                if (string.contains("@")) {
                    val email = ThreePid.Email(string)
                    data.add(email)
                } else {
                    val phone = ThreePid.Msisdn(string)
                    data.add(phone)
                }

                // The lookup result goes to ContactSearchCallback, which gets this view model and
                // the original input; on success this method does not reset loading itself.
                matrixClient.identityService().lookUp(
                    data,
                    ContactSearchCallback(this@ChatSearchViewModel, string)
                )
            } catch (t: Throwable) {
                // This catch covers only exceptions thrown while the lookup is being built and
                // started.
                contact.setValue(null)
                t.printStackTrace()
            }
        }
    }

    /**
     * Collects direct rooms that have at least one hero and resolves the first hero of each. A
     * hero is kept only if the organisation store or local contacts know them and their display
     * name contains the keys. Each match becomes a SearchUserBean carrying the Matrix avatar,
     * contact id, remark name and company and department.
     */
    internal fun searchMatrixUsers(keys: String): List<IDisplayBean> {
        val request = roomSummaryQueryParams(JoinedRoomsFilter)
        val rooms = matrixClient.getRoomSummaries(request)
        val searchUserResults = mutableListOf<IDisplayBean>()
        val directRooms = mutableListOf<RoomSummary>()
        for (room in rooms) {
            if (room.isDirect && room.heroes.isNotEmpty()) {
                directRooms.add(room)
            }
        }
        // Duplicates are removed before sorting, so among rooms with the same hero list the one
        // kept is the first in getRoomSummaries order, not the first by the comparator.
        val sortedRooms = directRooms.distinctBy {
            it.heroes
        }.sortedWith(EventOrderComparator())
        for (room in sortedRooms) {
            // Heroes the session has no user for are skipped.
            val member = matrixClient.getUser(room.heroes[0]) ?: continue
            var user: User? = UserStoreHelper.getBasicUserByMatrixId(member.userId)
            val context = AppGlobals.appContext
            val contact = AppDatabase.getDatabase(context).getContactDao().getByMatrixId(member.userId)
            // The organisation record is preferred; the local contact is converted to a User only
            // when none exists, and heroes known to neither are skipped.
            if (user == null) user = contact?.toDisplayBean()?.toUser()
            if (user != null && user.displayName.contains(keys, ignoreCase = true)) {
                val bean =
                    SearchUserBean(user, keys).apply {
                        avatarUrl = member.avatarUrl
                        contactId = contact?.id
                        remarkName = contact?.displayName
                        companyAndDepartment = getCompanyAndDepartment(user.matrixId)
                    }
                searchUserResults.add(bean)
            }
        }
        return searchUserResults
    }

}
