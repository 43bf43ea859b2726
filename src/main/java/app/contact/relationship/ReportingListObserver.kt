/*
 * Observer that hands each new user list to bindUsers on the activity's reporting-relationship
 * layout. The view therefore shows the most recently emitted list.
 */
package app.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipActivity
import androidx.lifecycle.Observer

class ReportingListObserver(private val activity: ReportingRelationshipActivity) :
    Observer<List<User>> {

    override fun onChanged(users: List<User>) {
        activity.binding.layoutReportingRelationship.bindUsers(
            users
        )
    }

}
