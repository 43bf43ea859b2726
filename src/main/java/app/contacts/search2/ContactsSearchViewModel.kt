/*
 * Runs contact searches on the IO dispatcher and turns their results into flat adapter item lists
 * that are published through LiveData. Each search entry point starts parallel async lookups over
 * direct-chat partners, local contacts, the org user store, the department store and joined group
 * rooms. It then awaits them in a fixed order, so sections always appear in that order, and posts
 * the whole list once. Every lookup refills its own backing list under that list's lock and
 * returns a copy, and buildSectionItems later reads snapshots of those lists to show one section
 * in full on secondaryItems. Separate entry points resolve a single user by Matrix ID, or by email
 * or phone, and toggle loading around the request.
 */
package app.contacts.search2

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.store.helper.bean.SearchUserBean
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.search.adapter.ContactsSearchAdapter
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactMatrixUserDao
import app.contacts.dao.ContactsRepository
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.crypto.keyshare.SessionManager
import app.glide.MxcUrlResolver
import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import app.util.EventOrderComparator
import app.util.TextChecks
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.identity.ThreePid
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams
import app.contact.group.RoomListDisplay
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.Membership

class ContactsSearchViewModel : BaseViewModel() {

    private var keyword: String = ""
    /**
     * Taken once when the view model is built; the non-null assertion makes construction throw if
     * there is no current session.
     */
    var session: Session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
        private set
    /**
     * Receives the single profile built by searchMatrixUser, or null when that lookup throws.
     */
    val matchedUser = MutableLiveData<ContactsDisplayBean>()
    /**
     * Receives the complete item list of a search entry point, posted once when all of that
     * search's lookups have finished.
     */
    val resultItems = MutableLiveData<MutableList<ContactsSearchAdapter.Item>>()

    /**
     * Receives the expanded one-section list from buildSectionItems, and only when that section
     * has results.
     */
    public val secondaryItems = MutableLiveData<MutableList<ContactsSearchAdapter.Item>>()

    /**
     * Each search clears and refills one of these lists under its lock and returns a copy, so a list
     * holds only the latest search's full results; buildSectionItems reads them later to expand a
     * section.
     */
    private val userResults = ArrayList<IDisplayBean>()
    private val contactResults = ArrayList<IDisplayBean>()
    private val matrixUserResults = ArrayList<IDisplayBean>()
    private val departmentResults = ArrayList<IDisplayBean>()
    private val groupResults = ArrayList<IDisplayBean>()
    /**
     * Used by searchMatrixUsers as the fallback source of avatar URLs when the session user has
     * none.
     */
    private val contactsDao: ContactMatrixUserDao = AppDatabase.getDatabase(AppGlobals.getAppContext()).getUrlDao()
    /**
     * Looked up by route path through ARouter on first access and cached after that; the cast
     * throws if the route yields another type.
     */
    val roomService: EachChatRoomService by lazy {
        ARouter.getInstance().build("/room/service").navigation() as EachChatRoomService
    }

