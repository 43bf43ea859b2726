/*
 * When the observed user changes, builds the reporting chain on the IO dispatcher and posts it to
 * the managers mediator. The chain is the user's manager chain from UserStoreHelper, with the user
 * added last.
 */
package app.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.contacts.store.UserStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManagerUserObserver(
    private val managers: MediatorLiveData<List<User>>, private val viewModel: ReportingRelationshipViewModel
) : Observer<User> {

    override fun onChanged(user: User) {
        // A user without an id is skipped, and managers keeps its previous list.
        if (user.id.isNullOrEmpty()) return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // On failure only the user itself is shown
            val resultList: List<User> = try {
                // A null chain becomes an empty list, so a user with no managers yields a
                // one-element list.
                val chain = UserStoreHelper.getManagerChain(user) ?: ArrayList()
                chain.add(user)
                chain
            } catch (e: Throwable) {
                listOf(user)
            }
            managers.postValue(resultList)
        }
    }

}
