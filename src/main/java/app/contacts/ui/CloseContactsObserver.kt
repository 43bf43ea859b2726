/*
 * Turns a changed list of room summaries into the users shown as close contacts. It collects
 * direct rooms that have another member and keeps one room per member set. It orders them with
 * EventOrderComparator and resolves each member to a User from the organization store, the local
 * contact repository or the Matrix profile. The lookups run on the IO dispatcher in the view
 * model's scope, and the result reaches usersLiveData through postValue.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.backup.prefs.AppConfig
import app.contacts.dao.ContactsRepository
import app.contacts.store.UserStoreHelper
import app.util.EventOrderComparator
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class CloseContactsObserver(private val viewModel: ContactsListViewModel) : Observer<MutableList<RoomSummary>?> {
    override fun onChanged(it: MutableList<RoomSummary>?) {
        loadCloseContacts(it)
    }

    private fun loadCloseContacts(it: List<RoomSummary>?) {
        // Null input returns early and posts nothing; empty input posts an empty list.
        if (it.isNullOrEmpty()) {
            if (it != null) {
                viewModel.usersLiveData.postValue(mutableListOf<User>())
            }
            return
        }

        val users = mutableListOf<User>()
        val roomSummaries = mutableListOf<RoomSummary>()
        // The lookups run off the main thread; the list is posted when the coroutine ends, even if
        // an error stopped it early.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                // Keep direct rooms that have another member
                it.forEach { roomSummary ->
                    if (roomSummary.isDirect && roomSummary.otherMemberIds.isNotEmpty()) {
                        roomSummaries.add(roomSummary)
                    }
                }
                // Rooms with the same other-member list collapse to the first one seen; for
                // example, two direct rooms with the same person give one entry.
                roomSummaries.distinctBy {
                    it.otherMemberIds
                }.sortedWith(EventOrderComparator()).forEach { roomSummary ->
                    val matrixUser = viewModel.matrixClient.getUser(roomSummary.otherMemberIds[0])
                    // Only the first other member is resolved; a member the client does not know
                    // adds no entry.
                    if (matrixUser != null) {
                        // Prefer the organization user, then the local contact, then one built from the profile
                        var user = if (AppConfig.isOrgContactsEnabled()) UserStoreHelper.getBasicUserByMatrixId(matrixUser.userId) else null
                        var localUser: ContactsDisplayBean? = null
                        if (matrixUser.userId.isNotEmpty() && AppConfig.isLocalContactsEnabled()) {
                            localUser = ContactsRepository.getInstance().findByMatrixId(matrixUser.userId)
                        }
                        // The organization user wins even when a local contact also exists; the
                        // profile fallback copies the avatar URL into both avatar fields.
                        user = when {
                            user != null -> user
                            user == null && localUser != null -> localUser.toUser()
                            else -> User().apply {
                                displayName = matrixUser.displayName
                                avatar = matrixUser.avatarUrl
                                avatarUrl = matrixUser.avatarUrl
                                matrixId = matrixUser.userId
                            }
                        }
                        users.add(user)
                    }
                }
            } catch (e: Throwable) {
                // An exception stops processing of the remaining rooms, and the users gathered
                // before it are still posted below.
                e.printStackTrace()
            }
            viewModel.usersLiveData.postValue(users)
        }
    }
}
