/*
 * Loads the contacts on an IO coroutine, sorts them with ContactPinyinComparator and posts the
 * sorted list along with its distinct uppercase first characters through LiveData. The other
 * methods send user actions to services looked up lazily through ARouter paths, or to the public
 * room screen. joinRoom sets loading before it hands the id and a RoomNavigationCallback to the
 * room service.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import ai.ralnerel.eachchat.android.service.SelectMemberService
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import com.alibaba.android.arouter.launcher.ARouter
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartChatViewModel : BaseViewModel() {
    private val contactsLiveData = MutableLiveData<List<ContactsDisplayBean>>()
    private var charsLiveData = MutableLiveData<List<Char>>()

    val contacts: MutableLiveData<List<ContactsDisplayBean>>
        get() {
            return contactsLiveData
        }

    val indexChars: MutableLiveData<List<Char>>
        get() {
            return charsLiveData
        }

    private val mRepository = SessionManager.getOrCreate(AppGlobals.appContext)
        .getCurrentSession()

    /**
     * Resolved on first access. It is null when the routed object is not an EachChatRoomService,
     * and callers then skip their work.
     */
    val roomService: EachChatRoomService? by lazy {
        ARouter.getInstance().build(
            "/room/service"
        ).navigation() as? EachChatRoomService
    }

    val selectService: SelectMemberService? by lazy {
        ARouter.getInstance().build(
            "/contact/select/service"
        ).navigation() as? SelectMemberService
    }

    init {
        // Sorts the contacts and collects their index letters off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val beans = mutableListOf<ContactsDisplayBean>()
            // The list is sorted before the letters are collected, so the index letters come out
            // in the same order as the contacts.
            val contactsList = ContactsRepository.getInstance().getContacts()
                .sortedWith(ContactPinyinComparator(this@StartChatViewModel))
            val initChars = mutableListOf<Char>()
            contactsList.forEach {
                val c = it.firstChar
                val first = c.uppercaseChar()
                // Each letter is kept once, in order of first appearance. For example, first
                // characters a, A, b give [A, B], because 'a' is uppercased before the check.
                if (initChars.contains(first).not()) {
                    initChars.add(first)
                }
                beans.add(it)
            }
            // postValue is needed because this runs on the IO dispatcher. The letters are posted
            // before the contacts.
            indexChars.postValue(initChars)
            contacts.postValue(beans)
        }
    }

    fun startDirectChat() {
        selectService?.startDirectSelectMember(true, null, true, type = "direct_chat")
    }

    fun openPublicRooms() {
        PublicRoomActivity.openPublicRooms()
    }

    fun startGroupSelect() {
        selectService?.startDirectSelectMember(false, null, false)
    }

    fun openOrgSelect() {
        ARouter.getInstance().build("/contact/org/select").navigation()
    }

    /**
     * True only for a non-empty string whose first character is an ASCII letter. [\s\S]* accepts
     * any remainder, including newlines. For example, "Zoe" gives true, while "1a", "" and null
     * give false.
     */
    fun isStartsWithLetter(s: String?) = !TextUtils.isEmpty(s) && Pattern.matches("^[a-zA-Z][\\s\\S]*", s)

    fun joinRoom(matrixId: String) {
        if (matrixId.isEmpty()) {
            return
        }
        // Returns before loading is set, so a missing service never leaves the loading flag on.
        val service = roomService ?: return
        loading.postValue(true)
        service.startDirectChat(matrixId, false, RoomNavigationCallback(this))
    }
}
