/*
 * Renders a mixed search-result list in which each row is a ChatItem whose item type selects one
 * of the five layouts registered in init. convert sends each row to a bind method by that type and
 * by its concrete subclass. Header rows pick their title by subType, and content rows bind an
 * avatar, a highlighted name and a secondary line. The online-search row echoes the typed text.
 * keyWord is state shared by the owner and both content binders, so it must be set before new data
 * is bound. The content binders also read the next entry in data to decide on a divider, so
 * binding relies on the whole list already being set.
 */
package ai.ralnerel.eachchat.android.base.search

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import ai.ralnerel.eachchat.android.base.store.helper.bean.SearchUserBean
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import app.glide.GlideUtils
import app.backup.prefs.AppConfig
import app.chat.search.SearchData
import app.util.AvatarPlaceholder
import app.util.HtmlUtils
import app.base.highlightKeywordWithColor
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class ChatSearchAdapter : BaseMultiItemQuickAdapter<ChatSearchAdapter.ChatItem, BaseViewHolder>(null) {

    companion object

    /**
     * Passed to highlightKeywordWithColor with a green color for names, and for display rows the
     * secondary line too; empty by default.
     */
    var keyWord: String = ""

    /**
     * The ints here must match the type passed to each ChatItem, because that value is what the
     * base adapter uses to pick the layout to inflate.
     */
    init {
        addItemType(666, R.layout.item_chat_search_header_layout)
        addItemType(777, R.layout.item_chat_search_footer_layout)
        addItemType(888, R.layout.item_chat_search_content_layout)
        addItemType(999, R.layout.item_chat_search_gap_layout)
        addItemType(1010, R.layout.layout_search_user_online)
    }

    /**
     * Only subTypes 111 to 555 set a title; any other subType leaves header_tv with whatever text
     * the reused view already had.
     */
    fun bindHeader(helper: BaseViewHolder, item: HeaderItem) {
        when (item.subType) {
            111 -> {
                helper.setText(
                    R.id.header_tv,
                    mContext.getString(R.string.most_frequently_contacted)
                )
            }

            222 -> {
                helper.setText(R.id.header_tv, mContext.getString(R.string.my_contacts))
            }

            // The organization flag is read at bind time, so rebinding after it changes switches
            // the title.
            333 -> {
                helper.setText(
                    R.id.header_tv,
                    mContext.getString(if (AppConfig.isOrganizationEnabled()) R.string.organization_framework else R.string.team)
                )
            }

            444 -> {
                helper.setText(R.id.header_tv, mContext.getString(R.string.group_chat))
            }

            555 -> {
                helper.setText(R.id.header_tv, mContext.getString(R.string.group_chat_record))
            }

        }
    }

    fun bindFooter(helper: BaseViewHolder, item: FooterItem) {
    }

    fun bindGap(helper: BaseViewHolder, item: GapItem) {
    }


    /**
     * A null bean returns before any view is touched. subType must match the bean's class, because
     * 222 casts to SearchContactsBean and 111 to SearchUserBean, and a mismatch throws
     * ClassCastException.
     */
    fun bindDisplayContent(helper: BaseViewHolder, contentItem: DisplayContentItem) {
        val item = contentItem.item ?: return
        // avatar_tv is hidden first so a recycled row does not keep a text placeholder left from
        // bindSearchContent.
        helper.setVisible(R.id.avatar_tv, false)
        if (contentItem.subType == 222) {
            val avatarImageView = helper.getView<ImageView>(R.id.avatar_iv)

            val contactsBean = item as SearchContactsBean
            // For contacts avatarUrl wins, and the plain avatar field is used only when avatarUrl
            // is null or empty.
            if (!contactsBean.avatarUrl.isNullOrEmpty()) {
                GlideUtils.loadPersonAvatar(avatarImageView, contactsBean.avatarUrl)
            }else{
                GlideUtils.loadPersonAvatar(avatarImageView, contactsBean.avatar)
            }
        } else if (contentItem.subType == 111) {
            val avatarImageView = helper.getView<ImageView>(R.id.avatar_iv)

            val contactsBean = item as SearchUserBean
            if (!contactsBean.avatar.isNullOrEmpty()) {
                GlideUtils.loadPersonAvatar(avatarImageView, contactsBean.avatar)
            }else{
                GlideUtils.loadPersonAvatar(avatarImageView, contactsBean.avatar)
            }
        } else {
            val avatarImageView = helper.getView<View>(R.id.avatar_iv)
            GlideUtils.loadPersonAvatar(avatarImageView as ImageView, item.avatar)
        }
        // The highlighted string is HTML markup, so it goes through HtmlUtils.fromHtml instead of
        // being set as raw text.
        if (!item.mainContent.isNullOrEmpty()) {
            helper.setVisible(R.id.name_tv, true)
            helper.setText(
                R.id.name_tv,
                HtmlUtils.fromHtml(highlightKeywordWithColor(item.mainContent, keyWord, "#00B368"))
            )
        } else {
            helper.setVisible(R.id.name_tv, false)
        }

        // The organization/team section only shows a title in organization mode
        if (contentItem.subType == 333 && !AppConfig.isOrganizationEnabled()) {
            helper.setVisible(R.id.title_tv, false)
        } else if (!item.minorContent.isNullOrEmpty()) {
            helper.setVisible(R.id.title_tv, true)
            helper.setText(
                R.id.title_tv,
                HtmlUtils.fromHtml(highlightKeywordWithColor(item.minorContent, keyWord, "#00B368"))
            )
        } else {
            helper.setVisible(R.id.title_tv, false)
        }


        // No divider before a footer, a gap or after the last item
        if (helper.adapterPosition == data.size - 1) {
            helper.setVisible(R.id.div_line, false)
        } else {
            // For example, with five rows and this row at position 2, a footer (777) or gap (999)
            // at position 3 hides the divider, while another content row there shows it.
            if (data[helper.adapterPosition + 1].itemType == 777 ||
                data[helper.adapterPosition + 1].itemType == 999 ||
                helper.adapterPosition == data.size - 1
            ) {
                helper.setVisible(R.id.div_line, false)
            } else {
                helper.setVisible(R.id.div_line, true)
            }
        }

    }


    /**
     * Binds rows that wrap SearchData; a null entry leaves the view as it was.
     */
    fun bindSearchContent(helper: BaseViewHolder, contentItem: SearchContentItem) {
        val item = contentItem.item ?: return

        val avatarImageView = helper.getView<View>(R.id.avatar_iv)
        GlideUtils.loadPersonAvatar(avatarImageView as ImageView, item.avatar)
        // Hidden by default so only a subType 444 row without an avatar shows the text
        // placeholder.
        helper.setVisible(R.id.avatar_tv, false)
        if (item.mainTitle.isNotEmpty()) {
            helper.setVisible(R.id.name_tv, true)
            helper.setText(
                R.id.name_tv,
                HtmlUtils.fromHtml(highlightKeywordWithColor(item.mainTitle, keyWord, "#00B368"))
            )
        } else {
            helper.setVisible(R.id.name_tv, false)
        }

        // Rows of subType 444 hide title_tv through setGone and never show minor.
        if (contentItem.subType == 444) {
            helper.setGone(R.id.title_tv, false)
            val avatarTxt = helper.getView<TextView>(R.id.avatar_tv)

            // Without an avatar image, a text placeholder is shown instead
            if (item.avatar.isNullOrBlank()) {
                // The placeholder is drawn from mainTitle, so a blank avatar still gives a
                // recognisable row.
                helper.setVisible(R.id.avatar_tv, true)

                AvatarPlaceholder.bindAvatar(avatarTxt, item.mainTitle, item.avatar)
            }else{
                val img = helper.getView<View>(R.id.avatar_iv)
                GlideUtils.loadPersonAvatar(img as ImageView, item.avatar)
            }
        } else if (!item.minor.isNullOrEmpty()) {
            helper.setVisible(R.id.title_tv, true)
            // Unlike the name, minor is set as plain text without keyword highlighting.
            helper.setText(R.id.title_tv, item.minor)
        } else {
            helper.setVisible(R.id.title_tv, false)
        }


        // No divider before a footer, a gap or after the last item
        if (helper.adapterPosition == data.size - 1) {
            helper.setVisible(R.id.div_line, false)
        } else {
            if (data[helper.adapterPosition + 1].itemType == 777 ||
                data[helper.adapterPosition + 1].itemType == 999 ||
                helper.adapterPosition == data.size - 1
            ) {
                helper.setVisible(R.id.div_line, false)
            } else {
                helper.setVisible(R.id.div_line, true)
            }
        }

    }

    fun bindOnlineSearch(helper: BaseViewHolder, contentItem: SearchContactOnlineItem) {
        // This local shadows the adapter's keyWord; the row shows the item's own keyWord, which
        // may be null.
        val keyWord = helper.getView<TextView>(R.id.search_online_id_tv)
        keyWord.text = contentItem.keyWord
    }

    /**
     * Types 666, 777, 999 and 1010 bind only when the row is the matching subclass. Type 888
     * accepts either content class, and any other pairing binds nothing.
     */
    override fun convert(helper: BaseViewHolder, baseItem: ChatItem?) {
        baseItem ?: return
        if (baseItem.itemType == 666 && baseItem is HeaderItem) {
            bindHeader(helper, baseItem)
        } else if (baseItem.itemType == 777 && baseItem is FooterItem) {
            bindFooter(helper, baseItem)
        } else if (baseItem.itemType == 888) {
            when (baseItem) {
                is DisplayContentItem -> {
                    bindDisplayContent(helper, baseItem)
                }

                is SearchContentItem -> {
                    bindSearchContent(helper, baseItem)
                }
            }
        } else if (baseItem.itemType == 999) {
            if (baseItem is GapItem) {
                bindGap(helper, baseItem)
            }
        } else if (baseItem.itemType == 1010) {
            if (baseItem is SearchContactOnlineItem) {
                bindOnlineSearch(helper, baseItem)
            }
        }
    }


    /**
     * The constructor type is returned as the item type that selects the layout; subType in the
     * subclasses is a separate value read only by the bind methods.
     */
    open class ChatItem(private val type: Int) : MultiItemEntity {
        override fun getItemType(): Int = type
    }

    /**
     * As data classes, two rows with equal fields compare equal, which matters to any diffing done
     * on the list.
     */
    data class HeaderItem(val type: Int, val subType: Int) : ChatItem(type)

    data class FooterItem(val type: Int, val subType: Int) : ChatItem(type)

    data class DisplayContentItem(val type: Int, val subType: Int, val item: IDisplayBean?) : ChatItem(type)

    data class SearchContentItem(val type:Int , val subType:Int, val item:SearchData?) : ChatItem(type)

    data class GapItem(val type: Int, val subType: Int) : ChatItem(type);

    data class SearchContactOnlineItem(val type: Int, val keyWord:String?) : ChatItem(type)
}
