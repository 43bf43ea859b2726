/*
 * Builds the User list for the selected-member screen from matrix ids. loadUsers resolves each id
 * on a background coroutine in viewModelScope, trying contacts, then the local user store, then
 * the current session. It then posts the result to selectedUsers and clears the inherited loading
 * flag. Ids that no source can resolve are dropped, so the result may be shorter than the input.
 */
package app.select.member.delete

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contacts.dao.ContactsRepository
import app.base.highlightKeyword
import app.resources.AppGlobals
import app.contacts.store.UserStoreHelper
import app.glide.MxcUrlResolver
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel
import app.crypto.keyshare.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectedViewModel : SelectViewModel() {

    /**
     * This is posted once per loadUsers call with a non-empty id list.
     */
    val selectedUsers = MutableLiveData<List<User>>()

    fun loadUsers(ids: List<String>?) {
        val list = mutableListOf<User>()
        // For a null or empty list nothing is posted, and the loading flag is left as it was.
        if (ids.isNullOrEmpty()) {
            return
        }
        // Only show the loading state for large selections
        if (ids.size > 100) {
            // This still runs on the calling thread, so the value is set directly; 150 ids show
            // loading, but 100 do not.
            loading.value = true
        }
        viewModelScope.launch(Dispatchers.Default) {
            // Look each id up in the contacts, then the local user store, then the session
            ids.forEach {
                var user: User? = null
                var displayBean = ContactsRepository.getInstance().findByMatrixId(it)
                if (displayBean != null) {
                    // A contact match takes priority and also keeps its remark.
                    user = contact2User(displayBean)
                    user.remark = displayBean.remark
                }
                if (user == null) {
                    user = UserStoreHelper.getBasicUserByMatrixId(it)
                }
                if (user == null) {
                    user = withContext(Dispatchers.Default) {
                        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
                        session.getUser(it)?.let { u ->
                            User().apply {
                                matrixId = u.userId
                                // The name is passed through highlightKeyword together with the
                                // inherited searchKeyword.
                                displayName = highlightKeyword(u.displayName, searchKeyword)
                                avatarUrl = MxcUrlResolver.resolveMxc(u.avatarUrl)
                            }
                        }
                    }
                }
                if (user != null) {
                    list.add(user)
                }
            }
            // postValue is needed because this runs on a background dispatcher; loading is set to
            // false even if it was never set to true.
            loading.postValue(false)
            selectedUsers.postValue(list)
        }
    }
}