    /**
     * All enabled lookups are started with async inside the launched scope, so they run
     * concurrently on the IO dispatcher. The direct-chat lookup always runs, while the contacts,
     * org and group lookups depend on their AppConfig flags and stay null when off. The returned
     * Job lets the caller cancel a search.
     */
    fun search(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(Dispatchers.IO) {
            val ret = ArrayList<ContactsSearchAdapter.Item>()
            val userResultsDeferred = async { searchUsersInRooms(keyword) }
            val allContactsResultDeferred =
                if (AppConfig.isContactsSearchEnabled()) async {
                    searchLocalContacts(
                        keyword
                    )
                } else null
            val allMatrixUserResultsDeferred =
                if (AppConfig.isOrgSearchEnabled()) async { searchMatrixUsers(keyword) } else null
            val departmentResultsDeferred =
                if (AppConfig.isOrgSearchEnabled()) async {
                    searchDepartmentStore(
                        keyword
                    )
                } else null
            val groupResultsDeferred =
                if (AppConfig.isGroupSearchEnabled()) async { searchRooms(keyword) } else null

            // 添加用户结果部分（最多显示3个，不足3个全部显示）
            val userBeans = userResultsDeferred.await()
            // Sections follow the await order, not completion order: users, contacts, org users,
            // departments, groups. A section with no results adds nothing at all.
            appendTruncatedSection(ret, userBeans.toMutableList(), 111)

            // 添加通讯录结果部分（最多显示3个，不足3个全部显示）
            allContactsResultDeferred?.let { deferred ->
                val contactBeans = deferred.await()
                appendTruncatedSection(ret, contactBeans.toMutableList(), 222)
            }

            // 添加组织架构结果部分（最多显示3个，不足3个全部显示）
            allMatrixUserResultsDeferred?.let { deferred ->
                val matrixUserBeans = deferred.await()
                appendTruncatedSection(ret, matrixUserBeans.toMutableList(), 333)
            }

            // 添加部门结果部分（最多显示3个，不足3个全部显示）
            departmentResultsDeferred?.let { deferred ->
                val departmentBeans = deferred.await()
                appendTruncatedSection(ret, departmentBeans.toMutableList(), 444)
            }

            // 添加群组聊天结果部分（最多显示3个，不足3个全部显示）
            groupResultsDeferred?.let { deferred ->
                val groupBeans = deferred.await()
                appendTruncatedSection(ret, groupBeans.toMutableList(), 999)
            }
            // The placeholder is added only when every section came back empty and the keyword is
            // an email, a phone number, or passes the ThreePid.a check; it carries the raw keyword.
            val kwIsValid = TextChecks.isEmail(keyword) || TextChecks.isPhone(keyword) || org.matrix.android.sdk.api.MatrixPatterns.isUserId(keyword)
            // For example, an email keyword with no hits anywhere produces a one-item list, while
            // a plain name with no hits produces an empty list that is still posted.
            if (ret.size == 0 && kwIsValid) {
                ret.add(ContactsSearchAdapter.EmptyItem(1010,keyword))
            }
            // 一次性更新UI
            resultItems.postValue(ret)
        }
    }

    /**
     * Org-only variant that runs the org user and department lookups concurrently, regardless of
     * the AppConfig flags, and shows each one as a truncated section.
     */
    fun searchInOrganizationJob(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(Dispatchers.IO) {
            val ret = ArrayList<ContactsSearchAdapter.Item>()
            val matrixUserResultsDeferred = async { searchMatrixUsers(keyword) }
            val departmentResultsDeferred = async { searchDepartmentStore(keyword) }

            appendTruncatedSection(ret, matrixUserResultsDeferred.await().toMutableList(), 333)
            appendTruncatedSection(ret, departmentResultsDeferred.await().toMutableList(), 444)

            // 一次性更新UI
            resultItems.postValue(ret)
        }
    }

    /**
     * Shows every department match without truncation. The full-section path always adds a header
     * and a footer, so an empty result still posts those two items.
     */
    fun searchDepartmentJob(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(Dispatchers.IO) {
            val ret = ArrayList<ContactsSearchAdapter.Item>()
            val departmentResultsDeferred = async { searchDepartmentStore(keyword) }

            appendFullSection(ret, departmentResultsDeferred.await().toMutableList(), 444)

            // 一次性更新UI
            resultItems.postValue(ret)
        }
    }

    /**
     * Shows every matching group room in one full section; as with departments, no matches still
     * yields a header and a footer.
     */
    fun searchContactGroupJob(keyword: String): Job {
        this.keyword = keyword
        return viewModelScope.launch(Dispatchers.IO) {
            val ret = ArrayList<ContactsSearchAdapter.Item>()
            val groupResultsDeferred = async { searchRooms(keyword) }
            appendFullSection(ret, groupResultsDeferred.await().toMutableList(), 999)
            // 一次性更新UI
            resultItems.postValue(ret)
        }
    }

    /**
     * Passes the keyword to the department store with the fixed arguments 100 and null. The lock
     * keeps one call's clear from interleaving with another call's addAll.
     */
    fun searchDepartmentStore(keyword: String): MutableList<IDisplayBean> {
        return synchronized(departmentResults) {
        departmentResults.clear()
        val searchUserBeans = DepartmentStore.searchDepartments(keyword, 100, null)
        departmentResults.addAll(searchUserBeans)

        ArrayList(departmentResults)
        }
    }

