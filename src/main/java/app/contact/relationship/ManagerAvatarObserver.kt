/*
 * Observer bound to one manager's LiveData. It passes that manager's matrix ID and each new string
 * to updateAvatar on the reporting-relationship layout.
 */
package app.contact.relationship

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.contact.binding.ReportingRelationshipBinding

class ManagerAvatarObserver(
    private val matrixId: String,
    private val parent: ManagerAvatarsObserver,
    private val managerAvatars: Map<String,LiveData<String>>
) : Observer<String> {
    override fun onChanged(it: String) {
        (parent.activity.binding as ReportingRelationshipBinding).layoutReportingRelationship.updateAvatar(matrixId, it)
    }

}
