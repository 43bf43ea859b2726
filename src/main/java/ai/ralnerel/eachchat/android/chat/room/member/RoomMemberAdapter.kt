/*
 * Binds room members into list rows, headers and index lookups. A row gets a title when its
 * membership starts a new run, and each row shows the name with the search keyword highlighted, a
 * role tag, an avatar and a "more" button. The same initial, built by toIndexChar from the Pinyin
 * of the first name character, drives the sticky header id, the header text and
 * findPositionForChar. Positions from the RecyclerView include header rows, so each lookup
 * subtracts headerLayoutCount before indexing data.
 */
package ai.ralnerel.eachchat.android.chat.room.member

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.attachment.MipmapIds
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import app.chat.room.member.HeaderViewHolder
import app.chat.room.member.RoomMemberBean
import app.chat.room.member.StickyHeaderAdapter
import app.crypto.keyshare.SessionManager
import app.glide.GlideUtils
import app.resources.AppGlobals
import app.util.HtmlUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.promeg.pinyinhelper.Pinyin
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.powerlevels.Role

open class RoomMemberAdapter(layoutResId: Int = LayoutRes.item_room_member, data: MutableList<RoomMemberBean> = ArrayList())
    : BaseQuickAdapter<RoomMemberBean, BaseViewHolder>(layoutResId, data), StickyHeaderAdapter<HeaderViewHolder> {
    // adapter的搜索关键字
    var searchKeyword: String? = null
    // adapter是否用于搜索
    var inSearchMode: Boolean = false
    /**
     * The current user's id lets a row treat the viewer's own pending invite as joined and hide
     * the "more" button on the viewer's own row.
     */
    private val currentMember = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()
    /** Set by the member list when it knows whether the viewer manages the room. */
    var readOnly = true

    override fun convert(helper: BaseViewHolder, item: RoomMemberBean) {
        // adapterPosition counts header rows; subtracting them gives the index into data.
        val pos = helper.adapterPosition - headerLayoutCount//内部会+1
        // The previous row decides whether a section title is shown, and the next row decides
        // whether the divider is hidden.
        val preItem = if (pos > 0) data[pos - 1] else null
        val nextItem = if (pos + 1 < data.size) data[pos + 1] else null
        var memberShip = item.roomMemberSummary.membership
        // The viewer's own invite is shown as JOIN for the title choice. For example, after a JOIN
        // row it gets no new title.
        if (item.roomMemberSummary.userId == currentMember?.myUserId && memberShip == Membership.INVITE) {
            memberShip = Membership.JOIN
        }
        helper.setGone(ViewIds.div_line_search, false)

        // 状态头部的
        if (preItem == null || preItem.roomMemberSummary.membership != memberShip) {
            // 标题
            when (memberShip) {
                // A title shows only on the first row of a run with equal membership. Only invite
                // and join runs have text; other states hide the title.
                Membership.INVITE -> {
                    helper.setGone(ViewIds.title_tv, true).setText(ViewIds.title_tv, mContext.getString(StringRes.room_invitation))
                }
                Membership.JOIN -> {
                    helper.setGone(ViewIds.title_tv, true).setText(ViewIds.title_tv, mContext.getString(StringRes.common_member))
                }
                else -> {
                    helper.setGone(ViewIds.title_tv, false)
                }
            }
        } else {
            helper.setGone(ViewIds.title_tv, false)
        }

        // The name is HTML-encoded before the font tag is added, so markup inside it is not
        // rendered. The keyword is encoded the same way so it matches the encoded text. For
        // example, keyword "an" in "Dan" becomes "D<font…>an</font>"; the match is case-sensitive
        // and covers every occurrence.
        var name = item.displayName?.let { TextUtils.htmlEncode(it) }
        if (searchKeyword!=null) {
            name = name?.replace(TextUtils.htmlEncode(searchKeyword!!), "<font color=\'#24B36B\'>${TextUtils.htmlEncode(searchKeyword!!)}</font>")
        }

        if (!name.isNullOrEmpty()) {
            helper.setText(ViewIds.nameTV, HtmlUtils.fromHtml(name))
        } else {
            helper.setText(ViewIds.nameTV, "")
        }

        // setVisible hides the title with INVISIBLE, so an empty title still keeps its space.
        helper.setText(ViewIds.idTV, item.userTitle)
                .setVisible(ViewIds.idTV, !item.userTitle.isNullOrEmpty())
        val ivMemberAvatar = helper.getView<ImageView>(ViewIds.memberAvatarIV)
        GlideUtils.loadAvatarByPriority(ivMemberAvatar.context, ivMemberAvatar, item.avatarUrl, item.matrixId)

        if (item.avatarUrl == null) {
            helper.setImageResource(ViewIds.memberAvatarIV, MipmapIds.default_person_icon)
        } else {
            User.loadAvatar(mContext, item.avatarUrl, helper.getView<ImageView>(ViewIds.memberAvatarIV))
        }

        // Refers to this row's member having the Admin role, not to the viewer.
        var isAdmin = false
        // 权限文本描述
        when (item.role) {
            Role.Admin -> {
                helper.setVisible(ViewIds.roleTV, true)
                        .setText(ViewIds.roleTV, StringRes.group_manager)
                isAdmin = true
            }
            Role.Moderator -> {
                helper.setVisible(ViewIds.roleTV, true)
                        .setText(ViewIds.roleTV, StringRes.group_administrators)
            }
            else -> helper.setVisible(ViewIds.roleTV, false)
        }
        // Clicks on these views reach the listener set with setOnItemChildClickListener.
        helper.addOnClickListener(ViewIds.moreIV)
        helper.addOnClickListener(ViewIds.root)

        // "More" is shown only outside search mode and only on other members' rows; the next step
        // also hides it for Admin rows.
        helper.setGone(ViewIds.moreIV, !inSearchMode && !TextUtils.equals(currentMember?.myUserId, item.roomMemberSummary.userId))

        if (isAdmin) {
            helper.setGone(ViewIds.moreIV, false)
        }

        // The divider is hidden on the last row, before a row that starts a different sticky
        // header, and before a change of membership. For example, it is hidden between "Alice" (A)
        // and "Bob" (B).
        if (helper.adapterPosition == data.size + headerLayoutCount - 1) {
            helper.setVisible(ViewIds.div_line, false)
        } else if (getHeaderId(helper.adapterPosition + 1) != -1L && getHeaderId(helper.adapterPosition) != getHeaderId(helper.adapterPosition + 1)) {
            helper.setVisible(ViewIds.div_line, false)
        } else if (nextItem != null && item.roomMemberSummary.membership != nextItem.roomMemberSummary.membership) {
            helper.setVisible(ViewIds.div_line, false)
        } else {
            helper.setVisible(ViewIds.div_line, true)
        }
    }

    /**
     * The id is the initial's char code, for example 'B' gives 66; -1 means no sticky header. The
     * adapter's own header rows, invited members, admins, moderators and members without a name
     * get -1.
     */
    override fun getHeaderId(childAdapterPosition: Int): Long {
        val index = childAdapterPosition - headerLayoutCount
        if (index < 0) //第一个是headview
            return -1

        return if (data[index] is RoomMemberBean) {
            val user = data[index]
            // 邀请状态不显示索引ID
            if (user.roomMemberSummary.membership == Membership.INVITE) {
                -1
            } else if (user.role == Role.Moderator || user.role == Role.Admin) {
                -1
            } else if (user.displayName == null) {
                -1
            } else if (user.displayName!!.isNotEmpty()) {
                // The name is known to be non-empty here, so reading its first character cannot go
                // out of range.
                toIndexChar(Pinyin.toPinyin(user.displayName!![0])).toLong()
            } else {
                -1
            }
        } else {
             -1
        }
    }

    /**
     * The result is always 'A'–'Z' or '#'. For example, "zhang" gives 'Z', while an empty string
     * or "9" gives '#'.
     */
    fun toIndexChar(pinyin: String): Char {
        var firstChar = '#'
        if (!TextUtils.isEmpty(pinyin)) {
            val chars = pinyin.toCharArray()
            firstChar = chars[0]
        }

        if (firstChar in 'a'..'z' || firstChar in 'A'..'Z') {
            firstChar = Character.toUpperCase(firstChar)
        } else {
            firstChar = '#'
        }

        return firstChar
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        // Inflated without attaching; the decoration draws the view itself.
        return HeaderViewHolder(LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_chat_contacts_header, parent, false))
    }

    override fun onBindHeaderViewHolder(headerViewHolder: HeaderViewHolder, childAdapterPosition: Int) {
        // Header rows return without setting any header text.
        val index = childAdapterPosition - headerLayoutCount
        if (index < 0)
            return
        if (data[index] is RoomMemberBean) {
            val user = data[index]
            // The header text uses the same initial rule as getHeaderId, so it matches the id the
            // decoration grouped rows by.
            headerViewHolder.headerTextView.text = Character.toUpperCase(toIndexChar(Pinyin.toPinyin(user.displayName!![0]))).toString()
        } else {
            headerViewHolder.headerTextView.text = ""
        }
    }

    /**
     * Only joined members with a non-empty name and the role value Role.Default can match. The result
     * is the first matching index into data, not counting header rows, or -1 if none match.
     */
    fun findPositionForChar(c: Char): Int {
        if (mData == null) return -1
        for ((index, it) in mData.withIndex()) {
            val role = it.role
            val displayName = it.displayName
            if (it.roomMemberSummary.membership == Membership.JOIN
                    && !displayName.isNullOrEmpty()
                    && role == Role.Default) {
                // Uses the same initial rule as the activity's index letters, so a chosen letter
                // maps to the first matching row.
                if (c == toIndexChar(Pinyin.toPinyin(displayName[0]))) {
                    return index
                }
            }
        }
        return -1
    }
}