    /**
     * The telephone room IDs and the joined room summaries are read before the lock is taken, so
     * these database and session reads do not hold it.
     */
    fun searchRooms(keyword: String): MutableList<IDisplayBean> {
        val telephoneRooms = AppDatabase.getDatabase(AppGlobals.getAppContext()).getTelephoneDao().getRoomIds()
        val qb = roomSummaryQueryParams {
            memberships = listOf<Membership>(Membership.JOIN)
        }
        val rooms = session.getRoomSummaries(qb)
        val users = mutableListOf<RoomSummary>()
        return synchronized(groupResults) {
        groupResults.clear()
        rooms.forEach {
            // Case-insensitive substring match on the room display name; direct chats are excluded
            // here and checked again below.
            if (!it.isDirect && it.displayName.contains(keyword,true)) {
                users.add(it)
            }
        }

        // Sorting happens before the telephone filter, so the results keep EventOrderComparator
        // order.
        users.sortWith(EventOrderComparator())

        users.forEach() {
            // A room is kept only if its ID appears in the telephone DAO list; indexOf scans that
            // list once per candidate room.
            if (telephoneRooms.indexOf(it.roomId) > -1 && !it.isDirect) {
                val user = RoomListDisplay(it.roomId, it.displayName, it.avatarUrl, it.isEncrypted)
                groupResults.add(user)
            }
        }

        ArrayList(groupResults)
        }
    }

    /**
     * Keeps only the SearchUserBean entries returned by the store and drops anything else. Each
     * avatar is the session user's avatar if that is non-empty, otherwise the contact DAO's
     * avatar, otherwise null.
     */
    fun searchMatrixUsers(keyword: String): MutableList<IDisplayBean> {
        return synchronized(matrixUserResults) {
        matrixUserResults.clear()
        val searchUserBeans = UserStoreHelper.searchUsersInList(keyword, 100, null, true)
        // A null or empty store result leaves the list cleared, and an empty copy is returned.
        if (searchUserBeans != null && searchUserBeans.isNotEmpty()) {
            searchUserBeans.forEach { item ->
                if (item is SearchUserBean) {
                    val matrixUser = session.getUser(item.matrixId)
                    var url = matrixUser?.avatarUrl
                    // An empty URL is turned into null so the DAO fallback also runs when the
                    // session reports an empty avatar.
                    if (url.isNullOrEmpty()) {
                        url = null
                    }

                    if (url == null) {
                        val contact = contactsDao.getContact(item.matrixId)
                        url = contact?.avatarUrl
                    }

                    // The store's bean is changed in place before it is added.
                    item.setAvatarUrl(url)
                    matrixUserResults.add(item)
                }
            }
        }
        ArrayList(matrixUserResults)
        }
    }

    /**
     * Wraps each repository match in a SearchContactsBean and takes the avatar from the session
     * user only. The avatar stays null when the session has no such user, because there is no DAO
     * fallback here.
     */
    fun searchLocalContacts(keyword: String): MutableList<IDisplayBean> {
        return synchronized(contactResults) {
        contactResults.clear()
        val searchUserBeans = ContactsRepository.getInstance().search(keyword)

        searchUserBeans.forEach{
            val matrixUser = session.getUser(it.matrixId)
            val item = SearchContactsBean(it)
            item.setAvatarUrl(matrixUser?.avatarUrl)
            contactResults.add(item)
        }

        ArrayList(contactResults)
        }
    }

