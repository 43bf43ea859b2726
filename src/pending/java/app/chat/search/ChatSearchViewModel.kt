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

import ai.ralnerel.eachchat.android.base.BaseModule
import app.chat.client.android.base.R
import app.backup.prefs.AppConfig
import app.glide.MxcUrlResolver
import app.contacts.store.UserStoreHelper
import app.util.EventOrderComparator
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import app.chat.client.android.common.getCompanyAndDepartment
import app.chat.client.android.common.getContactName
import app.crypto.keyshare.SessionManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams

class ChatSearchViewModel: BaseViewModel() {

    /**
     * Creating this view model requires a current session; with none, the !! throws.
     */
    var matrixClient: Session = SessionManager.getOrCreate(BaseModule.getContext()).getCurrentSession()!!
    private val contactsDao = AppDatabase.getDatabase(BaseModule.getContext()).getUrlDao()
    var keyword: String = ""

    val contactItems = MutableLiveData<List<ChatSearchAdapter.ChatItem>>()
    val roomItems = MutableLiveData<List<ChatSearchAdapter.ChatItem>>()

    /**
     * These result lists are returned by the search functions as the same instances, so each call
     * clears and refills them. Callers copy items into a fresh list before posting.
     */
    private val searchUserResults = mutableListOf<IDisplayBean>()
    private val contactSearchResults = mutableListOf<IDisplayBean>()
    private val orgUserResults = mutableListOf<IDisplayBean>()
    private val roomSearchResults = mutableListOf<SearchData>()
    private val chatRecordResults = mutableListOf<SearchData>()
    val error2 = MutableLiveData<Throwable?>()

