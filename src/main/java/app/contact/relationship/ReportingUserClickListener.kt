/*
 * Click handler for users in the reporting-relationship view. A tap opens UserInfoActivity for
 * that user's id; a long press returns true, which consumes the event with no further action.
 */
package app.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity
import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipView
import android.view.View

class ReportingUserClickListener : ReportingRelationshipView.UserClickListener {
    override fun onUserLongClick(view: View, user: User): Boolean {
        return true
    }

    override fun onUserClick(view: View, user: User) {
        UserInfoActivity.start(user.id)
    }

}
