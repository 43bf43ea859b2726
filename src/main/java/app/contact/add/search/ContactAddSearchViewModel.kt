/*
 * Backs a screen for finding people to add as contacts, by free keyword, by Matrix ID, or by email
 * or phone number. Each keyword change cancels the previous search and starts a delayed job that
 * queries the organisation directory, then the Matrix user directory, merges the results and
 * republishes contactList. Loading and keyword LiveData feed a chain of MediatorLiveData wired in
 * init, and the observer classes derive the visibility flags from it. addContacts sends a chosen
 * result to the contact service and, on success, updates the list entry, stores it locally and
 * posts DismissEvent.
 */
package app.contact.add.search

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.models.toContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.models.toDisplayBeans
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.backup.prefs.AppConfig
import app.base.BaseViewModel
import app.contacts.api.ContactServiceV2
import app.contacts.dao.ContactMatrixUserDao
import app.contacts.dao.ContactsRepository
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.crypto.keyshare.SessionManager
import app.event.DismissEvent
import app.glide.MxcUrlResolver
import app.resources.AppGlobals
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.extensions.orFalse
import org.matrix.android.sdk.api.session.identity.ThreePid
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Cancelable
import kotlin.coroutines.suspendCoroutine

class ContactAddSearchViewModel(private val matrixHolder: SessionManager, private var local: ContactsRepository, private val avatarLocal: ContactMatrixUserDao) : BaseViewModel() {
    /**
     * Pending delayed keyword search, cancelled on every keyword change, including an empty one.
     */
    private var keywordJob: Job? = null
    private var matrixJob: Job? = null
    private var searchRequest: Cancelable? = null

    val contactLiveData = MutableLiveData<ContactsDisplayBean>()
    val loadingLiveData = MutableLiveData<Boolean>(false)
    /**
     * Replaced as a whole after each search; addContacts writes back by index, so positions refer
     * to this list.
     */
    val contactList = ObservableArrayList<ContactsDisplayBean>()

    val keywordLiveData = MutableLiveData<CharSequence>()
    val searchLoadingLiveData = MediatorLiveData<Boolean>()
    /**
     * Captured once at construction, while the keyword search asks matrixHolder for the current
     * session at each call.
     */
    private val matrixClient = matrixHolder.getCurrentSession()

    /**
     * Combines the search-loading and loading states; the three public flags below are derived
     * only from this one.
     */
    private val readyFlag = MediatorLiveData<Boolean>()
    val hasResultsLiveData = MediatorLiveData<Boolean>()
    val emptyStateLiveData = MediatorLiveData<Boolean>()
    val canAddLiveData = MediatorLiveData<Boolean>()
    val addContactResult = MutableLiveData<Response<ContactsDisplayBeanV2, Any>>()

    /**
     * Chain order: keyword feeds searchLoadingLiveData, which with loadingLiveData feeds
     * readyFlag, which feeds the three visibility flags.
     */
    init {
        searchLoadingLiveData.addSource(keywordLiveData, ClearButtonObserver(searchLoadingLiveData))
        readyFlag.addSource(searchLoadingLiveData, SearchButtonVisibilityObserver(readyFlag, this@ContactAddSearchViewModel))
        readyFlag.addSource(loadingLiveData, SearchEmptyStateObserver(readyFlag, this@ContactAddSearchViewModel))
        hasResultsLiveData.addSource(readyFlag, SearchResultVisibilityObserver(hasResultsLiveData, this@ContactAddSearchViewModel))
        emptyStateLiveData.addSource(readyFlag, NoResultHintObserver(emptyStateLiveData, this@ContactAddSearchViewModel))
        canAddLiveData.addSource(readyFlag, InvalidKeywordHintObserver(canAddLiveData, this@ContactAddSearchViewModel))
    }

