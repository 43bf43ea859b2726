/*
 * Shows a contact list grouped by each contact's indexLetter, with adapter header views placed
 * ahead of the data. As a StickyHeaderAdapter, it supplies header ids and letter header views for
 * a sticky decoration. getPositionForLetter maps a letter chosen in an index bar to a scroll
 * position. Every position is offset by headerLayoutCount, because header views take the first
 * adapter positions.
 */
package ai.ralnerel.eachchat.android.chat.start

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.chat.room.member.ContactsHeaderHolder as MemberViewHolder
import app.chat.room.member.StickyHeaderAdapter
import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

class MyContactsAdapter(
    layoutResId: Int = R.layout.item_my_contact,
    data: MutableList<ContactsDisplayBean>? = mutableListOf()
) :
    BaseQuickAdapter<ContactsDisplayBean, BaseViewHolder>(layoutResId, data),
    StickyHeaderAdapter<MemberViewHolder> {
    override fun convert(helper: BaseViewHolder, item: ContactsDisplayBean) {
        helper.setText(
            R.id.contact_name_tv,
            item.displayName
        )
            .setText(
                R.id.id_tv,
                item.identifier
            )
            .setVisible(
                R.id.id_tv,
                !item.identifier.isNullOrEmpty()
            )
            .addOnClickListener(R.id.root)
        val avatarIv = helper.getView(R.id.avatar_iv) as ImageView
        // Contacts without an avatar URL get the default person icon.
        if (item.avatarUrl.isNullOrEmpty()) {
            avatarIv.setImageResource(R.drawable.default_person_icon)
        } else {
            User.loadAvatar(
                mContext, item.avatarUrl, avatarIv
            )
        }

        // The divider is hidden on the last contact and at the end of a letter group, and shown
        // otherwise. For example, with one header and letters [A,A,B] at positions 1–3, position 1
        // shows the divider, position 2 hides it because B starts a new group, and position 3
        // hides it because it is last.
        if (helper.adapterPosition == data.size + headerLayoutCount - 1) {
            helper.setVisible(R.id.div_line, false)
        } else if (getHeaderId(helper.adapterPosition + 1) != -1L) {
            if (getHeaderId(helper.adapterPosition) == getHeaderId(helper.adapterPosition + 1)) {
                helper.setVisible(R.id.div_line, true)
            } else {
                helper.setVisible(R.id.div_line, false)
            }
        } else {
            helper.setVisible(R.id.div_line, true)
        }
    }

    /**
     * Returns the adapter position of the first contact whose indexLetter equals the given letter
     * exactly (case-sensitive), or -1 if there is none.
     */
    fun getPositionForLetter(letter: Char): Int {
        data.forEachIndexed { index, bean ->
            if (letter == (bean as ContactsDisplayBean).indexLetter) {
                return index + headerLayoutCount
            }
        }
        return -1
    }

    /**
     * The header id is the letter's character code, so 'B' gives 66, and rows with the same letter
     * share a header. Header-view positions return -1.
     */
    override fun getHeaderId(childAdapterPosition: Int): Long {
        if (childAdapterPosition < headerLayoutCount) {
            //add head
            return -1
        }
        val char = if (mData[childAdapterPosition - headerLayoutCount]
            is ContactsDisplayBean
        )
            (mData[childAdapterPosition - headerLayoutCount] as ContactsDisplayBean).indexLetter else return -1
        return char.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): MemberViewHolder {
        return MemberViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_select_index_header,
                parent, false
            )
        )
    }

    override fun onBindHeaderViewHolder(holder: MemberViewHolder, headerPosition: Int) {
        // For header-view positions, the holder is left unchanged.
        if (headerPosition < headerLayoutCount) {
            //add head
            return
        }
        val char = if( (mData[headerPosition- headerLayoutCount] !is ContactsDisplayBean)) {
            null
        }else{
            (mData[headerPosition - headerLayoutCount] as ContactsDisplayBean).indexLetter
        }
        // The header shows the letter in upper case, or empty text when the item has no letter.
        holder.mHeaderTV.text = char?.toString()?.uppercase(Locale.getDefault()) ?: ""
    }

}
