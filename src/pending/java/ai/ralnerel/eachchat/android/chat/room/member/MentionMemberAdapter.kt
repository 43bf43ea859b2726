/*
 * Adapter for a room member list with sticky section headers keyed by name initial. convert binds
 * each row. It HTML-encodes the display name and wraps every match of keyword in a green font tag.
 * It loads the avatar by priority, decides whether moreIV shows, and hides the divider on the last
 * row and wherever the section or member.c() changes. getHeaderId, onBindHeaderViewHolder and
 * getPositionForSection all get the initial the same way: the first name character goes through
 * g.j.b.a.b_2.c and then getInitial. Invited members and nameless members return -1 from
 * getHeaderId, which marks them as having no section.
 */
package ai.ralnerel.eachchat.android.chat.room.member

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.resources.AppGlobals
import app.glide.GlideUtils
import app.util.HtmlUtils
import app.client.android.module.chat.R
import app.chat.room.member.HeaderViewHolder
import app.chat.room.member.RoomMemberBean
import app.chat.room.member.StickyHeaderAdapter
import app.crypto.keyshare.SessionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.room.model.Membership

open class MentionMemberAdapter(layoutResId: Int = R.layout.item_mention_member, data: MutableList<RoomMemberBean> = mutableListOf<RoomMemberBean>())
    : BaseQuickAdapter<RoomMemberBean, BaseViewHolder>(layoutResId, data), StickyHeaderAdapter<HeaderViewHolder> {

    /**
     * The setter only stores the value, and rows already bound don't change until they are bound
     * again. When true, moreIV shows on every row.
     */
    var showSelf = false
        set(value) {
            field = value
        }
    /**
     * Null turns highlighting off. Matching is case-sensitive and compares the HTML-encoded
     * keyword with the encoded name.
     */
    var keyword: String? = null
    private val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).currentSession


    override fun convert(helper: BaseViewHolder, item: RoomMemberBean) {
        // Subtracting headerLayoutCount turns the adapter position into an index into data.
        // nextItem is read only by the divider logic.
        val pos = helper.adapterPosition - headerLayoutCount
        val lastItem: RoomMemberBean? = if (pos > 0) data[pos -1] else null
        val nextItem: RoomMemberBean? = if (pos + 1 < data.size) data[pos + 1] else null

        val membership = item.member.c()
        val userId = item.member.d()
        val myMembership =
            if (userId == session?.g() && membership == Membership.INVITE) Membership.JOIN else membership

        helper.setGone(R.id.div_line_search, false)
        // Encoding first means fromHtml shows markup in a name as literal text. The keyword is
        // encoded the same way so the two still match, e.g. "a&b" matches the encoded "a&amp;b".
        var displayName = item.displayName?.let { TextUtils.htmlEncode(it) }
        if (keyword == null) {
            displayName = item.displayName?.let { TextUtils.htmlEncode(it) }

        } else {
                // Every occurrence is wrapped. For example, name "Anna" with keyword "n" gives
                // "A<font…>n</font><font…>n</font>a".
                displayName = if (displayName != null) {
                    displayName?.replace(TextUtils.htmlEncode(keyword!!), "<font color='#24B36B'>${TextUtils.htmlEncode(keyword!!)}</font>")
                } else {
                    null
                }
        }

        // Empty or null names still set "" explicitly, because a recycled holder would otherwise
        // keep the previous row's name.
        if (displayName != null && displayName.isNotEmpty()) {
            helper.setText(R.id.nameTV, HtmlUtils.instance.fromHtml(displayName))
        } else {
            helper.setText(R.id.nameTV, "")
        }

        val ivMemberAvatar = helper.getView<ImageView>(R.id.memberAvatarIV)
        GlideUtils.loadAvatarByPriority(ivMemberAvatar.context, ivMemberAvatar,
            item.avatarUrl, item.fallbackAvatar)


        // admin of room
        var isAdmin = false
        // Only Admin changes the row, and it forces moreIV visible. Moderator and all other levels
        // change nothing.
        when (item.powerLevel) {
            org.matrix.android.sdk.api.session.room.powerlevels.Role.Admin -> {
                isAdmin = true
            }
            org.matrix.android.sdk.api.session.room.powerlevels.Role.Moderator -> {
            }
            else -> {
            }
        }

        helper.addOnClickListener(R.id.moreIV)
            .addOnClickListener(R.id.root)

        // setGone(true) hides the view. moreIV therefore shows when userId equals session?.g() or
        // when showSelf is true.
        helper.setGone(R.id.moreIV,  !(TextUtils.equals(session?.g(), userId) || showSelf))
        if (isAdmin) helper.setGone(R.id.moreIV, false)
        // hide the divider after the last item and at the end of each section
        if (helper.adapterPosition == data!!.size + headerLayoutCount - 1) {
            helper.setVisible(R.id.div_line, false)
        } else if (getHeaderId(helper.adapterPosition + 1) != -1L
            && getHeaderId(helper.adapterPosition) != getHeaderId(helper.adapterPosition + 1)) {
            helper.setVisible(R.id.div_line, false)
        } else if (nextItem != null && item.member.c() != nextItem.member.c()) {
            helper.setVisible(R.id.div_line, false)
        } else {
            helper.setVisible(R.id.div_line, true)
        }
    }

    // sections are keyed by the pinyin initial of the display name
    override fun getHeaderId(childAdapterPosition: Int): Long {
        // Returns the initial's character code as a Long, e.g. 'A' gives 65 and '#' gives 35.
        // Invited members and members without a display name return -1, so no header is grouped
        // for them.
        var memberName: String
        var firstName: String
        if (data[childAdapterPosition] is RoomMemberBean) {
            val roomMemberBean: RoomMemberBean = data[childAdapterPosition] as RoomMemberBean

            val membership = roomMemberBean.member.c()
            when (membership) {
                Membership.INVITE -> return -1
                else -> {
                }
            }
            memberName = if (TextUtils.isEmpty(roomMemberBean.displayName)) {
                return -1
            } else {
                roomMemberBean.displayName!!
            }
            // Only the name's first character is converted.
            firstName = g.j.b.a.b_2.c(memberName[0])
            return getInitial(firstName).toLong()
        }
        return -1
    }

    /**
     * Takes the first character of the string and uppercases it if it is an ASCII letter; anything
     * else, or an empty string, gives '#'. For example, "zhang" gives 'Z' and "1abc" gives '#'.
     */
    fun getInitial(pinyin: String): Char {
        var initial = '#'
        if (!TextUtils.isEmpty(pinyin)) {
            initial = pinyin.toCharArray()[0]
        }
        return if (initial in 'a'..'z' || initial in 'A'..'Z') {
            Character.toUpperCase(initial)
        } else '#'
    }

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_contacts_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, childAdapterPosition: Int) {
        // The label is built the same way as getHeaderId's key, so the header text matches the
        // section. For example, key 65 displays "A".
        if (data.get(childAdapterPosition) is RoomMemberBean) {
            val roomMemberBean: RoomMemberBean = data.get(childAdapterPosition)
            holder.headerTextView.setText(
                Character.toUpperCase(
                    getInitial(
                        g.j.b.a.b_2.c(roomMemberBean.displayName!![0])
                    )
                ).toString()
            )
        } else {
            holder.headerTextView.setText("")
        }
    }

    /**
     * This returns the first data index, not adapter position, of a joined member with a non-empty
     * name whose initial equals section. It returns -1 if there is none.
     */
    fun getPositionForSection(section: Char): Int {
        data ?: return -1
        var i = 0
        val size = data.size
        while (i < size) {
            // Unlike getHeaderId, this counts only members whose member.c() is Membership.JOIN and
            // who have a non-empty display name.
            if (data.get(i).member.c() == Membership.JOIN && !data.get(i).displayName.isNullOrEmpty()) {
                val initial = getInitial(
                    g.j.b.a.b_2.c(data.get(i).displayName!![0])
                )
                if (section == initial) {
                    return i
                }
            }
            i++
        }
        return -1
    }


}
