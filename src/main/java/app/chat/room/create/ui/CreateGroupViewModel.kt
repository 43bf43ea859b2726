/*
 * Backs the group-creation screen. loadUserData turns selected Matrix IDs into users off the main
 * thread and posts them to users. createRoom passes the name, options and member IDs to a room
 * service that it finds by route. Progress and errors go out through the inherited loading and
 * error, and CreateRoomCallback reports the service's result.
 */
package app.chat.room.create.ui

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attachment.StringRes
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import app.contacts.store.UserStoreHelper
import app.resources.AppGlobals
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomPreset

class CreateGroupViewModel : BaseViewModel() {

    val users = MutableLiveData<List<User>>()
    /**
     * Resolved once, on first access. It stays null if the route gives nothing or an object of
     * another type, and createRoom checks for that before each call.
     */
    private val service: EachChatRoomService? by lazy {
        ARouter.getInstance()
            .build("/room/service")
            .navigation() as? EachChatRoomService
    }

    fun loadUserData(selectIds: MutableList<String>) {
        // The spinner is turned on only for more than 100 IDs, but loading is set to false after
        // every load. For 100 IDs or fewer, it is only cleared.
        if (selectIds.size > 100) {
            loading.postValue(true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<User>()
            selectIds.forEach {
                // The user store is tried first. The contact is always looked up but is used only
                // when the store has no user. IDs found in neither source are dropped.
                var user: User? = UserStoreHelper.getBasicUserByMatrixId(it)
                val contact = ContactsRepository.getInstance().findByMatrixId(it)
                if (user == null) {
                    user = contact?.toUser()
                }
                if (user != null) {
                    list.add(user)
                }
            }
            loading.postValue(false)
            users.postValue(list)
        }
    }

    fun createRoom(
        groupName: String,
        isPublicDirectory: Boolean,
        isE2E: Boolean,
        preset: CreateRoomPreset,
        users: List<User>?
    ) {
        if (users.isNullOrEmpty()) {
            error.postValue(Throwable(AppGlobals.getAppContext().getString(StringRes.select_person_is_empty)))
            return
        }
        if (service == null) {
            error.postValue(Throwable("service is null"))
            return
        }
        val callback = CreateRoomCallback(this)
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val list = users.map { it.matrixId }
            service!!.createGroupRoom(groupName, list, isPublicDirectory, isE2E, preset, callback)
        }
    }

}
