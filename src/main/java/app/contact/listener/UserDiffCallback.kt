/*
 * Diff rules for the contact list: two users are the same row when their matrixId values match.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class UserDiffCallback(newList: List<User>) : BaseQuickDiffCallback<User>(newList) {
    override fun areItemsTheSame(oldUser: User, newUser: User): Boolean {
        return oldUser.matrixId == newUser.matrixId
    }

    /**
     * Only these four fields count, so a change to any other field, such as remark, does not
     * rebind the row.
     */
    override fun areContentsTheSame(oldUser: User, newUser: User): Boolean {
        return oldUser.displayName == newUser.displayName &&
                oldUser.avatar == newUser.avatar &&
                oldUser.nickname == newUser.nickname &&
                oldUser.thumbnail == newUser.thumbnail
    }

}
