/*
 * Renders each User as a selectable row for a member picker and supplies alphabetical sticky
 * headers for the list. convert fills in the name, an optional id line, the avatar, the check
 * icon, the delete icon and the divider, and it registers click listeners that the host handles
 * through the adapter's child click callbacks. getHeaderId groups rows by each user's firstChar,
 * onBindHeaderViewHolder prints that character upper-cased, and getPositionForChar turns a
 * character into an adapter position. The public flags and id lists are read on every bind, so a
 * change shows only on rows bound afterwards.
 */
package ai.ralnerel.eachchat.android.contact.select.adapter

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ai.ralnerel.eachchat.android.chat.room.member.ContactsHeaderHolder as MemberViewHolder
import ai.ralnerel.eachchat.android.base.ui.StickyHeaderAdapter
import app.glide.GlideUtils
import app.binding.ContactLayoutRes
import app.binding.DrawableIds
import app.binding.ResourceIds
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectMemberAdapter @JvmOverloads constructor(
    layoutResId: Int = ContactLayoutRes.item_select_member,
    data: MutableList<User> = ArrayList()
) :
    BaseQuickAdapter<User, BaseViewHolder>(layoutResId, data), StickyHeaderAdapter<MemberViewHolder> {
    var viewModel: SelectViewModel? = null
    /**
     * When true, the delete icon is shown on every row.
     */
    var showDelete = false
    var singleChoice = false
    /**
     * Matrix ids of the users currently selected, compared against item.matrixId in convert.
     */
    val selectedIds: MutableList<String> = ArrayList()
    /**
     * The check icon is hidden only when both this and singleChoice are false.
     */
    var checkable = true
    /**
     * Matrix ids that show a disabled check icon, which wins over selectedIds if an id is in both
     * lists.
     */
    var disabledIds: MutableList<String> = ArrayList()
    var showId = true;
    /**
     * When false, getHeaderId returns -1 for every position, so no sticky headers appear and only
     * the last row loses its divider.
     */
    var indexEnabled = true

    override fun convert(helper: BaseViewHolder, item: User) {
        // userName is parsed as HTML, so any markup in it is rendered rather than shown as raw
        // text.
        helper.setText(ResourceIds.nameTV, Html.fromHtml(item.userName))
        if (showId) {
            if (!item.displayId.isNullOrEmpty()) {
                helper.setText(ResourceIds.idTV, item.displayId)
                    .setVisible(ResourceIds.idTV, true)
            }else {
                // The text is cleared as well as hidden because recycled holders would otherwise
                // keep the id of an earlier user.
                helper.setText(ResourceIds.idTV,"")
                    .setVisible(ResourceIds.idTV, false)
            }
        } else {
            helper.setText(ResourceIds.idTV,"")
                .setVisible(ResourceIds.idTV, false)
        }
        val memberAvatarIV = helper.getView<ImageView>(ResourceIds.memberAvatarIV)
        // A thumbnail URL is used whenever it is set. Otherwise the fallbacks are base64 data, then
        // the original URL, then the default icon.
        if (!item.avatarTUrl.isNullOrEmpty()) {
            GlideUtils.loadPersonAvatar(memberAvatarIV, item.avatarTUrl)
        } else if (!item.avatarBase64.isNullOrEmpty()) {
            GlideUtils.loadBase64Avatar(memberAvatarIV.context, memberAvatarIV, item.avatarBase64)
        } else if (!item.avatarOUrl.isNullOrEmpty()) {
            GlideUtils.loadPersonAvatar(memberAvatarIV, item.avatarOUrl)
        } else {
            GlideUtils.loadDefaultPersonIcon(memberAvatarIV)
        }
        val check_view = helper.getView<ImageView>(ResourceIds.check_view)
        // In this mode the row has no check view, so the root is the only click target registered
        // here.
        if (!(checkable || singleChoice)) {
            check_view.setVisibility(View.GONE)
            helper.addOnClickListener(ResourceIds.root)
        } else {
            check_view.setVisibility(View.VISIBLE)

        }
        // The delete icon's click is registered even while it is gone, so it reaches the host
        // whenever showDelete makes it visible.
        helper.setGone(ResourceIds.delIV, showDelete)
            .addOnClickListener(ResourceIds.delIV)
        // This is the last data row: with one header view and 5 users, rows sit at positions 1 to
        // 5, and 5 + 1 - 1 = 5.
        if(helper.getAdapterPosition() == (data.size + headerLayoutCount - 1)){
            helper.setVisible(ResourceIds.div_line,false)
        }else{
            if (!indexEnabled) {
                helper.setVisible(ResourceIds.div_line,true)
            }else{
                // The divider is hidden where the next row starts a new letter group, for example
                // an 'a' row followed by a 'b' row, because a sticky header separates them.
                if(indexEnabled && getHeaderId(helper.getAdapterPosition() + 1) != -1L && getHeaderId(
                        helper.getAdapterPosition()
                )
                        !=getHeaderId(
                        helper.getAdapterPosition() + 1)){
                    helper.setVisible(ResourceIds.div_line,false)
                }else{
                    helper.setVisible(ResourceIds.div_line,true)
                }
            }

        }
        // Disabled rows register no check or root listener in this block, so tapping them does
        // nothing unless the root listener at the top was added.
        if (disabledIds.contains(item.matrixId)) {
            if (singleChoice) {
                check_view.setImageResource(DrawableIds.single_checked_disable)
            } else {
                check_view.setImageResource(DrawableIds.single_checked_disable)
            }
        } else if (selectedIds.contains(item.matrixId)) {
            if (singleChoice) {
                check_view.setImageResource(DrawableIds.single_checked_icon)
            } else {
                check_view.setImageResource(DrawableIds.single_checked_icon)
            }
            helper.addOnClickListener(ResourceIds.check_view)
                .addOnClickListener(ResourceIds.root)
        } else {
            if (singleChoice) {
                check_view.setImageResource(DrawableIds.single_unchecked_icon)
            } else {
                check_view.setImageResource(DrawableIds.single_unchecked_icon)
            }
            helper.addOnClickListener(ResourceIds.check_view)
                .addOnClickListener(ResourceIds.root)
        }
    }

    /**
     * The id is the character code of firstChar, so 'B' gives 66 and consecutive users with the
     * same firstChar share one header. The match is case-sensitive, so 'b' and 'B' form separate
     * groups even though both headers read "B".
     */
    override fun getHeaderId(childAdapterPosition: Int): Long {
        if (!indexEnabled) {
            return -1L
        }
        // 如果有header，先判断是不是header
        if (childAdapterPosition < headerLayoutCount) {
            return -1
        }
        // 屏蔽掉header后的真实position
        val realPos = childAdapterPosition - headerLayoutCount

        // 无效的缓存区，返回-1
        if (realPos < 0 || realPos > data.size - 1) return -1

        return if (mData[realPos] is User) {
            val user = mData[realPos] as User
            user.firstChar.toLong()
        } else {
            -1
        }
    }

    /**
     * Inflates the index header layout that the sticky header decoration draws above each letter
     * group.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): MemberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ai.ralnerel.eachchat.R.layout.item_select_index_header, parent, false)
        return MemberViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: MemberViewHolder, childAdapterPosition: Int) {
        if (childAdapterPosition < headerLayoutCount) {
            return
        }

        // 屏蔽掉header后的真实position
        val realPos = childAdapterPosition - headerLayoutCount

        if (mData[realPos] is User) {
            val user = mData[realPos] as User
            // 将该位置的该字母设置为title
            holder.mHeaderTV.text = user.firstChar.toString().uppercase()
        } else {
            holder.mHeaderTV.text = ""
        }
    }

    /**
     * Scans linearly for the first user whose firstChar equals c exactly and returns an adapter
     * position rather than a data index. With one header view and users 'a', 'a', 'b', the
     * character 'b' gives 2 + 1 = 3; an empty list or no match gives -1.
     */
    fun getPositionForChar(c: Char): Int {
        if (data.size > 0) {
            for (i in 0 until data.size) {
                if (c == (data[i] as User).firstChar) {
                    return i + headerLayoutCount
                }
            }
        }
        return -1
    }
}
