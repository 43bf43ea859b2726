/*
 * Fills the contact detail screen from each emitted Matrix user by loading the avatar and choosing
 * the name shown in the header.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import androidx.lifecycle.Observer
import app.glide.GlideUtils
import app.contact.binding.ContactDetailBaseBinding
import org.matrix.android.sdk.api.session.user.model.User

class ContactInfoObserver(
    private val activity: ContactInfoActivity,
) : Observer<User> {
    override fun onChanged(it: User) {
        with(activity) {
            GlideUtils.loadAvatarByPriority(
                this,
                (binding as ContactDetailBaseBinding).ivUserAvatar,
                it.avatarUrl,
                it.userId
            )
            val titleData: String? = (viewModel as ContactInfoViewModel).contactsDisplay
                .value?.displayName
            // With no stored display name, the Matrix name is used. With a stored name, the
            // activity's contact name wins, and the Matrix name is the fallback when contact is
            // null. For example, a stored name, contact "Ann" and a Matrix name "ann2" show "Ann".
            if (titleData.isNullOrEmpty()) {
                (binding as ContactDetailBaseBinding).tvUserName.text = it.displayName
            } else {
                if (activity.contact != null) {
                    (binding as ContactDetailBaseBinding).tvUserName.text =
                        activity.contact?.displayName
                } else {
                    (binding as ContactDetailBaseBinding).tvUserName.text = it.displayName
                }
            }
        }
    }
}