    /**
     * Finds direct-chat partners whose resolved display name contains the keyword, ignoring case,
     * and returns them as SearchUserBean items in EventOrderComparator order.
     */
    fun searchUsersInRooms(keyword: String): MutableList<IDisplayBean> {
        // 获取所有加入的房间
        val qb = roomSummaryQueryParams {
            memberships = listOf<Membership>(Membership.JOIN)
        }
        val rooms = session.getRoomSummaries(qb)
        return synchronized(userResults) {
        userResults.clear()
        val users = mutableListOf<RoomSummary>()
        rooms.forEach {
            // Direct rooms with no other members are skipped because the first other member ID is
            // read below.
            if (it.isDirect && !it.otherMemberIds.isEmpty()) {
                users.add(it)
            }
        }

        // distinctBy runs before sorting and keys on the whole member list. For each member list
        // it keeps the first room in summary order, so two direct rooms with the same partner give
        // one entry.
        users.distinctBy {
            it.otherMemberIds
        }.sortedWith(EventOrderComparator()).forEach() {
            // Only the first other member is used, and a partner unknown to the session is
            // skipped.
            val roomMember = session.getUser(it.otherMemberIds[0])
            if (roomMember != null) {
                // The org user store is consulted first. The contact DAO entry, converted through
                // its display bean, is used as the user only when the store has none, but its
                // remark and nickname are applied either way.
                var user: User? = UserStoreHelper.getSimpleUserById(roomMember.userId)
                val contact = AppDatabase.getDatabase(AppGlobals.getAppContext()).getContactDao().getByMatrixId(roomMember.userId)
                if (user == null) {
                    val match = contact?.toDisplayBean()?.toUser()
                    user = match
                }

                if (user != null) {
                    val displayName = user.displayName.orEmpty()
                    // Matching is done on the resolved user's name, not the room name. A null name
                    // becomes empty, which matches only an empty keyword.
                    if (displayName.contains(keyword, true)) {
                        val searchUserBean = SearchUserBean(user, keyword)
                        // The avatar comes from the session user, not from the store or the
                        // contact.
                        searchUserBean.setAvatarUrl(roomMember.avatarUrl)
                        searchUserBean.setRemark(contact?.remark)
                        searchUserBean.setNickname(contact?.nickName)
                        userResults.add(searchUserBean)
                    }
                }
            }
        }

        ArrayList(userResults)
        }
    }

    /**
     * Builds the expanded view of one section: a header, then every stored result for the given
     * subtype code, read from a locked snapshot. The code 111 reads userResults, 222
     * contactResults, 333 matrixUserResults, 444 departmentResults and 999 groupResults. Any other
     * code, or an empty list, posts nothing.
     */
    fun buildSectionItems(headerViewSubtype: Int) {
        val ret = ArrayList<ContactsSearchAdapter.Item>()
        ret.add(ContactsSearchAdapter.HeaderItem(555, headerViewSubtype))
        when (headerViewSubtype) {
            111 -> appendUserItems(
                ret,
                snapshotOf(userResults),
                headerViewSubtype
            )

            222 -> appendUserItems(
                ret,
                snapshotOf(contactResults),
                headerViewSubtype
            )

            333 -> appendUserItems(
                ret,
                snapshotOf(matrixUserResults),
                headerViewSubtype
            )

            444 -> appendUserItems(
                ret,
                snapshotOf(departmentResults),
                headerViewSubtype
            )

            999 -> appendUserItems(
                ret,
                snapshotOf(groupResults),
                headerViewSubtype
            )
        }
    }

    /**
     * Copies under the list's own lock, the same lock the search methods hold while refilling, so
     * the snapshot never sees a half-refilled list.
     */
    private fun snapshotOf(list: ArrayList<IDisplayBean>): MutableList<IDisplayBean> =
        synchronized(list) { ArrayList(list) }

    // 添加有截断功能的部分（最多3个，超过3个显示更多）
    protected fun appendTruncatedSection(ret: ArrayList<ContactsSearchAdapter.Item>, displayBeans: MutableList<IDisplayBean>, headerViewSubtype: Int) {
        if (displayBeans.isNotEmpty()) {
            // Example: five beans give a header, the first three content items, an expand item and
            // a footer, six items in all. Two beans give a header, two content items and a footer.
            // Zero beans add nothing.
            if (displayBeans.size > 3) {
                ret.add(
                    ContactsSearchAdapter.HeaderItem(
                        555,
                        headerViewSubtype
                    )
                )
                // 显示前3个用户
                for (i in 0..<3) {
                    ret.add(
                        ContactsSearchAdapter.ContentItem(
                            777,
                            headerViewSubtype,
                            displayBeans[i]
                        )
                    )
                }
                ret.add(
                    ContactsSearchAdapter.ExpandItem(
                        666,
                        headerViewSubtype
                    )
                )
            } else {
                // 不足3个，全部显示
                ret.add(
                    ContactsSearchAdapter.HeaderItem(
                        555,
                        headerViewSubtype
                    )
                )
                for (displayBean in displayBeans) {
                    ret.add(
                        ContactsSearchAdapter.ContentItem(
                            777,
                            headerViewSubtype,
                            displayBean
                        )
                    )
                }
            }
            // The footer closes both branches, so every non-empty section ends with it.
            ret.add(ContactsSearchAdapter.FooterItem(888, headerViewSubtype))
        }
    }

