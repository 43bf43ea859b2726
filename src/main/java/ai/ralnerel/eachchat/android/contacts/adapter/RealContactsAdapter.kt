/*
 * Binds each contact row: it picks one avatar source by a fixed priority, shows the display name
 * with HTML stripped, and shows the title line only when the user has one.
 */
package ai.ralnerel.eachchat.android.contacts.adapter

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import app.glide.GlideUtils
import app.util.HtmlUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RealContactsAdapter(
    layoutResId: Int = R.layout.item_real_contacts_layout,
    data: MutableList<User?>? = mutableListOf()
) : BaseQuickAdapter<User, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: User?) {
        // A null item returns early, so a recycled row keeps whatever its views last showed.
        if (item == null) return
        helper.let {
            val ivAvatar = it.getView<ImageView>(R.id.avatar_iv)
            // The first non-empty source wins: avatarUrl, then base64Avatar, then thumbnailUrl,
            // else the default icon. A user with both URLs gets only avatarUrl.
            if(!item.avatarUrl.isNullOrEmpty()) {
                GlideUtils.loadPersonAvatar(ivAvatar, item.avatarUrl)
            } else if (!item.base64Avatar.isNullOrEmpty()) {
                GlideUtils.loadBase64Avatar(mContext, ivAvatar, item.base64Avatar)
            } else if (!item.thumbnailUrl.isNullOrEmpty()) {
                GlideUtils.loadPersonAvatar(ivAvatar, item.thumbnailUrl)
            } else {
                GlideUtils.loadDefaultPersonIcon(ivAvatar)
            }

            it.setText(R.id.name_tv, HtmlUtils.stripHtml(item.displayName))

            if (!item.title.isNullOrEmpty()) {
                it.setText(R.id.title_tv, item.title)
                it.setVisible(R.id.title_tv, true)
            } else {
                // The text is cleared before the view is hidden, so a recycled row cannot bring an
                // old title back into view.
                it.setText(R.id.title_tv, "")
                it.setGone(R.id.title_tv, false)
            }
        }
    }
}