    /**
     * A null or empty keyword stops the spinner and cancels pending work but leaves the last
     * results in contactList.
     */
    fun onKeywordChanged(keyword: CharSequence?) {
        if (TextUtils.isEmpty(keyword)) {
            loadingLiveData.postValue(false)
            searchRequest?.cancel()
            matrixJob?.cancel()
            keywordJob?.cancel()
            return
        }
        val internalKeyword = (keyword?.toString() ?: "").trim()

        loadingLiveData.postValue(true)
        searchRequest?.cancel()
        matrixJob?.cancel()
        keywordJob?.cancel()

        // Debounce: each keystroke cancels the previous job during its 600 ms delay, so typing
        // "ann" quickly runs one search for "ann".
        keywordJob = viewModelScope.launch(Dispatchers.Main) {
            delay(600)
            try {
                val result = arrayListOf<ContactsDisplayBean>()
                withContext(Dispatchers.IO) {
                    // 优先级筛选 org contacts > matrix contacts
                    //查询公司联系人
                    UserStoreHelper.searchUsersWithContacts(internalKeyword)?.let {
                        // Re-filters the directory hits so only those whose matrixId or name
                        // contains the keyword (case-sensitive) are kept; a null field counts as
                        // no match.
                        result += it.filter { it.matrixId?.contains(internalKeyword).orFalse() || it.name?.contains(internalKeyword).orFalse() }
                            .map { user ->
                                //组装公司对应的部门 名字
                                val departmentName = resolveDepartmentName(user.departmentId)
                                // The flag is true when the local repository already holds this
                                // matrixId.
                                var contact = user.toContactsDisplayBean(
                                    departmentName,
                                    local.findByMatrixId(user.matrixId) != null
                                )
                                // Subtitle is set before highlighting so that both title and
                                // subtitle get marked.
                                contact.subtitle = user.matrixId
                                //关键字标红
                                highlightKeyword(contact, internalKeyword)
                                // 头像：优先用 matrix 用户资料，没有再用本地缓存
                                val profile = matrixHolder.getCurrentSession()?.getUser(contact.matrixId)
                                // An empty avatar URL from the profile is treated as missing, so
                                // the locally cached avatar is used instead.
                                contact.avatarUrl = profile?.avatarUrl?.let {
                                    if (it.isNotEmpty()) it
                                    else null
                                } ?: avatarLocal.getContact(contact.matrixId)?.avatarUrl
                                return@map contact
                            }
                    }
                    //查询matrix用户
                    val matrixSearchResult = suspendCoroutine<List<User>> { cont ->
                        matrixHolder.getCurrentSession()?.searchUsersDirectory(internalKeyword, 50, emptySet(),ResumeWithFailureCallback(cont)
                        )
                    }
                    // Matrix results are appended after the organisation results.
                    matrixSearchResult.toDisplayBeans(local) {
                        it.subtitle = it.matrixId
                        highlightKeyword(it, internalKeyword)
                    }?.let { result.addAll(it) }
                    // removeIf needs API 24, so below Android N the signed-in user stays in the
                    // results.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        result.removeIf { it.matrixId == matrixClient?.myUserId }
                    }
                    // distinctBy keeps the first occurrence, so an organisation entry wins over a
                    // Matrix entry with the same matrixId.
                    val finalResult = result.distinctBy { it.matrixId }
                    // The list is mutated on the main thread because ObservableArrayList notifies
                    // bound views on each change.
                    withContext(Dispatchers.Main) {
                        contactList.run {
                            clear()
                            addAll(finalResult)
                        }
                        loadingLiveData.postValue(false)
                    }
                }
            } catch (e: Throwable) {
                // A superseded search is cancelled quietly: no error is posted, and loading is
                // left to the newer search, which has already set it to true.
                if (e is CancellationException) throw e
                loadingLiveData.postValue(false)
                error.postValue(e)
            }
        }
    }

    private fun highlightKeyword(contact: ContactsDisplayBean, internalKeyword: String) {
        // Wraps every case-sensitive occurrence of the keyword in a font tag for HTML rendering;
        // the title is rebuilt from name, so a null name gives a null title.
        contact.title = contact.name?.replace(internalKeyword, "<font color='#00B368'>${internalKeyword}</font>")
        contact.subtitle = contact.subtitle?.replace(internalKeyword, "<font color='#00B368'>${internalKeyword}</font>")
    }

    /**
     * 添加联系人
     */
    fun addContacts(position: Int, contact: ContactsDisplayBean) {
        launch(addContactResult, {
            val convert = contact.toV2()
            ContactServiceV2.createService().queryContactInfo(convert)
        }, { response ->
            response?.obj?.id?.let {
                if (it.isNotEmpty()) {
                    contact.isContact = true
                    contact.contactAdded = true
                    contact.contactId = it
                    // position must still index this contact in contactList as currently shown.
                    contactList[position] = contact
                    // The database insert and the event post both run off the main thread.
                    withContext(Dispatchers.IO) {
                        local.insert(contact)
                        EventBus.getDefault().post(DismissEvent)
                    }
                }
            }
        })
    }

    fun searchMatrixUser(matrixId: String?) {
        // A blank ID returns without touching the loading state.
        if (matrixId.isNullOrBlank()) {
            return
        }
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = suspendCoroutine<Map<String, Any>> { cont -> matrixClient?.getProfile(matrixId,ResumeWithCallback(cont) ) }
                // Keys follow the Matrix profile response; a missing or non-string value yields
                // null.
                val displayName = data["displayname"] as? String
                val avatar = data["avatar_url"] as? String

                val user = ContactsDisplayBean()
                user.displayName = displayName
                // The mxc URI is resolved once for each of the two image fields.
                user.avatarUrl = MxcUrlResolver.resolveMxc(avatar)
                user.imageUrl = MxcUrlResolver.resolveMxc(avatar)
                user.matrixId = matrixId
                user.subtitle = user.matrixId

                val context: Context = AppGlobals.getAppContext()
                val contact = AppDatabase.getDatabase(context).getContactDao().findByMatrixId(matrixId)
                // Name precedence: profile name, then personal contact name, then organisation
                // name, each applied only when its feature is enabled; a user in both keeps the
                // organisation name.
                if (contact != null && AppConfig.isPersonalContactEnabled()) {
                    //是联系人
                    user.displayName = contact.displayName
                    user.isContact = true
                }
                val orgMember = UserStoreHelper.getBasicUserByMatrixId(matrixId)
                if (orgMember != null && AppConfig.isOrgContactEnabled()) {
                    //是公司成员
                    user.displayName = orgMember.name
                }
                contactLiveData.postValue(user)
                loading.postValue(false)
            } catch (e: Throwable) {
                loading.postValue(false)
                // Posting null signals "not found" to observers after any failure.
                contactLiveData.postValue(null)
                e.printStackTrace()
            }
        }
    }


    fun searchMatrixUserByEmailOrPhone(string: String?) {
        if (string.isNullOrBlank()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val threePids = arrayListOf<ThreePid>()
                // Any text containing "@" is looked up as an email, everything else as a phone
                // number.
                if (string.contains("@")) {
                    //是邮箱
                    threePids.add(ThreePid.Email(string))
                } else {
                    //是手机号
                    threePids.add(ThreePid.Msisdn(string))
                }
                // Results arrive through ContactSearchCallback; the catch covers only errors
                // thrown while starting the lookup.
                matrixClient?.identityService()?.lookUp(threePids,ContactSearchCallback(this@ContactAddSearchViewModel, string))
            } catch (e: Throwable) {
                contactLiveData.postValue(null)
                loading.postValue(false)
                e.printStackTrace()
            }
        }
    }

    /**
     * Walks up the parentId chain and returns the name of the last department that still has a
     * parent. Example: A→B→R where R has no parent: text becomes A, then B, then R stops the loop,
     * so B is returned. A department with no parent yields "", and a failed lookup keeps the text
     * found so far.
     */
    private fun resolveDepartmentName(departmentId: String): String {
        var next: String? = departmentId
        var text = ""

        while (!next.isNullOrEmpty()) {
            val department = runCatching {
                DepartmentStore.findById(next)
            }.getOrNull() ?: break

            next = department.parentId
            if (next.isNullOrEmpty()) break

            text = department.name.orEmpty()
        }

        return text
    }
}
