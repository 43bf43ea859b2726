/*
 * Renders a mixed list of search results for member selection: section headers, member rows, gaps,
 * footers and an online-search row. Each item's itemType picks one of the layouts registered in
 * init. convert binds a row only when that type agrees with the item's class. Header and member
 * rows also carry a subType, which chooses the header label and how a member's ID line is filled.
 * Callers set checkable and showDelete and fill checkedIds and disabledIds, and these are read on
 * each bind to pick the row's controls and check icon.
 */
package ai.ralnerel.eachchat.android.contact.select.search

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.backup.prefs.AppConfig
import app.glide.GlideUtils
import app.binding.ContactLayoutRes
import app.binding.DrawableIds
import app.binding.ResourceIds
import app.binding.StringIds
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * These item types key the layouts registered in init, and a BaseItem must be built with one of
 * them as its type for convert to bind it.
 */
private const val VIEW_TYPE_HEADER = 555
private const val VIEW_TYPE_FOOTER = 666
private const val VIEW_TYPE_CONTENT = 777
private const val VIEW_TYPE_GAP = 888
private const val VIEW_TYPE_SEARCH_ONLINE = 1010

/**
 * The adapter starts with no data list.
 */
class SearchMemberAdapterV2 : BaseMultiItemQuickAdapter<SearchMemberAdapterV2.BaseItem, BaseViewHolder>(null) {

    private var selectListener: SelectViewModel? = null
    private var singleMode = false
    private var hideDivider = false
    /**
     * Holds the matrix IDs of members shown as checked. It is read on every bind of a member row,
     * so edits appear only once the affected rows are rebound.
     */
    val checkedIds: MutableList<String> = mutableListOf()
    var disabledIds: MutableList<String> = mutableListOf()
    /**
     * When this is false and singleMode is off, the check icon is hidden and the row's root view
     * becomes a child-click target instead.
     */
    private var checkable: Boolean = true
    private var showDelete = false
    private val enableHeader = true

    init {
        addItemType(VIEW_TYPE_HEADER, ContactLayoutRes.m_contact_item_search_member_header_layout)
        addItemType(VIEW_TYPE_FOOTER, ContactLayoutRes.m_contact_item_search_member_footer_layout)
        addItemType(VIEW_TYPE_CONTENT, ContactLayoutRes.item_select_member)
        addItemType(VIEW_TYPE_GAP, ContactLayoutRes.m_contact_item_search_member_gap_layout)
        addItemType(VIEW_TYPE_SEARCH_ONLINE, ContactLayoutRes.layout_search_user_online)
    }

    fun setListener(listener: SelectViewModel?) {
        selectListener = listener
    }

