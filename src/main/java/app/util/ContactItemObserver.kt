/*
 * Applies one user update to a single list row. The avatar URL is resolved once and written into
 * whichever of three bean types the row holds. The display name is filled in only when names are
 * wanted and the bean has none. The adapter is then told to redraw that row. ContactLiveManager
 * creates one instance per row and passes the row's index and the whole result list, so the
 * adapter position can be worked out.
 */
package app.util

import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.getIndexLetter
import app.glide.MxcUrlResolver
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser

class ContactItemObserver(
    private val bean: Any?,
    private val hasContact: Boolean, private val adapter: RecyclerView.Adapter<*>,
    private val results: List<*>?,
    private val position: Int
) : Observer<MatrixUser> {
    override fun onChanged(t: MatrixUser) {
        t!!.let { matrixUser ->
            val newAvsatar = MxcUrlResolver.resolveMxc(matrixUser.avatarUrl)
            // A bean of any other type is left untouched, but its row is still notified.
            when (bean) {
                is DepartmentUserBean -> {
                    bean.setAvatar(newAvsatar)
                    bean.setAvatarUrl(newAvsatar)
                    bean.setThumbnailUrl(newAvsatar)
                    // The name is replaced only when userName is empty and id equals this fixed
                    // string; the sort letter is then recomputed from the new name so the index
                    // stays in step with it.
                    if (hasContact && bean.userName.isNullOrEmpty()
                            && TextUtils.equals(bean.id, "-0x10086")
                    ) {
                        bean.setDisplayName(matrixUser.displayName)
                        bean.setSortLetters(getIndexLetter(bean.displayName))
                    }
                }
                is SearchContactsBean -> {
                    bean.contact.avatarUrl = newAvsatar
                    if (hasContact && bean.contact.displayName.isNullOrEmpty()) {
                        bean.contact.displayName = matrixUser.displayName
                    }
                }
                is ContactsDisplayBean -> {
                    bean.avatarUrl = newAvsatar
                    if (hasContact && bean.displayName.isNullOrEmpty()) {
                        bean.displayName = matrixUser.displayName
                    }
                }
            }
            // One extra item in the adapter means a header sits before the results
            if (adapter.itemCount == results?.size!! + 1) {
                // For example, with 10 results and 11 adapter items, index 3 is redrawn at adapter
                // position 4.
                adapter.notifyItemChanged(position + 1, bean)
            } else {
                adapter.notifyItemChanged(position, bean)
            }
        }
    }
}
