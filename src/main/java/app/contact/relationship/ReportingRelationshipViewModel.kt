/*
 * Links LiveData for the reporting-relationship screen. userResult from UserViewModel feeds
 * managers through ManagerUserObserver, and managers feeds managerAvatars through
 * ManagerNamesObserver.
 */
package app.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter as MessageFormatter
import app.contact.UserViewModel
import app.contacts.dao.ContactsRepository
import app.crypto.keyshare.SessionManager
import app.util.ContactLiveManager

class ReportingRelationshipViewModel(
    local: ContactsRepository,
    formatter: MessageFormatter,
    matrixHolder: SessionManager
) : UserViewModel(local, formatter, matrixHolder) {


    val managers = MediatorLiveData<List<User>>()

    val nameResolver = ContactLiveManager()
    val managerAvatars = MediatorLiveData<Map<String, LiveData<String>>>()


    /**
     * The sources are added here, after the fields above are set, because the observers read
     * managers, managerAvatars and nameResolver. A mediator only pulls from its source while it
     * has an active observer.
     */
    init {
        managers.addSource(userResult, ManagerUserObserver(managers, this))
        managerAvatars.addSource(managers, ManagerNamesObserver(managerAvatars, this))
    }

}