    /**
     * These sub-types are carried in HeaderItem.subType and ContentItem.subType. They select the
     * header label and, for content rows, how the ID line is filled.
     */
    companion object {
        const val TYPE_HEADER_FREQUENT = 111
        const val TYPE_HEADER_MOBILE_CONTACTS = 222
        const val TYPE_HEADER_CONTACTS = 333
        const val TYPE_HEADER_OTHER_CONTACTS = 444

        const val TYPE_SEARCH_ONLINE_RESULT_TITLE = 1212
    }

    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
    }

    fun setShowDelete(showDelete: Boolean) {
        this.showDelete = showDelete
    }

    /**
     * A pair whose type and class disagree, such as a HeaderItem built with VIEW_TYPE_CONTENT,
     * binds nothing and keeps whatever the recycled view last showed.
     */
    override fun convert(helper: BaseViewHolder, item: BaseItem) {
        if(item.itemType == VIEW_TYPE_HEADER && item is HeaderItem) {
            bindHeaderItem(helper, item)
        } else if (item.itemType == VIEW_TYPE_FOOTER && item is FooterItem) {
            bindFooterItem(helper, item)
        } else if (item.itemType == VIEW_TYPE_CONTENT && item is ContentItem) {
            bindContentItem(helper, item)
        } else if (item.itemType == VIEW_TYPE_GAP && item is GapItem) {
            bindGapItem(helper, item)
        } else if (item.itemType == VIEW_TYPE_SEARCH_ONLINE && item is SearchContactOnlineItem) {
            bindSearchOnlineItem(helper, item)
        }
    }

    private fun bindGapItem(helper: BaseViewHolder?, item: GapItem) {

    }

    private fun bindFooterItem(helper: BaseViewHolder, item: FooterItem) {}

    private fun bindSearchOnlineItem(helper: BaseViewHolder, contentItem: SearchContactOnlineItem) {
        val tvKeyWord = helper.getView<TextView>(ResourceIds.search_online_id_tv)
        tvKeyWord.text = contentItem.keyWord;
    }

    /**
     * Any subType not listed leaves the header text unchanged. For TYPE_HEADER_CONTACTS the label
     * is chosen from AppConfig.isOrgMode() at bind time, so the same item reads differently if
     * that mode changes.
     */
    private fun bindHeaderItem(helper: BaseViewHolder, item: HeaderItem) {
        when(item.subType) {
            TYPE_HEADER_FREQUENT -> {
                helper.setText(
                    ResourceIds.m_contact_item_search_member_header_tv,
                    mContext.getString(StringIds.most_frequently_contacted)
                )
            }
            TYPE_HEADER_MOBILE_CONTACTS -> {
                helper.setText(
                    ResourceIds.m_contact_item_search_member_header_tv,
                    mContext.getString(StringIds.my_contacts)
                )
            }
            TYPE_HEADER_CONTACTS -> {
                if (AppConfig.isOrgMode()) {
                    helper.setText(
                        ResourceIds.m_contact_item_search_member_header_tv,
                        mContext.getString(StringIds.organization_framework)
                    )
                }else {
                    helper.setText(
                        ResourceIds.m_contact_item_search_member_header_tv,
                        mContext.getString(StringIds.team)
                    )
                }
            }
            TYPE_HEADER_OTHER_CONTACTS -> {
                helper.setText(
                    ResourceIds.m_contact_item_search_member_header_tv,
                    mContext.getString(StringIds.other_contacts)
                )
            }
            TYPE_SEARCH_ONLINE_RESULT_TITLE -> {
                helper.setText(
                    ResourceIds.m_contact_item_search_member_header_tv,
                    mContext.getString(StringIds.online_search_result_title)
                )
            }
        }
    }

    private fun bindContentItem(helper: BaseViewHolder, contentItem: ContentItem) {
        // A row whose User is null keeps what it was previously bound with.
        val item = contentItem.item ?:return
        // The name goes through Html.fromHtml, so markup in it is rendered as styled text rather
        // than shown as tags.
        helper.setText(ResourceIds.nameTV, Html.fromHtml(item.name))
        // Contacts rows never show the ID line outside org mode. Otherwise displayId is shown when
        // present, and matrixId is the fallback only for other-contacts rows. For example, an
        // other-contacts row with an empty displayId and a non-empty matrixId shows the matrixId,
        // while a frequent-contacts row with the same data hides the line.
        if (contentItem.subType == TYPE_HEADER_CONTACTS && !AppConfig.isOrgMode()) {
            helper.setText(ResourceIds.idTV, "")
            helper.setVisible(ResourceIds.idTV, false)
        }else {
            if (!item.displayId.isNullOrEmpty()) {
                helper.setText(ResourceIds.idTV, item.displayId)
                helper.setVisible(ResourceIds.idTV, true)
            } else if (contentItem.subType == TYPE_HEADER_OTHER_CONTACTS && item.matrixId.isNotEmpty()) {
                helper.setText(ResourceIds.idTV, item.matrixId)
                helper.setVisible(ResourceIds.idTV, true)
            } else {
                helper.setText(ResourceIds.idTV, "")
                helper.setVisible(ResourceIds.idTV, false)
            }
        }

        val avatarView = helper.getView<ImageView>(ResourceIds.memberAvatarIV)
        // avatarTUrl is used whenever it is non-empty. Otherwise base64 data is tried, then
        // localAvatarPath.
        if (!item.avatarTUrl.isNullOrEmpty()
        ) {
            GlideUtils.loadPersonAvatar(avatarView, item.avatarTUrl)
        } else if (!item.avatarBase64.isNullOrEmpty()) {
            GlideUtils.loadBase64Avatar(avatarView.context, avatarView, item.avatarBase64)
        } else {
            GlideUtils.loadPersonAvatar(avatarView, item.localAvatarPath)
        }

        val imageView = helper.getView<ImageView>(ResourceIds.check_view)
        // With the check view hidden, clicks on the root view are routed to the adapter's
        // child-click listener.
        if (checkable || singleMode) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
            helper.addOnClickListener(ResourceIds.root)
        }

        // setGone shows the delete icon only when showDelete is true, and its click is registered
        // as a child click either way.
        helper.setGone(ResourceIds.delIV, showDelete).addOnClickListener(ResourceIds.delIV)

        // The last row has no divider
        val hasDivider = helper.getAdapterPosition() != (getData().size + getHeaderLayoutCount() - 1)
        if (hasDivider) {
            if (!hideDivider) {
                helper.setVisible(ResourceIds.div_line, true)
            } else {
                helper.setVisible(ResourceIds.div_line, true)
            }
        } else {
            helper.setVisible(ResourceIds.div_line, false)
        }

        // disabledIds is tested before checkedIds, so an ID in both lists shows the disabled icon.
        // Membership is matched by matrixId.
        if (disabledIds.contains(item.matrixId)) {
            if (singleMode) {
                imageView.setImageResource(DrawableIds.single_checked_disable)
            } else {
                imageView.setImageResource(DrawableIds.single_checked_disable)
            }
        } else if (checkedIds.contains(item.matrixId)) {
            if (singleMode) {
                imageView.setImageResource(DrawableIds.single_checked_icon)
            } else {
                imageView.setImageResource(DrawableIds.single_checked_icon)
            }
        } else {
            if (singleMode) {
                imageView.setImageResource(DrawableIds.single_unchecked_icon)
            } else {
                imageView.setImageResource(DrawableIds.single_unchecked_icon)
            }
        }

    }


    /**
     * The type given here is what getItemType returns and what the base adapter uses to choose the
     * layout. The subclasses pass their own type through unchanged.
     */
    open class BaseItem(private val type: Int) : MultiItemEntity {
        override fun getItemType(): Int {
            return type
        }
    }
    data class HeaderItem(
        val type: Int,
        val subType: Int //TYPE_HEADER_FREQUENT TYPE_HEADER_CONTACTS
    ) : BaseItem(type)

    data class FooterItem(
        val type: Int,
        val subType: Int
    ) : BaseItem(type)

    data class ContentItem(
        val type: Int,
        val subType: Int,
        val item: User?
    ) : BaseItem(type)

    data class GapItem(
        val type: Int,
        val subType: Int
    ) : BaseItem(type)

    /**
     * keyWord is placed as-is into the online-search row's text view.
     */
    data class SearchContactOnlineItem(
        val type: Int,
        val keyWord: String
    ) : BaseItem(type)
}
