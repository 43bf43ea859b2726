/*
 * Binds each User row of a contacts list with an avatar, name, title and divider, and supplies
 * sticky section headers that group rows by first character. The avatar is set in two stages.
 * First it comes from the row's own data, then from a background lookup in the current session.
 * Both the header id and the divider choice rest on the same rule: a row's header id is its
 * firstChar. getPositionForSection turns a character into an adapter position by applying the same
 * rule in reverse.
 */
package ai.ralnerel.eachchat.android.contact.mycontacts

import app.resources.AppGlobals
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import app.glide.GlideUtils
import app.glide.MxcUrlResolver
import app.chat.room.member.StickyHeaderAdapter
import ai.ralnerel.eachchat.android.chat.room.member.ContactsHeaderHolder as MemberViewHolder
import app.util.HtmlUtils
import ai.ralnerel.eachchat.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

class MyContactsAdapter(
    layoutResId: Int = R.layout.item_my_contacts_layout,
    data: MutableList<User> = ArrayList()
) : BaseQuickAdapter<User, BaseViewHolder>(layoutResId, data), StickyHeaderAdapter<MemberViewHolder> {
    override fun convert(helper: BaseViewHolder, item: User?) {
        item ?: return
        val imageView = helper.getView<ImageView>(R.id.avatar_iv)
        // The item is stored on the view so that the delayed avatar callback can tell whether this
        // recycled view still shows the same user.
        imageView.setTag(R.id.avatar_iv, item)

        // Shows the stored base64 avatar or the default image at once, so the row is not blank
        // while the lookup runs.
        val avatar = item.avatarUrl
        if (!avatar.isNullOrEmpty()) {
            GlideUtils.loadBase64(imageView.context, imageView, avatar)
        } else {
            GlideUtils.loadPersonAvatar(imageView, item.defaultAvatar)
        }
        // Look up the user's avatar in the background, then load it on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                val client = AppGlobals.config.getCurrentSession()
                // A null session gives a null user, which falls through to the local avatar below.
                val user = client?.getUser(item.matrixId)
                GlobalScope.launch(Dispatchers.Main) {
                    // Identity check: if the view has since been rebound to another user, the late
                    // result is dropped and the newer row keeps its image.
                    if (imageView.getTag(R.id.avatar_iv) !== item) return@launch
                    // A server avatar URL wins; otherwise the first-stage local choice is applied
                    // again.
                    if (!user?.avatarUrl.isNullOrBlank()) {
                        GlideUtils.loadPersonAvatar(imageView, MxcUrlResolver.resolveMxc(user?.avatarUrl))
                    } else {
                        val avatar = item.avatarUrl
                        if (!avatar.isNullOrEmpty()) {
                            GlideUtils.loadBase64(imageView.context, imageView, avatar)
                        } else {
                            GlideUtils.loadPersonAvatar(imageView, item.defaultAvatar)
                        }
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

        if (item.displayName.isNotEmpty()) {
            helper.setText(R.id.name_tv, HtmlUtils.fromHtml(item.displayName))
        } else {
            helper.setText(R.id.name_tv, "")
        }

        if (!item.title.isNullOrEmpty()) {
            helper.setText(R.id.title_tv, item.title)
            helper.setVisible(R.id.title_tv, true)
        } else {
            helper.setText(R.id.title_tv, "")
            helper.setVisible(R.id.title_tv, false)
        }

        when {
            // This is the last data row. For example, with 2 header layouts and 10 users, position
            // 11 gets no divider.
            helper.adapterPosition == data.size + headerLayoutCount - 1 -> {
                helper.setVisible(R.id.divider_view, false)
            }
            // The next row starts a new letter group, so its sticky header separates the rows and
            // the divider is hidden.
            getHeaderId(helper.adapterPosition + 1) != -1L && getHeaderId(helper.adapterPosition) != getHeaderId(
                helper.adapterPosition + 1) -> {
                helper.setVisible(R.id.divider_view, false)
            }
            else -> {
                helper.setVisible(R.id.divider_view, true)
            }
        }
    }

    override fun getHeaderId(childAdapterPosition: Int): Long {
        // Positions taken by header layouts have no section.
        if (childAdapterPosition < headerLayoutCount) return -1L
        val i = childAdapterPosition - headerLayoutCount
        // Positions past the end, such as the position + 1 that convert checks from the last row,
        // also return -1.
        if (i < 0 || i > data.size - 1) return -1L
        // Users with the same firstChar share an id and so share one sticky header.
        return when (val item = data[i]) {
            is User -> item.firstChar.toLong()
            else -> -1L
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): MemberViewHolder {
        return MemberViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_index_header, parent, false)
        )
    }

    override fun onBindHeaderViewHolder(holder: MemberViewHolder, childAdapterPosition: Int) {
        // No bounds check follows, so this relies on being called only for positions that map to a
        // data row.
        if (childAdapterPosition < headerLayoutCount) return
        val i = childAdapterPosition - headerLayoutCount
        when (val item = data[i]) {
            is User -> {
                holder.mHeaderTV.text = item.firstChar.toString().uppercase(Locale.getDefault())
            }
            else -> holder.mHeaderTV.text = ""
        }
    }

    /**
     * Scans in list order and returns the first match, shifted by the header layouts. For example,
     * with one header layout and the first 'B' at index 3, it returns 4. It returns -1 when no
     * user starts with c.
     */
    fun getPositionForSection(c: Char): Int {
        for (i in 0 until data.size) {
            val item = data[i]
            if (c.toLong() == item.firstChar.toLong()) return headerLayoutCount + i
        }
        return -1
    }
}
