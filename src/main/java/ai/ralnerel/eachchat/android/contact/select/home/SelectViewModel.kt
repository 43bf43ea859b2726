/*
 * A view model for a member picker. It loads contacts, the organisation tree, department members
 * and index letters into LiveData on IO coroutines, and it keeps the current picks in
 * selectDataMap. Toggling a user or a department mutates that map through recursive walks of the
 * department tree in DepartmentStoreHelper, then posts the same map again. The full-department
 * check in refreshMatrixIds depends on departmentCountMap, which only loadDepartments fills, so
 * that check only fires for departments already loaded. Searches combine contacts, the local user
 * store and the homeserver directory, with extra lookups by user id, e-mail or phone.
 */
package ai.ralnerel.eachchat.android.contact.select.home

import app.resources.AppGlobals
import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import app.glide.MxcUrlResolver
import ai.ralnerel.eachchat.android.base.store.helper.DepartmentStoreHelper
import app.contacts.store.UserStoreHelper
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import app.base.highlightKeyword
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import app.contacts.dao.ContactsRepository
import app.crypto.keyshare.SessionManager
import select.member.handler.SelectHandler
import ai.ralnerel.eachchat.android.kt.models.isInternalUser
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser
import ai.ralnerel.eachchat.android.contact.select.search.SearchMemberAdapterV2
import app.contacts.search2.ContinuationResultCallback
import app.util.TextChecks
import org.matrix.android.sdk.api.MatrixPatterns
import org.matrix.android.sdk.api.session.identity.FoundThreePid
import org.matrix.android.sdk.api.session.identity.ThreePid
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class SelectViewModel : BaseViewModel() {
    var isSingleChoose = false
    /**
     * Set to true only by loadCannotSelectData, when it is given a single user to exclude.
     */
    var singleChatCreateGroup = false
    val selectedIds: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Maps a department id, or the key "contacts", to the Matrix ids picked under it. The map is
     * changed in place and reposted, so observers get the same instance back.
     */
    val selectDataMap: MutableLiveData<HashMap<String, MutableList<String>>> = MutableLiveData()
    /**
     * Maps a department id to its user count. Entries are added lazily and never refreshed.
     * refreshMatrixIds compares a key's list size against its entry here.
     */
    val departmentCountMap = hashMapOf<String, Int>()
    /**
     * Maps a department id to all its descendant ids. An entry is cached once per department by
     * prepareDepartmentData.
     */
    val childDepartmentIdsMap = hashMapOf<String, List<String>>()
    var cannotSelectIds: MutableLiveData<List<String>> = MutableLiveData()
    var indexChars: MutableLiveData<List<Char>> = MutableLiveData()
    val contactData = MutableLiveData<List<User>>()
    val departmentData = MutableLiveData<List<Department>>()
    val userData = MutableLiveData<List<User>>()
    val searchUsers = MutableLiveData<List<User>>()
    /**
     * Passed as the result limit to every searchUsersDirectory call.
     */
    val searchPageCount = 500
    var searchKeyword: String? = null
    var limitInfo: SelectHandler? = null
    var limitEnabled = true
    var maxSelectCount = 200
    var selectType = "create_group"
    /** The search page's sections (searchMember), the single match of a looked-up id, e-mail or phone, and that user. */
    val searchItems = MutableLiveData<List<SearchMemberAdapterV2.BaseItem>>()
    val keywordItems = MutableLiveData<List<SearchMemberAdapterV2.BaseItem>>()
    val departmentUsers = MutableLiveData<ContactsDisplayBean?>()
    /**
     * Counts picked ids for which isInternalUser is false, or 0 when nothing is picked. For
     * example, with ["a", "b", "c"] and only "c" external, the result is 1.
     */
    val outsideMemberCount: Int get() = selectedIds.value?.count { !isInternalUser(it) } ?: 0

    /**
     * 获取索引字母
     */
    fun loadIndexChars(users: List<User>?) {
        // A null list posts null so observers clear the index, and no coroutine is started.
        if (users == null) {
            indexChars.postValue(null)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Keeps the first occurrence of each letter in input order. First chars A, A, B, A
            // give [A, B], so sorted input yields sorted letters.
            val indexList = mutableListOf<Char>()
            users.forEach {
                val currentC = it.firstChar
                if (!indexList.contains(currentC)) {
                    indexList.add(currentC)
                }
            }
            indexChars.postValue(indexList)
        }
    }

    fun contact2User(contactsDisplayBean: ContactsDisplayBean): User {
        // The display name is copied into userName so both fields hold the same text.
        return contactsDisplayBean.toUser().also { it.userName = it.displayName }
    }

    fun loadCannotSelectData(
        owner: LifecycleOwner,
        userId: String?,
        roomId: String,
    ) {
        // In the direct-chat case only that user is blocked, and the room is not consulted.
        if (!userId.isNullOrEmpty()) {
            cannotSelectIds.postValue(listOf(userId))
            singleChatCreateGroup = true
            return
        }
        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
        val room = session.getRoom(roomId)
        room?.apply {
            // The observer runs again on every summary change and reposts the full id list each
            // time. roomSummary()!! throws if there is no summary.
            getRoomSummaryLive().observe(owner) {
                val ids = mutableListOf<String>()
                val summary = roomSummary()!!
                ids.addAll(summary.otherMemberIds)
                // The id from SessionManager.getSessionId() is added too, when present.
                SessionManager.getSessionId()?.let { ids.add(it) }
                cannotSelectIds.postValue(ids)
            }
        }
    }

    fun loadContacts() {
        viewModelScope.launch(Dispatchers.IO) {
            ContactsRepository.getInstance().getContacts().map { contact2User(it) }.toList().run {
                    contactData.postValue(this)
                }
        }
    }

    fun loadDepartments(parentDepartmentId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val departments = mutableListOf<Department>()
            // With no parent, the list holds the children of each root department, appended in
            // root order, not the roots themselves.
            if (parentDepartmentId.isNullOrEmpty()) {// 获取第一级组织
                DepartmentStoreHelper.getRootDepartments().forEach { root ->
                    DepartmentStoreHelper.getDepartmentsByParentId(root.id).run {
                        prepareDepartmentData(departments, this)
                    }
                }
            } else {
                DepartmentStoreHelper.getDepartmentsByParentId(parentDepartmentId).run {
                    prepareDepartmentData(departments, this)
                }
            }

            departmentData.postValue(departments)
        }
    }

    /**
     * Appends dbData to departments and fills both caches, including counts for every descendant.
     * This lets later navigation into child departments find their counts already cached. Counts
     * are queried only when absent.
     */
    private fun prepareDepartmentData(
        departments: MutableList<Department>,
        dbData: List<Department>
    ) {
        dbData.forEach {
            departments.add(it)
            if (departmentCountMap[it.id] == null) {
                departmentCountMap[it.id] = DepartmentStoreHelper.getDepartmentUserCount(it.id, false)
            }
            if (childDepartmentIdsMap[it.id] == null) {
                // When getAllChildDepartmentIds returns null, no entry is stored, so the next call
                // for this department queries again.
                DepartmentStoreHelper.getAllChildDepartmentIds(it.id)?.run {
                    childDepartmentIdsMap[it.id] = this
                    this.forEach { childId ->
                        if (departmentCountMap[childId] == null) {
                            departmentCountMap[childId] =
                                DepartmentStoreHelper.getDepartmentUserCount(childId, false)
                        }
                    }
                }
            }
        }
    }

    fun loadDepartmentMembers(parentDepartmentId: String?) {
        // A null or empty id returns without posting, and userData keeps its previous value.
        if (parentDepartmentId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            UserStoreHelper.getBasicUsersInDepartment(parentDepartmentId, false).apply {
                // Sorting by firstChar in place lets loadIndexChars on this same list produce
                // letters in order.
                sortBy { it.firstChar }
                userData.postValue(this)
            }
        }
    }

    /**
     * Users that are not in the local store are kept under the fixed key "contacts".
     */
    private fun toggleContact(matrixId: String?) {
        if (matrixId == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            refreshMatrixIds(matrixId, "contacts")
        }
    }

    /**
     * 选择用户 如果user 在某个部门则以部门为key
     */
    fun toggleUser(matrixId: String?) {
        if (matrixId == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The store lookup decides the key: the user's department if found, otherwise
            // "contacts".
            val selectUser = UserStoreHelper.getBasicUserByMatrixId(matrixId)
            if (selectUser == null) {
                toggleContact(matrixId)
                return@launch
            }
            // A stored user without a department id leaves the selection unchanged.
            if (!selectUser.departmentId.isNullOrEmpty()) {
                refreshMatrixIds(matrixId, selectUser.departmentId!!)
            }
        }
    }

    /**
     * Toggles matrixId in the list under key. For example, if department "d1" has count 3 and list
     * [a, b], adding c makes the size 3, so its ancestors are added. Removing an id does not touch
     * ancestors. The size check runs only when the key already existed.
     */
    private fun refreshMatrixIds(
        matrixId: String,
        key: String,
    ) {
        val data = getSafeData()
        val existKey = data[key]
        if (existKey == null) {
            val list = mutableListOf<String>()
            list.add(matrixId)
            data[key] = list
        } else {
            if (existKey.contains(matrixId)) {
                existKey.remove(matrixId)
            } else {
                existKey.add(matrixId)
                // For "contacts" or an uncached department the count is null, so this check never
                // matches.
                if (existKey.size == departmentCountMap[key]) {// 全选了
                    addParentDepartment(data, key)
                }
            }
        }
        selectDataMap.postValue(data)
    }

    fun toggleCheckAll(departmentId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty id means all roots. Each root is toggled on its own, so roots already
            // present are removed while the others are added. The map is posted once after all of
            // them.
            if (TextUtils.isEmpty(departmentId)) {
                val data = getSafeData()
                DepartmentStoreHelper.getRootDepartmentIds().forEach {
                    // Null root ids are skipped.
                    toggleDepartmentIn(data, it ?: return@forEach)
                }
                selectDataMap.postValue(data)
            } else {
                // toggleDepartment starts its own coroutine, nested inside this one.
                toggleDepartment(departmentId)
            }
        }
    }

    /**
     * 选中所有选中部门的成员
     */
    fun toggleDepartment(departmentId: String?) {
        if (departmentId == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val data = getSafeData()
            toggleDepartmentIn(data, departmentId)
            selectDataMap.postValue(data)
        }
    }

    /**
     * Whether the key is present decides the direction. Adding sets the department's own members,
     * every descendant's members, and empty ancestor entries. Removing drops the key, every
     * descendant key, and the chain of ancestors whose lists are empty.
     */
    private fun toggleDepartmentIn(
        data: HashMap<String, MutableList<String>>,
        departmentId: String
    ) {
        run {
            val existKey = data[departmentId]
            if (existKey == null) {
                addDepartmentUsers(data, departmentId)
                addChildDepartmentUsers(data, departmentId)
                addParentDepartment(data, departmentId)
            } else {
                data.remove(departmentId)
                removeChildDepartment(data, departmentId)
                removeParentDepartment(data, departmentId)
            }
        }
    }

    private fun removeParentDepartment(
        value: HashMap<String, MutableList<String>>,
        departmentId: String
    ) {
        // The key checked is the parentId of the department that getParentDepartment returns. The
        // walk goes upward and stops at the first ancestor that is absent or still has picked
        // members.
        val parentDepartment = DepartmentStoreHelper.getParentDepartment(departmentId)
        if (value[parentDepartment.parentId] != null) {
            // For example, with root, then d1, then d2, picking d2 adds d1 and root as empty
            // lists. Removing d2 then finds d1 empty, removes it, and goes on to root.
            if (value[parentDepartment.parentId]?.size == 0) {
                value.remove(parentDepartment.parentId)
                removeParentDepartment(value, parentDepartment.parentId)
            }
        }
    }

    /**
     * 父部门成员每个都拥有选中人，所以填充父部门数据
     */
    private fun addParentDepartment(
        value: HashMap<String, MutableList<String>>,
        departmentId: String
    ) {
        val parentDepartment = DepartmentStoreHelper.getParentDepartment(departmentId)
        // The recursion ends at a department whose parentId is null or empty, which is the top of
        // the tree.
        if (parentDepartment != null && !TextUtils.isEmpty(parentDepartment.parentId)) {
            // Ancestors not yet present are stored with an empty list. An empty list marks a
            // department that is present only because a descendant was selected, not because its
            // own members were picked.
            value.getOrPut(parentDepartment.parentId) { mutableListOf() }
            addParentDepartment(value, parentDepartment.parentId)
        }
    }

    private fun removeChildDepartment(
        value: HashMap<String, MutableList<String>>,
        departmentId: String
    ) {
        // Removes every descendant key depth-first, whether or not it had picks of its own.
        val childs = DepartmentStoreHelper.getDepartmentsByParentId(departmentId)
        if (!childs.isNullOrEmpty()) {
            childs.forEach {
                value.remove(it.id)
                removeChildDepartment(value, it.id)
            }
        }
    }

    /**
     * 递归添加子部门用户
     */
    private fun addChildDepartmentUsers(
        value: HashMap<String, MutableList<String>>,
        departmentId: String
    ) {
        // Each descendant gets its own key holding only its direct members, so a list never
        // includes users from grandchild departments.
        val childs = DepartmentStoreHelper.getDepartmentIdsByParentId(departmentId)
        if (!childs.isNullOrEmpty()) {
            childs.forEach {
                addDepartmentUsers(value, it)
                addChildDepartmentUsers(value, it)
            }
        }
    }

    /**
     * 添加部门用户
     */
    private fun addDepartmentUsers(
        value: HashMap<String, MutableList<String>>,
        departmentId: String
    ) {
        val ids = UserStoreHelper.getMatrixIds(departmentId, false)
        // Overwrites any list already under this key, replacing ids that were toggled one by one.
        value[departmentId] = ids
    }

    private fun getSafeData(): HashMap<String, MutableList<String>> {
        // When selectDataMap is set, this is the same instance observers hold. Otherwise it is a
        // new map that is shared only once posted.
        return selectDataMap.value ?: hashMapOf()
    }

    /**
     * Results are appended in order: contacts with searchType 10, the local store, then directory
     * users with 12. The Job completes once the directory request is issued, and searchUsers is
     * posted later from the callback.
     */
    fun search(keyword: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val users = mutableListOf<User>()

        val contacts = ContactsRepository.getInstance().search(keyword)
        contacts.forEach {
            val user = it.toUser()
            user.searchType = 10
            user.displayName = highlightKeyword(user.displayName, keyword)
            // Contacts without an avatar take one from the session's Matrix user. If getUser finds
            // none, null goes to resolveMxc.
            if (user.avatarTUrl.isNullOrEmpty()) {
                val matrixUser =
                    SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
                        .getUser(user.matrixId)
                user.avatarTUrl = MxcUrlResolver.resolveMxc(matrixUser?.avatarUrl)
            }
            users.add(user)
        }

        // 小通讯录
        val searchResult = UserStoreHelper.searchBasicUsers(keyword)
        users.addAll(searchResult)

        // 服务器
        SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!.searchUsersDirectory(
            keyword, searchPageCount, setOf<String>(),
            object : MatrixCallback<List<MatrixUser>> {
                override fun onSuccess(data: List<MatrixUser>) {
                    super.onSuccess(data)
                    data.forEach {
                        val searchUser = User()
                        searchUser.matrixId = it.userId
                        searchUser.displayName = highlightKeyword(it.displayName ?: it.userId, keyword)
                        searchUser.avatarTUrl = MxcUrlResolver.resolveMxc(it.avatarUrl)
                        searchUser.searchType = 12
                        users.add(searchUser)
                    }
                    searchUsers.postValue(users)
                }

                override fun onFailure(failure: Throwable) {
                    super.onFailure(failure)
                    // On failure the error is posted, and the contact and store results are still
                    // delivered.
                    error.postValue(failure)
                    searchUsers.postValue(users)
                }
            })
    }

    /**
     * The search page: my contacts, organisation members and other users of the homeserver's directory whose names
     * hold the keyword, a section each; a keyword that is a user id, e-mail or phone with no hits can be looked up.
     */
    fun searchMember(keyword: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
        val contacts = ContactsRepository.getInstance().search(keyword).map { contact2User(it) }
        // Store users already among the contacts are dropped, and directory users found in either
        // list are dropped too. This makes each user appear in at most one section, with contacts
        // first, then members, then others.
        val members = UserStoreHelper.searchBasicUsers(keyword).filter { u -> contacts.none { it.matrixId == u.matrixId } }
        // The callback is turned into a suspending call. A failure resumes with an empty list,
        // which only removes the "others" section.
        val directory = suspendCoroutine<List<MatrixUser>> { c ->
            session.searchUsersDirectory(keyword, searchPageCount, setOf(), object : MatrixCallback<List<MatrixUser>> {
                override fun onSuccess(data: List<MatrixUser>) = c.resume(data)
                override fun onFailure(failure: Throwable) = c.resume(emptyList())
            })
        }
        val others = directory.filter { m -> (contacts + members).none { it.matrixId == m.userId } }.map {
            User().apply {
                matrixId = it.userId
                displayName = it.displayName ?: it.userId
                avatarTUrl = MxcUrlResolver.resolveMxc(it.avatarUrl)
            }
        }
        val items = mutableListOf<SearchMemberAdapterV2.BaseItem>()
        // Sections keep this fixed order, and empty ones are skipped. Each section adds a header,
        // one content item per user, and a gap.
        listOf(SearchMemberAdapterV2.TYPE_HEADER_MOBILE_CONTACTS to contacts, SearchMemberAdapterV2.TYPE_HEADER_CONTACTS to members,
            SearchMemberAdapterV2.TYPE_HEADER_OTHER_CONTACTS to others).filter { it.second.isNotEmpty() }.forEach { (type, users) ->
            items.add(SearchMemberAdapterV2.HeaderItem(555, type))
            users.forEach { items.add(SearchMemberAdapterV2.ContentItem(777, type, it)) }
            items.add(SearchMemberAdapterV2.GapItem(888, type))
        }
        // The lookup item is offered only when all three sections are empty and the keyword looks
        // like a user id, e-mail or phone.
        if (items.isEmpty() && (MatrixPatterns.isUserId(keyword) || TextChecks.isEmail(keyword) || TextChecks.isPhone(keyword))) {
            items.add(SearchMemberAdapterV2.SearchContactOnlineItem(1010, keyword))
        }
        searchItems.postValue(items)
    }

    /** Looks the user id up on the homeserver; departmentUsers gets the user, or null when there is none. */
    fun searchMatrixUser(matrixId: String) = viewModelScope.launch(Dispatchers.IO) {
        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
        departmentUsers.postValue(runCatching {
            // Any exception inside runCatching, including a failed cast to Map, makes the posted
            // value null. A missing "displayname" falls back to the id.
            val profile = suspendCoroutine<Any?> { session.getProfile(matrixId, ContinuationResultCallback(it)) } as Map<*, *>
            ContactsDisplayBean(matrixId = matrixId, displayName = profile["displayname"] as? String ?: matrixId,
                avatarUrl = MxcUrlResolver.resolveMxc(profile["avatar_url"] as? String))
        }.getOrNull())
    }

    /** Looks the e-mail or phone up on the identity server, then its user on the homeserver. */
    fun searchByEmailOrPhone(text: String) {
        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
        // Any text that is not an e-mail is sent as a phone number, without checking it.
        val pid = if (TextChecks.isEmail(text)) ThreePid.Email(text) else ThreePid.Msisdn(text)
        session.identityService().lookUp(listOf(pid), object : MatrixCallback<List<FoundThreePid>> {
            override fun onSuccess(data: List<FoundThreePid>) {
                // Only the first match is used. Its profile is then posted by searchMatrixUser
                // from a separate coroutine.
                if (data.isEmpty()) departmentUsers.postValue(null) else searchMatrixUser(data[0].matrixId)
            }
            override fun onFailure(failure: Throwable) = departmentUsers.postValue(null)
        })
    }

    /** Shows the looked-up user as the only online result. */
    fun showContactMatch(contact: ContactsDisplayBean, keyword: String) {
        val type = SearchMemberAdapterV2.TYPE_SEARCH_ONLINE_RESULT_TITLE
        keywordItems.postValue(listOf(SearchMemberAdapterV2.HeaderItem(555, type),
            SearchMemberAdapterV2.ContentItem(777, type, contact2User(contact).also { it.displayName = highlightKeyword(it.displayName, keyword) })))
    }

}