    /**
     * Returns the job so the caller can cancel it. Contacts and rooms are posted to roomItems
     * first, so local results show without waiting on the network search for chat records, which
     * goes to contactItems.
     */
    fun startSearchAll(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            val contacts = searchContacts(keyword)
            if (contacts.isNotEmpty()) {
                // Every section keeps the same shape: header 666, content rows 888, an optional
                // footer 777, then gap 999.
                resultList.add(ChatSearchAdapter.HeaderItem(666, 1))
                for (item in contacts) {
                    resultList.add(ChatSearchAdapter.ContactsContentItem(888, 1, item))
                }
                resultList.add(ChatSearchAdapter.GapItem(999, 1))
            }
            val rooms = searchRooms(keyword)
            if (rooms.isNotEmpty()) {
                resultList.add(ChatSearchAdapter.HeaderItem(666, 2))
                for (item in rooms) {
                    resultList.add(ChatSearchAdapter.SearchContentItem(888, 2, item))
                }
                resultList.add(ChatSearchAdapter.GapItem(999, 2))
            }
            roomItems.postValue(resultList)

            val result = mutableListOf<ChatSearchAdapter.ChatItem>()
            val chatRecords = searchChatRecords(keyword)
            appendRoomItems(result, chatRecords, 3)
            contactItems.postValue(result)
        }
    }

    fun startSearchMatrixUsers(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val contacts = searchMatrixUsers(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            appendContactBeans(resultList, contacts, 1)
            contactItems.postValue(resultList)
        }
    }

    fun startSearchOrgUsers(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val contacts = searchOrgUsers(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            appendContactBeans(resultList, contacts, 2)
            contactItems.postValue(resultList)
        }
    }

    fun startSearchRooms(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val contacts = searchRooms(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            appendRoomBeans(resultList, contacts, 3)
            contactItems.postValue(resultList)
        }
    }

    fun startSearchRecords(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val result = searchChatRecords(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            // Null and empty results both post an empty list, without even a gap item.
            if (!result.isNullOrEmpty()) {
                appendRoomBeans(resultList, result, 4)
            }
            contactItems.postValue(resultList)
        }
    }

    fun startSearchContacts(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(context = Dispatchers.IO) {
            val contacts = searchContacts(keyword)
            val resultList = mutableListOf<ChatSearchAdapter.ChatItem>()
            appendContactBeans(resultList, contacts, 5)
            contactItems.postValue(resultList)
        }
    }

    /**
     * More than three results show only the first three plus a footer; for example, 5 results give
     * header, 3 rows, footer and gap, which is 6 items. Three or fewer show all rows with no
     * footer. Null or empty adds nothing.
     */
    private fun appendRoomItems(items: MutableList<ChatSearchAdapter.ChatItem>, result: List<SearchData>?, type: Int) {
        if (!result.isNullOrEmpty()) {
            if (result.size > 3) {
                items.add(ChatSearchAdapter.HeaderItem(666, type))
                for (index in 0..2) {
                    items.add(ChatSearchAdapter.SearchContentItem(888, type, result[index]))
                }
                items.add(ChatSearchAdapter.FooterItem2(777, type))
            } else {
                items.add(ChatSearchAdapter.HeaderItem(666, type))
                for (item in result) {
                    items.add(ChatSearchAdapter.SearchContentItem(888, type, item))
                }
            }
            items.add(ChatSearchAdapter.GapItem(999, type))
        }
    }

    private fun appendContactItems(items: MutableList<ChatSearchAdapter.ChatItem>, result: List<IDisplayBean>?, type: Int) {
        if (!result.isNullOrEmpty()) {
            if (result.size > 3) {
                items.add(ChatSearchAdapter.HeaderItem(666, type))
                for (index in 0..2) {
                    items.add(ChatSearchAdapter.DisplayContentItem(888, type, result[index]))
                }
                items.add(ChatSearchAdapter.FooterItem2(777, type))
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
     * Unlike appendRoomItems, nothing is trimmed and the gap is added even for an empty result, so
     * an empty list yields a lone gap item.
     */
    private fun appendContactBeans(items: MutableList<ChatSearchAdapter.ChatItem>, result: List<IDisplayBean>, type: Int) {
        if (result.isNotEmpty()) {
            items.add(ChatSearchAdapter.HeaderItem(666, type))
            for (item in result) {
                items.add(ChatSearchAdapter.DisplayContentItem(888, type, item))
            }
        }
        items.add(ChatSearchAdapter.GapItem(999, type))
    }

    /**
     * Null or empty adds only the gap item.
     */
    private fun appendRoomBeans(items: MutableList<ChatSearchAdapter.ChatItem>, result: List<SearchData>?, type: Int) {
        if (!result.isNullOrEmpty()) {
            items.add(ChatSearchAdapter.HeaderItem(666, type))
            for (item in result) {
                items.add(ChatSearchAdapter.SearchContentItem(888, type, item))
            }
        }
        items.add(ChatSearchAdapter.GapItem(999, type))
    }

    private fun searchContacts(keys: String): List<IDisplayBean> {
        contactSearchResults.clear()
        val contacts = ContactsRepository.getInstance().search(keys)
        for (item in contacts) {
            val user = matrixClient.a(item.matrixId)
            val userInfo = SearchContactsBean(item).apply {
                avatarUrl = user?.a()
            }
            contactSearchResults.add(userInfo)
        }
        return contactSearchResults
    }

    private fun searchOrgUsers(keys: String): List<IDisplayBean> {
        orgUserResults.clear()
        // Only SearchUserBean entries are kept; any other result type is dropped.
        val users = UserStoreHelper.searchUsersInListAndDepartment(keys, 100, null, null, true)
        if (!users.isNullOrEmpty()) {
            for (user in users) {
                if (user is SearchUserBean) {
                    val matrixId = user.matrixId
                    // 优先使用 matrix 用户头像，为空时使用本地保存的头像
                    val avatar = matrixClient.a(matrixId)?.a()
                    // An empty avatar string from the session counts as missing and also falls
                    // back to the stored contact.
                    user.avatarUrl = avatar?.takeIf { it.isNotEmpty() } ?: contactsDao.getContact(matrixId)?.avatarUrl
                    orgUserResults.add(user)
                }
            }
        }
        return orgUserResults
    }

    private fun searchRooms(keys: String): List<SearchData> {
        val request = RoomSummaryQueryParams.a(JoinedRoomsFilterCopy)
        val rooms = matrixClient.c(request)
        roomSearchResults.clear()
        val groupRooms = mutableListOf<RoomSummary>()
        for (room in rooms) {
            // Rooms where p() is true are left out. Matching on c() ignores case, and an empty
            // keyword matches every room.
            if (!room.p() && room.c().contains(keys, ignoreCase = true)) {
                groupRooms.add(room)
            }
        }
        groupRooms.sortWith(EventOrderComparator())

        for (item in groupRooms) {
            // The room list uses 1 here, while chat records use 2.
            val result = SearchData(item.c(), null, item.a(), 1, item.l(), false)
            result.setEnabled(false)
            result.setSelected(false)
            roomSearchResults.add(result)
        }
        return roomSearchResults
    }

    suspend fun searchChatRecords(keys: String): List<SearchData>? {
        chatRecordResults.clear()
        val filters = mutableListOf<Filter>().apply {
            val bodyFilter = Filter("body", null, keys)
            val typeFilter = Filter("type", null, "CHAT")
            add(bodyFilter)
            add(typeFilter)
        }
        val groupFilters = listOf(GroupFilter(filters))
        val body = SearchGroupCountInput(0, groupFilters)
        try {
            val result = SearchService.getInstance().searchGroupCount(body)
            // A failed request or a missing rooms object returns null, but an empty results list
            // returns an empty list. Callers must handle both.
            if (!result.isSuccess) {
                return null
            }
            if (result.obj?.getRooms() == null) {
                return null
            }

            val rooms = result.obj?.getRooms()
            // Null rooms also take this branch, so the !! below is reached only with non-empty
            // results.
            if (rooms?.getResults().isNullOrEmpty()) {
                return chatRecordResults
            }

            for (item in rooms!!.getResults()!!) {
                val roomId = item.getRoomId()
                if (roomId.isNullOrEmpty()) {
                    continue
                }
                // Records whose room id, room or room summary is missing are skipped silently.
                val room = matrixClient.b(roomId) ?: continue

                val roomSum = room.b() ?: continue

                var title = ""
                var avatar = roomSum.a()

                // When p() holds, title and avatar come from the first j() member. If that user is
                // not found, the title stays empty and the room avatar is kept.
                if (roomSum.p() && roomSum.j().isNotEmpty()){
                    val user = matrixClient.a(roomSum.j()[0])
                    if (user != null) {
                        title = getContactName(user.b(), user.d())
                        avatar = user.a()
                    }
                } else {
                    title = roomSum.c()
                }

                var summary: String?
                var targetId: String? = null

                // Only a single hit with a known event gets an event summary and a target id to
                // jump to. Any other count gets the formatted count text and a null targetId.
                if (item.getKeywordCount() == 1 && item.getFirstChat() != null && item.getFirstChat()!!.getEvent() != null) {
                    summary = roomService?.getEventSummary(
                        BaseModule.getContext(),
                        item.getFirstChat()!!.getEvent()!!
                    )
                    targetId = item.getFirstChat()!!.getEvent()!!.e()

                } else {
                    summary = String.format(
                        BaseModule.getContext().getString(R.string.search_message_record), item.getKeywordCount()
                    )
                }
                if (title.isNullOrEmpty()) {
                    title = ""
                }
                // The same getMore() flag is copied onto every record in this batch.
                val searchData = SearchData(title,summary, avatar, 2,item.getRoomId(),rooms.getMore() ?: false,
                    item.getKeywordCount(),targetId)
                searchData.setEnabled(roomSum.p())
                chatRecordResults.add(searchData)
            }

            return chatRecordResults
        } catch (e: Throwable) {
            // On failure, any records already added are still returned alongside the posted error.
            error2.setValue(e)
        }
        return chatRecordResults

    }

    private val roomService: EachChatRoomService? by lazy { (BaseModule.getService(
        app.router.Router.SERVICE.ROOM) as? EachChatRoomService) }

    private val callService: EachChatRoomService? by lazy { (BaseModule.getService(
        app.router.Router.SERVICE.CALL) as EachChatRoomService) }

    fun startDirectChat(matrixId: String?) {
        val service = callService
        if (service == null) {
            error.setValue(Throwable("service is null"))
            return
        }
        service.openDirectChat(matrixId, false, DirectChatCallback(this))
    }

    val contact = MutableLiveData<ContactsDisplayBean?>()

    /**
     * 根据完整的 matrix id 查询用户
     */
    fun searchMatrixUser(matrixId: String?) {
        // A null or blank id returns at once, without changing loading.
        if (matrixId.isNullOrBlank()) {
            return
        }
        loading.setValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This turns the callback API into a suspending call. It throws here if the
                // callback reports a failure, which lands in the catch below.
                val profile = suspendCoroutine<Map<String, Any?>> {
                    matrixClient.a(matrixId, ResumeCallback(it))
                }
                val displayName = profile["displayname"] as? String
                val avatar = profile["avatar_url"] as? String

                val user = ContactsDisplayBean()
                user.displayName = displayName
                user.avatarUrl = MxcUrlResolver.resolveMxc(avatar)
                user.matrixId = matrixId

                val context = BaseModule.getContext()

                val contact = AppDatabase.getDatabase(context).getContactDao().getContact(matrixId)
                // The contact entry overrides the profile name only when contacts are enabled.
                if (contact != null && AppConfig.isContactsEnabled()) {
                    user.title = contact.title
                    user.displayName = contact.displayName
                }
                val org = UserStoreHelper.getBasicUserByMatrixId(matrixId)
                // The organization entry is applied last, so it wins over the contact entry when
                // both are present and enabled.
                if (org != null && AppConfig.isOrganizationEnabled()) {
                    user.title = org.title
                    user.displayName = org.displayName
                }

                loading.setValue(false)
                this@ChatSearchViewModel.contact.setValue(user)
            } catch (t: Throwable) {
                loading.setValue(false)
                contact.setValue(null)
                t.printStackTrace()
            }
        }
    }

    // 根据邮箱号码来查询
    fun searchMatrixUserByEmailOrPhone(string: String?) {
        if (string.isNullOrBlank()) {
            return
        }
        loading.setValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 如果包含@，则为邮箱，否则为手机号
                val data = mutableListOf<ThreePid>()
                // Any "@" at all selects the email lookup, so nothing else about the string is
                // checked.
                if (string.contains("@")) {
                    val email = ThreePid.a_2(string)
                    data.add(email)
                } else {
                    val phone = ThreePid.b_2(string)
                    data.add(phone)
                }

                // Results arrive through ContactSearchCallback, not through this coroutine.
                matrixClient.c().b(
                    data,
                    ContactSearchCallback(this@ChatSearchViewModel)
                )
            } catch (t: Throwable) {
                contact.setValue(null)
                t.printStackTrace()
            }
        }
    }

    private fun searchMatrixUsers(keys: String): List<IDisplayBean> {
        val request = RoomSummaryQueryParams.a(JoinedRoomsFilter)
        val rooms = matrixClient.c(request)
        searchUserResults.clear()
        val directRooms = mutableListOf<RoomSummary>()
        for (room in rooms) {
            if (room.p() && room.j().isNotEmpty()) {
                directRooms.add(room)
            }
        }
        // Rooms with identical j() lists collapse to the first one found, before sorting.
        val sortedRooms = directRooms.distinctBy {
            it.j()
        }.sortedWith(EventOrderComparator())
        for (room in sortedRooms) {
            val member = matrixClient.a(room.j()[0]) ?: continue
            // The organization user is preferred, and the stored contact is the fallback.
            var user: User? = UserStoreHelper.getBasicUserByMatrixId(member.d())
            val context = BaseModule.getContext()
            val contact = AppDatabase.getDatabase(context).getContactDao().getContact(member.d())
            if (user == null) user = contact?.toContactsDisplayBean()?.toUser()
            // Only the chosen user's display name is matched, ignoring case. An empty keyword
            // matches every user found.
            if (user != null && user.displayName.contains(keys, ignoreCase = true)) {
                val bean =
                    SearchUserBean(user, keys).apply {
                        avatarUrl = member.a()
                        contactId = contact?.contactId
                        remarkName = contact?.remarkName
                        companyAndDepartment = getCompanyAndDepartment(user.matrixId)
                    }
                searchUserResults.add(bean)
            }
        }
        return searchUserResults
    }

}
