/*
 * Turns the manager list into a map from matrix ID to the name resolver's LiveData for that ID,
 * then sets the map on the managerAvatars mediator.
 */
package app.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ManagerNamesObserver(
    private val managers: MediatorLiveData<Map<String, LiveData<String>>>,
    private val viewModel: ReportingRelationshipViewModel
) : Observer<List<User>> {

    override fun onChanged(users: List<User>) {
        val result = HashMap<String, LiveData<String>>()
        for (user in users)
            // Users for whom getDisplayName returns null are left out. A repeated matrix ID keeps
            // only one entry.
            viewModel.nameResolver.getDisplayName(user.matrixId)?.let { result[user.matrixId] = it }
        // The value is set directly because mediator source callbacks run on the main thread.
        managers.value = result
    }

}
