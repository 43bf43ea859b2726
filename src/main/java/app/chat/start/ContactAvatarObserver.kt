/*
 * Keeps one contact row's avatar in step with a live Matrix user profile. When the observed
 * Optional holds a user, its avatar URL is resolved and stored in the contact bean.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.glide.MxcUrlResolver
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Optional

class ContactAvatarObserver(private val contactBean: ContactsDisplayBean, private val adapter: RecyclerView.Adapter<*>) : Observer<Optional<User>> {
    override fun onChanged(it: Optional<User>) {
        if (it != null && it.hasValue()) {
            val avatarResolved = MxcUrlResolver.resolveMxc(it.get().avatarUrl)
            contactBean.avatar = avatarResolved
            // This redraws every row, not just the row for this contact.
            adapter.notifyDataSetChanged()
        }
    }
}
