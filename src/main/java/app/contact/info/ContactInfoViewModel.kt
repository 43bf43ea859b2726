/*
 * Backs a contact detail screen keyed by a Matrix id: it resolves the contact from the local
 * repository or from the current session, tracks whether the contact is saved locally and whether
 * a direct-message room exists, and gathers department, title, phone and email from the
 * organization store or the V2 contact. contactsDisplay and titleData are MediatorLiveData fed by
 * matrixIdData and tabIndex through observer classes. checkDirectMessage fills roomId, which
 * startCall then reads, so it has to run first. Work runs in viewModelScope on the IO dispatcher
 * and reaches the screen through postValue on the LiveData fields.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.models.EmailBean
import ai.ralnerel.eachchat.android.kt.models.TelephoneBean
import ai.ralnerel.eachchat.android.kt.models.toContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import android.Manifest
import app.resources.AppGlobals
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.event.DismissEvent
import app.common.permission.PermissionRequest
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import app.util.ToastUtils2
import app.contact.UserViewModel
import app.contacts.api.ContactService
import app.contacts.api.ContactServiceV2
import app.contact.R
import app.contacts.dao.ContactsRepository
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter as MessageFormatter
import app.crypto.keyshare.SessionManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.UnknownHostException
import org.greenrobot.eventbus.EventBus

class ContactInfoViewModel(
    local: ContactsRepository,
    val formatter: MessageFormatter,
    private val matrixHolder: SessionManager,
) : UserViewModel(local, formatter, matrixHolder) {

    /**
     * Starts at -1; observeSource attaches it as a second source, so a change re-runs the lookup
     * block through ContactTypeObserver.
     */
    val tabIndex = MutableLiveData(-1)
    val matrixIdData = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val hasDirectMessage = MutableLiveData(false)
    /**
     * Filled by checkDirectMessage with the first direct room for the contact and read by
     * startCall; it stays an empty string until then.
     */
    var roomId: String? = ""


    private val database: AppDatabase = AppDatabase.getDatabase(AppGlobals.getAppContext())


    val departmentText = MutableLiveData<String>()
    val userTitle = MutableLiveData<String>()
    val phoneData = MutableLiveData<TelephoneBean>()
    val emailData = MutableLiveData<EmailBean>()



    val isInfoAvailable = MutableLiveData<Boolean>(false)


    /**
     * Resolved once, on first use, through the ARouter path; it is null when the route does not
     * yield an EachChatRoomService, and startCall then reports an error.
     */
    private val roomService2: EachChatRoomService? by lazy {
        ARouter.getInstance().build("/room/service").navigation() as? EachChatRoomService
    }

    /**
     * loadMoreInfo reads only its current value and does not observe it, so it must be set and
     * loaded before that call.
     */
    var contactV2Data: LiveData<ContactsDisplayBeanV2>? = null
    var hasMatrixAccount: Boolean = false
    var isContactLoaded = false


    // 本地或服务器查询结果
    val contactExists = MutableLiveData(false)
    val roomInviteFlag = MutableLiveData(false)

    /**
     * Type 1 is passed to both observers. A local hit sets contactExists to true; otherwise a bean
     * built from the session user sets it to false. avatarUrl is always overwritten from status,
     * so a null status clears it.
     */
    override val contactsDisplay = MediatorLiveData<ContactsDisplayBean>().apply {
        observeSource(this, 1) { matrixId ->
            if (value != null) return@observeSource null
            var contact = local.findByMatrixId(matrixId)
            if (contact == null) {
                val client = matrixHolder.getCurrentSession()
                val user = client?.getUser(matrixId)
                val bean = user?.toContactsDisplayBean(false)
                if (bean != null) {
                    contactExists.postValue(false)
                }
                contact = bean
            } else {
                contactExists.postValue(true)
            }

            contact?.avatarUrl = status?.value?.avatarUrl
            contact
        }
    }

    /**
     * The title is derived from each contactsDisplay emission by ContactTitleObserver.
     */
    val titleData = MediatorLiveData<String>().apply {
        addSource(contactsDisplay, ContactTitleObserver(this))
    }

    val isSubmitting = MutableLiveData(false)
    val isUpdating = MutableLiveData(false)

    /**
     * Sends the contact as V2 to queryContactInfo through the inherited launch. When the response
     * carries no id, the server message is toasted if present and nothing else changes. Otherwise
     * the contact is marked added, given that id, republished and stored locally, and a
     * DismissEvent is posted.
     */
    fun addContact(contact: ContactsDisplayBean) {
        launch(null, {
            val contactV2 = contact.toV2()
            ContactServiceV2.createService().queryContactInfo(contactV2)
        }) { response ->
            val accountId = response.obj?.id

            if (accountId.isNullOrEmpty()) {
                if (!response.message.isNullOrBlank()) {
                    ToastUtils2.show(AppGlobals.getAppContext(), response.message)
                }
                return@launch
            }

            contactExists.postValue(true)
            contact.isAdded = true
            contact.contactId = response.obj?.id ?: ""
            // Setting value directly, next to the postValue above, requires this handler to run on
            // the main thread, as LiveData.setValue demands.
            contactExists.value = true
            isLoading.value = true

            // Assigning the mediator directly makes the guard in the lookup block skip all later
            // source emissions.
            contactsDisplay.value = contact
            withContext(Dispatchers.IO) {
                local.insert(contact)
                EventBus.getDefault().post(DismissEvent)
            }
        }
    }

    /**
     * A null contact is ignored; addContact is started from a main-dispatcher coroutine.
     */
    fun addOrUpdateContact(contact: ContactsDisplayBean?) {
        contact ?: return
        viewModelScope.launch(Dispatchers.Main) {
            addContact(contact)
        }
    }

    /**
     * MediatorLiveData.addSource rejects a source already added with a different observer, so this
     * should run once per mediator.
     */
    fun <T> observeSource(it: MediatorLiveData<T>, type: Int, block: suspend (String) -> T?) {
        it.addSource(matrixIdData, MatrixIdObserver(this, type, block, it))
        it.addSource(tabIndex, ContactTypeObserver(this, type, block, it))
    }

    /**
     * 查询是否有与该联系人的单聊会话
     *
     * @param matrixId 联系人mxid
     */
    fun checkDirectMessage(matrixId: String) {
        // The account flags are refreshed from AppConfig on each call, and without a Matrix
        // account the lookup is skipped. For direct data {"@a:x": ["!r1", "!r2"]} and matrixId
        // "@a:x", roomId becomes "!r1" and true is posted. An empty list gives a null roomId and
        // false. A missing key posts false and leaves roomId unchanged. Any exception posts false
        // and the error.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                hasMatrixAccount = AppConfig.hasMatrixAccount()
                isContactLoaded = AppConfig.isContactLoaded()
                if (!hasMatrixAccount) {
                    hasDirectMessage.postValue(false)
                    return@launch
                }
                val myUserId = matrixHolder.getCurrentSession()?.myUserId
                val direct = if (myUserId != null) ContactService.createService().getDirectAccountData(myUserId).body() else null
                if (direct?.keys?.contains(matrixId) == true) {
                    roomId = direct[matrixId]?.firstOrNull()
                    hasDirectMessage.postValue(roomId != null)
                }
                else hasDirectMessage.postValue(false)
            } catch (e: Throwable) {
                e.printStackTrace()
                hasDirectMessage.postValue(false)
                error.postValue(e)
            }
        }
    }

    /**
     * Asks for camera and microphone with request code 1; the granted action holds this view model
     * and the call type, and the request is handed to the activity.
     */
    fun requestCallPermission(activity: BaseCompatActivity, isVideoCall: Boolean) {
        val request = PermissionRequest.with(activity).permissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
        request.granted(PermissionGrantedAction(this, isVideoCall))
        request.denied(PermissionDeniedAction(activity))
        request.ask(1)
        activity.setPermissionHelper(request)
    }

    /**
     * 开始音视频通话
     *
     * @param isVideo 是否为视频通话
     */
    fun startCall(isVideo: Boolean) {
        // roomId is copied once so the check and the call use the same value. Members come from
        // the room summary's other member ids. No room id, no room service, or a false result all
        // post the on_the_line message as an error.
        val id = roomId
        var started: Boolean? = null
        if (id != null) {
            val service2 = roomService2
            if (service2 != null) {
                val members = matrixHolder.getCurrentSession()?.getRoom(id)?.roomSummary()?.otherMemberIds
                started = service2.startCall(id, members, isVideo)
            }
        }
        if (started == null || !started) {
            error.postValue(Throwable(AppGlobals.getAppContext().getString(R.string.on_the_line)))
        }
    }



    // 由所在部门逐级向上拼接部门路径，没有上级的顶级部门不计入
    fun getDepartmentPath(userFound: User): String {
        // Walks parentId links upward and stops at the first department that cannot be found,
        // fails to load, or has no parent; that top department is left out. Example: Team (parent
        // Dept) and Dept (parent Root), with Root having no parent, give "Dept / Team".
        val list = ArrayList<Department>()
        var text = ""
        var deptId = userFound.departmentId
        while (!deptId.isNullOrEmpty()) {
            val department = try { DepartmentStore.findById(deptId ?: "") } catch (e: Throwable) { null }
            deptId = department?.parentId
            if (department == null || department.parentId.isNullOrEmpty()) break
            text = if (text.isNotEmpty()) "${department.name} / $text" else department.name ?: ""
            list.add(department)
        }
        return text
    }

    /**
     * Joins organization and department with a slash, returns null when the result is blank, then
     * trims slashes at both ends. Example: "Acme" and "/Sales/" give "Acme//Sales/", then
     * "Acme/Sales/", then "Acme/Sales". A single replace pass turns "///" into "//".
     */
    fun buildTitle(contactV2: ContactsDisplayBeanV2): String? {
        var title = ""
        contactV2.organization?.let { title += "$it/" }
        contactV2.department?.let { title += it }
        if (title.isBlank()) { return null }

        title = title.replace("//", "/")
        while (title.endsWith("/")) { title = title.removeSuffix("/") }
        while (title.startsWith("/")) { title = title.substring(1) }

        return title
    }

    /**
     * 加载更多用户信息
     *
     * @param matrixId 联系人mxid
     */
    fun loadMoreInfo(matrixId: String?) {
        // Returns at once when both the contact and organization features are off. Each source is
        // used only when its feature is on, and when neither yields data, isInfoAvailable goes
        // false and nothing else is posted.
        val isOpenContact = AppConfig.isOpenContact()
        val isOpenOrg = AppConfig.isOpenOrg()
        if (!isOpenContact && !isOpenOrg) { return }

        viewModelScope.launch(Dispatchers.IO) {
            if (matrixId.isNullOrBlank()) return@launch

            val user = if (isOpenOrg) UserStoreHelper.getUserByMatrixIdWithDetails(matrixId, true, true) else null
            val contactV2 = if (isOpenContact) contactV2Data?.value else null
            if (user == null && contactV2 == null) {
                isInfoAvailable.postValue(false)
                return@launch
            }
            isInfoAvailable.postValue(true)

            // Each field prefers the organization user and falls back to the V2 contact, posting
            // null when neither has one.
            var text = if (user?.departmentId != null) getDepartmentPath(user) else null
            if (text.isNullOrBlank()) text = contactV2?.let { buildTitle(it) }
            departmentText.postValue(text)

            var title: String? = if (!user?.title.isNullOrBlank()) user?.title else null
            if (title.isNullOrBlank()) title = contactV2?.title
            userTitle.postValue(title)

            var phone: TelephoneBean? = null
            val phoneList = user?.phoneNumbers
            // Only the first organization phone is used, relabelled as a cell phone, and only when
            // its value is not blank.
            if (phoneList != null && phoneList.size > 0) {
                if (!phoneList[0].value.isNullOrBlank()) {
                    phone = TelephoneBean()
                    phone.type = AppGlobals.getAppContext().getString(R.string.cell_phone)
                    phone.value = phoneList[0].value
                }
            }
            if (phone == null) {
                if (contactV2?.telephones != null && contactV2.telephones!!.size > 0) phone = contactV2.telephones!![0]
            }
            phoneData.postValue(phone)

            var email: EmailBean? = null
            val emailList = user?.emails
            // Unlike the phone, the first organization email is taken even when its value is
            // blank, so the V2 email is used only when that list is null or empty.
            if (emailList != null && emailList.size > 0) {
                email = EmailBean()
                email.type = emailList[0].type
                email.value = emailList[0].value
            }

            if (email == null) {
                if (contactV2?.emails != null && contactV2.emails!!.size > 0) email = contactV2.emails!![0]
            }
            emailData.postValue(email)
        }
    }

    /**
     * Ignores modelClass and always builds a ContactInfoViewModel from the three dependencies; the
     * unchecked cast fails at the use site if another class was requested.
     */
    class ViewModelFactory(
        private val local: ContactsRepository,
        private val formatter: MessageFormatter,
        private val matrixHolder: SessionManager,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ContactInfoViewModel(local, formatter, matrixHolder) as T
        }
    }
}
