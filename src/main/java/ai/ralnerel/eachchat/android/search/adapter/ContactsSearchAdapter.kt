/*
 * Builds the rows of the contact search list. Each row is an Item whose constructor view type
 * picks one of the five layouts registered in init, and convert fills the row according to its
 * class. Headers get a section title from their sub type. Content rows show an IDisplayBean's name
 * with the stored keyword marked in blue, its second line and its avatar. The look-up row puts the
 * keyword into a formatted string. The keyword is read only when a row is bound, so a keyword set
 * later affects only rows bound after it.
 */
package ai.ralnerel.eachchat.android.search.adapter

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import app.glide.GlideUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The contact search results: per section (sub type 111 people of direct chats, 222 my contacts,
 * 333 organisation members, 444 departments, 999 group chats) a header (555), its rows (777), a
 * "more" row when cut short (666) and a footer gap (888); 1010 offers to look the keyword up as
 * a user id, e-mail or phone.
 */
class ContactsSearchAdapter : BaseMultiItemQuickAdapter<ContactsSearchAdapter.Item, BaseViewHolder>(null) {

    /**
     * Starts empty, so no name is marked until setKeyword is called.
     */
    private var keyword = ""

    init {
        // The view type passed to each Item constructor must be one of these five values, or the
        // row has no layout. Rows of types 666 and 888 are shown as inflated, because convert sets
        // nothing on them.
        addItemType(555, R.layout.m_contact_item_search_member_header_layout)
        addItemType(666, R.layout.item_contacts_search_more)
        addItemType(777, R.layout.item_contacts_search)
        addItemType(888, R.layout.m_contact_item_search_member_gap_layout)
        addItemType(1010, R.layout.layout_search_user_online)
    }

    /** The rows mark this keyword in their names. */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * Dispatches on the item's class, not its view type. A HeaderItem whose sub type is none of
     * 111 to 444 falls through to the group chats title, for example 999.
     */
    override fun convert(helper: BaseViewHolder, item: Item) {
        when (item) {
            is HeaderItem -> helper.setText(R.id.m_contact_item_search_member_header_tv, when (item.type) {
                111 -> R.string.most_frequently_contacted
                222 -> R.string.my_contacts
                333 -> R.string.organization_framework
                444 -> R.string.contacts_search_departments
                else -> R.string.contacts_group_chats
            })
            is ContentItem -> {
                val bean = item.displayBean
                // A null name becomes an empty string, which is shown unmarked.
                helper.setText(R.id.tv_name, marked(bean.mainContent.orEmpty()))
                helper.setText(R.id.tv_content, bean.minorContent)
                // The second line's visibility follows whether minorContent is non-empty.
                helper.setGone(R.id.tv_content, !bean.minorContent.isNullOrEmpty())
                GlideUtils.loadPersonAvatar(helper.getView<ImageView>(R.id.iv_avatar), bean.avatar)
            }
            is EmptyItem -> helper.setText(R.id.search_online_id_tv, mContext.getString(R.string.contacts_search_look_up, item.keyword))
            else -> {}
        }
    }

    private fun marked(text: String): CharSequence {
        // An empty keyword is treated as no match, so the text is returned as is. Otherwise only
        // the first match, ignoring case, is coloured. For example, keyword "an" in "Anna" colours
        // characters 0 to 2, "An".
        val at = if (keyword.isEmpty()) -1 else text.indexOf(keyword, ignoreCase = true)
        if (at < 0) return text
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(Color.BLUE), at, at + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    open class Item(private val viewType: Int) : MultiItemEntity {
        override fun getItemType(): Int = viewType
    }

    class HeaderItem(viewType: Int, val type: Int) : Item(viewType)
    /**
     * The view type chooses the layout and the separate type is the section sub type; a content
     * row is built with 777 and, for example, 222.
     */
    class ContentItem(viewType: Int, val type: Int, val displayBean: IDisplayBean) : Item(viewType)
    class ExpandItem(viewType: Int, val type: Int) : Item(viewType)
    class FooterItem(viewType: Int, val type: Int) : Item(viewType)
    class EmptyItem(viewType: Int, val keyword: String) : Item(viewType)
}
