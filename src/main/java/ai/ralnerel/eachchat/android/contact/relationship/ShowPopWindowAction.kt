/*
 * A (User) -> Unit callback that asks the activity's view model to start a direct chat with the
 * constructor's user, identified by its matrixId.
 */
package ai.ralnerel.eachchat.android.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User

class ShowPopWindowAction(val activity: ReportingRelationshipActivity, val user:User) :
        (User) -> Unit {
    override fun invoke(it: User) {
        activity.viewModel.startDirectChat(user.matrixId)
    }
}
