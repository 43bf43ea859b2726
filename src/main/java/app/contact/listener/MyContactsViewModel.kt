/*
 * Builds sorted User lists and a first-letter index from contact data and publishes them through
 * LiveData on the main dispatcher. loadMyContactsOffset pages through the app database and
 * republishes after every page. loadMyContacts converts a bean list passed in by ContactsObserver.
 * directlyLoadContact refreshes one contact and posts to contactUsers.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyContactsViewModel : BaseViewModel() {

    companion object {
        /**
         * Page size for loadMyContactsOffset: offset 0 reads page 1, offset 100 reads page 2.
         */
        const val LOAD_COUNT = 100
    }

    /**
     * The !! throws at construction when there is no current session, so this view model must only
     * be created once one exists.
     */
    private val repository = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!


    /**
     * 分组后的联系人
     */
    val users = MutableLiveData<List<User>>()
    /**
     * Next row to read in loadMyContactsOffset; it grows by LOAD_COUNT per page and nothing here
     * resets it, so a later call resumes past earlier pages.
     */
    var offset = 0
    val charIndex = MutableLiveData<List<Char>>()

    /**
     * 更新可检索的查询字符
     */
    fun updateCharIndex(users: List<User>) {
        // Keeps distinct uppercase first letters in first-seen order; the size check runs before
        // each add, so the list stops growing at 28 letters.
        val chars = mutableListOf<Char>()
        users.forEach {
            if (chars.size > 27)
                return@forEach
            val char = it.firstLetter.uppercaseChar()
            if (!chars.contains(char))
                chars.add(char)
        }
        charIndex.value = chars
    }


    fun loadMyContactsOffset() {
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            val all = AppDatabase.getDatabase(AppGlobals.getAppContext()).getContactDao().count()
            val newUsers = mutableListOf<User>()
            // 分页读取联系人，每读完一页就刷新一次列表
            while (all - offset >= 0) {
                // Pages are 1-based: with 250 contacts the loop reads pages 1, 2 and 3 at offsets
                // 0, 100 and 200, then stops once offset reaches 300.
                val allContacts =
                    AppDatabase.getDatabase(AppGlobals.getAppContext()).getContactDao().getPage(
                        offset / LOAD_COUNT + 1,
                        LOAD_COUNT
                    )
                offset += LOAD_COUNT
                allContacts.forEach {
                    val user = it.toDisplayBean().toUser()
                    user.displayName = it.displayName
                    newUsers.add(user)
                }
                // newUsers accumulates across pages, so each pass re-sorts and republishes
                // everything read so far, not only the new page.
                newUsers.sortBy { it.firstChar }
                val chars = mutableListOf<Char>()
                newUsers.forEach {
                    if (chars.size > 27)
                        return@forEach
                    val char = it.firstLetter.uppercaseChar()
                    if (!chars.contains(char))
                        chars.add(char)
                }
                // If the published list is already longer than what has been read so far, loading
                // is cleared and the coroutine ends without publishing.
                if (users.value != null && users.value!!.size > newUsers.size) {
                    loading.value = false
                    return@launch
                }
                charIndex.value =
                    chars
                users.value =
                    newUsers.toList()

            }
            loading.value = false
        }
    }

    fun loadMyContacts(allContacts: List<ContactsDisplayBeanV2>?) {
        if (allContacts == null)
            return
        viewModelScope.launch(Dispatchers.Main) {
            val newUsers = mutableListOf<User>()
            allContacts.forEach {
                // Null entries are skipped.
                val user = it?.toDisplayBean()?.toUser()
                user?.displayName = it?.displayName
                user?.let { u ->
                    newUsers.add(u)
                }

            }
            newUsers.sortBy { it.firstChar }
            updateCharIndex(newUsers)
            users.value =
                newUsers.toList()
            loading.value = false
        }
    }

    val contactUsers = MutableLiveData<List<User>>()

    /**
     * 用数据库中的联系人信息更新列表中对应的用户
     */
    fun directlyLoadContact(contactId: String, users: List<User>) {
        // GlobalScope means the update is not cancelled when the view model is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            val contactEntity =
                AppDatabase.getDatabase(AppGlobals.getAppContext()).getContactDao().getByMatrixId(contactId)
            // Nothing is published when the database has no row for this id.
            contactEntity?.let {
                // Only the list is copied; the User objects are shared, so the field updates below
                // also show through the caller's list.
                val newUsers = ArrayList<User>().apply {
                    addAll(users)
                }

                // Only the first user with a matching contactId is updated.
                loop@ for (index in 0 until newUsers.size) {
                    if (newUsers[index].contactId == contactId) {
                        val newUser = contactEntity.toDisplayBean().toUser()
                        newUsers[index].avatar = newUser.avatar
                        newUsers[index].displayName = newUser.displayName
                        newUsers[index].remark = newUser.remark
                        break@loop
                    }
                }
                newUsers.sortBy { it.firstChar }
                updateCharIndex(newUsers)
                contactUsers.value =
                    newUsers
            }
        }
    }
}
