package app.contacts.ui

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.event.UpdateContactEvent
import ai.ralnerel.eachchat.android.kt.models.UpdateTimeIDs
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementInputV2
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.prefs.AppConfig
import ai.ralnerel.eachchat.android.base.db.UserCache
import app.contacts.api.ContactService
import app.contacts.api.ContactServiceV2
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.crypto.keyshare.SessionManager
import app.event.NoticeBean
import app.resources.AppGlobals
import app.router.ContactNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The contacts tab: the header rows shown (organisation, my contacts, group chats) and the user's contacts,
 * kept in the contacts store and brought up to date from the GMS server (contact increment since the last
 * sync time), and the group rooms saved to the contacts (contact room increment since their own update time).
 */
class ContactsListViewModel : ViewModel() {

    val contacts = MutableLiveData<List<User>>()
    val orgVisible = MutableLiveData<Boolean>()
    val myContactsVisible = MutableLiveData<Boolean>()
    val groupChatVisible = MutableLiveData<Boolean>()
    /** The close contacts, the other members of my direct rooms (CloseContactsObserver), and a failed room creation (ChatRoomCallback). */
    val usersLiveData = MutableLiveData<List<User>>()
    val errorLiveData = MutableLiveData<Throwable>()
    val matrixClient get() = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!

    private val database by lazy { AppDatabase.getDatabase(AppGlobals.getAppContext()) }

    /** The tab shows: listen for contact changes, show what is stored, then sync. */
    fun register(fragment: Fragment) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        loadHeaderState()
        loadContacts()
        syncContacts()
        syncRooms()
        syncOrganisation()
    }

    fun loadHeaderState() {
        orgVisible.value = AppConfig.isOpenOrg()
        myContactsVisible.value = AppConfig.isOpenContact()
        groupChatVisible.value = AppConfig.isOpenContact()
    }

    fun loadContacts() {
        viewModelScope.launch {
            contacts.value = withContext(Dispatchers.IO) {
                database.getContactDao().getAllContacts().map { it.toDisplayBean().toUser() }
            }
        }
    }

    /** Stores the contacts changed since the last sync (deleted ones marked del), then shows them. */
    fun syncContacts() {
        viewModelScope.launch {
            try {
                val changed = withContext(Dispatchers.IO) {
                    val times = database.getRoomDao()
                    val response = ContactServiceV2.createService()
                        .incrementContactsV2(ContactIncrementInputV2(times.getSyncTime()))
                    if (!response.isSuccess) return@withContext false
                    val dao = database.getContactDao()
                    response.results?.forEach { contact ->
                        val stored = contact.id?.let { id -> dao.getAll().firstOrNull { it.id == id } }
                        if (stored != null) contact.idInDatabase = stored.idInDatabase
                        dao.insert(contact)
                    }
                    response.obj?.updateTime?.takeIf { it > 0 }?.let { times.setSyncTime(it) }
                    true
                }
                if (changed) EventBus.getDefault().post(UpdateContactEvent())
            } catch (e: Exception) {
                Timber.w(e, "contact sync failed")
            }
        }
    }

    /** Stores the saved group rooms changed since their last sync (deleted ones removed), which Group chats lists. */
    fun syncRooms() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val times = database.getRoomDao()
                val response = ContactService.createService()
                    .incrementContacts(ContactIncrementInputV2(times.getTime(UpdateTimeIDs.ContactsRoomsTimeV2)))
                if (!response.isSuccess) return@launch
                val rooms = database.getTelephoneDao()
                response.results?.forEach { if (it.isDel) rooms.delete(it.roomId) else rooms.insert(it) }
                response.obj?.updateTime?.takeIf { it > 0 }?.let { times.setTime(UpdateTimeIDs.ContactsRoomsTimeV2, it) }
            } catch (e: Exception) {
                Timber.w(e, "contact room sync failed")
            }
        }
    }

    /**
     * Stores the organisation's departments and members changed since the last sync (UserCache's update times,
     * the cursors the MQTT updateUser/updateDepartment commands carry) in the organisation store.
     */
    fun syncOrganisation() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val service = ContactService.createService()
                val departments = service.incrementDepartments(ContactIncrementInputV2(UserCache.getUpdateDepartmentTime().toLong()))
                if (departments.isSuccess) {
                    DepartmentStore.saveDepartments(departments.results)
                    departments.obj?.updateTime?.takeIf { it > 0 }?.let { UserCache.setUpdateDepartmentTime(it.toString()) }
                }
                val users = service.incrementUsers(ContactIncrementInputV2(UserCache.getUpdateUserTime().toLong()))
                if (users.isSuccess) {
                    UserStoreHelper.saveUsers(users.results)
                    users.obj?.updateTime?.takeIf { it > 0 }?.let { UserCache.setUpdateUserTime(it.toString()) }
                }
            } catch (e: Exception) {
                Timber.w(e, "organisation sync failed")
            }
        }
    }

    fun selectUser(matrixId: String?) {
        if (matrixId.isNullOrEmpty()) return
        ContactNavigator.openContactInfo(matrixId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactsUpdated(event: UpdateContactEvent) {
        loadContacts()
    }

    /** A directory update pushed over MQTT (app.mqtt.handler): the contacts or saved rooms changed on the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotice(notice: NoticeBean) {
        if (notice.command == "updateContact") syncContacts()
        if (notice.command == "updateContactRoom") syncRooms()
        if (notice.command == "updateUser" || notice.command == "updateDepartment") syncOrganisation()
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }
}
