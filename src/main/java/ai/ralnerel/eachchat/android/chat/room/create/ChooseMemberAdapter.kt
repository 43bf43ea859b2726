/*
 * Shows the chosen users as rows with name, subtitle and avatar, and reports taps on the delete
 * icon through the item child click listener. Below the last user row it hides the divider.
 */
package ai.ralnerel.eachchat.android.chat.room.create

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import app.attachment.LayoutRes
import app.attachment.ViewIds
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChooseMemberAdapter(layoutResId: Int = LayoutRes.item_choose_member, data: MutableList<User> = ArrayList()) : BaseQuickAdapter<User, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: User) {
        helper.setText(ViewIds.name_tv, item.displayName)
              .setText(ViewIds.sub_tv, item.subtitle)
              .addOnClickListener(ViewIds.del_iv)

        val avatarIV = helper.getView<ImageView>(ViewIds.avatar_iv)
        User.loadAvatar(mContext, item.avatarUrl, avatarIV)

        // Header views are subtracted to get the data index. For example, with one header and 3
        // users, the last row sits at adapter position 3, and 3 - 1 = 2 equals size - 1.
        if (helper.adapterPosition - headerLayoutCount == data.size - 1) {
            helper.setVisible(ViewIds.div_line, false)
        } else {
            helper.setVisible(ViewIds.div_line, true)
        }
    }
}