    // 添加完整显示的部分（全部显示，不截断）
    protected fun appendFullSection(ret: ArrayList<ContactsSearchAdapter.Item>, displayBeans: MutableList<IDisplayBean>, headerViewSubtype: Int) {
        // The header is added even when displayBeans is empty, unlike the truncated path.
        ret.add(ContactsSearchAdapter.HeaderItem(555, headerViewSubtype))
        for (displayBean in displayBeans) {
            ret.add(ContactsSearchAdapter.ContentItem(777, headerViewSubtype, displayBean))
        }
        ret.add(ContactsSearchAdapter.FooterItem(888, headerViewSubtype))
    }

    protected fun appendUserItems(
        ret: ArrayList<ContactsSearchAdapter.Item>,
        displayBeans: MutableList<IDisplayBean>,
        headerViewSubtype: Int
    ) {
        // The posted list is the caller's ret, so it includes the header that buildSectionItems
        // added before this call.
        if (displayBeans.isNotEmpty()) {
            for (displayBean in displayBeans) {
                ret.add(
                    ContactsSearchAdapter.ContentItem(
                        777,
                        headerViewSubtype,
                        displayBean
                    )
                )
            }
            secondaryItems.postValue(ret)
        }
    }


    /**
     * Delegates to the room service's startDirectChat with false and a RoomNavigationCallback
     * bound to this view model; the outcome arrives through that callback.
     */
    fun createDirectRoom(matrixId: String) {
        val service = roomService
        if (service == null) {
            error.postValue(Throwable("service is null"))
            return
        }
        service.startDirectChat(matrixId,false, RoomNavigationCallback(this))
    }

    /**
     * Bridges the session's callback-based getProfile into the coroutine and reads the result as a
     * map with displayname and avatar_url keys. The avatar is then resolved from its mxc form
     * before the bean is filled in.
     */
    fun searchMatrixUser(matrixId: String?) {
        if (matrixId.isNullOrBlank()) return
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val profile = suspendCoroutine<Any?> { continuation ->
                    session.getProfile(matrixId, ContinuationResultCallback(continuation))
                } as Map<*, *>
                val name = profile["displayname"] as? String
                val avatarUrl = profile["avatar_url"] as? String
                val bean = ContactsDisplayBean()
                bean.displayName = name
                bean.avatarUrl = MxcUrlResolver.resolveMxc(avatarUrl)
                bean.matrixId = matrixId
                val contact = AppDatabase.getDatabase(AppGlobals.getAppContext()).getContactDao().getByMatrixId(matrixId)
                // Overrides are applied in order: contact data when contacts search is on, then
                // org store data when org search is on. When both apply, the org store's name and
                // company win.
                if (contact != null && AppConfig.isContactsSearchEnabled()) {
                    bean.company = contact.organization
                    bean.displayName = contact.nickName
                }

                val user = UserStoreHelper.getSimpleUserById(matrixId)
                if (user != null && AppConfig.isOrgSearchEnabled()) {
                    bean.company = user.departmentName
                    bean.displayName = user.displayName
                }
                // Loading is cleared before the result is posted, on the success path as well as
                // in the catch.
                loading.postValue(false)
                matchedUser.postValue(bean)
            } catch (e: Throwable) {
                matchedUser.postValue(null)
                loading.postValue(false)
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the email form when TextChecks accepts the string as an email, and treats anything
     * else as a phone number. The catch covers only failures up to starting the lookup, because
     * ContactsQueryCallback handles the result.
     */
    fun searchMatrixUserByEmailOrPhone(string:String?) {
        if (string.isNullOrBlank()) return
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pids: MutableList<ThreePid> = mutableListOf()
                if (TextChecks.isEmail(string)) {
                    pids.add(ThreePid.Email(string))
                } else {
                    pids.add(ThreePid.Msisdn(string))
                }
                session.identityService().lookUp(pids, ContactsQueryCallback(this@ContactsSearchViewModel, string))
            } catch (e: Throwable) {
                matchedUser.postValue(null)
                loading.postValue(false)
                e.printStackTrace()
            }
        }
    }
}
