/*
 * Binds each search result row in a list whose rows are grouped by a numeric type. convert fills
 * the row, then setTitle shows a section header on the first row of each run of equal types, and
 * setFooter shows a more link on the last row of a run that has more results. Both helpers compare
 * the row with its neighbours in data through adapterPosition, so rows of one type must sit next
 * to each other. timeVisible and footerVisible are set from outside and read on every bind.
 */
package ai.ralnerel.eachchat.android.base.search

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.AppGlobals
import app.core.android.lib.base.R.color
import app.core.android.lib.base.R.mipmap as drawable
import app.core.android.lib.base.R.id
import app.core.android.lib.base.R.layout
import app.core.android.lib.base.R.string
import app.glide.GlideUtils
import app.glide.MxcUrlResolver
import app.chat.search.SearchData
import app.chat.search.SearchMoreClickListener
import app.chat.search.SearchResultClickListener
import app.util.TimeFormatter
import app.base.getContactName
import app.crypto.keyshare.SessionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAllAdapter(layoutResId:Int = layout.search_all_item, data: MutableList<SearchData> = mutableListOf()) : BaseQuickAdapter<SearchData,BaseViewHolder>(layoutResId,data) {

    var keyword: String? = null
    /**
     * When true, each row shows its sortKey formatted by TimeFormatter, or an empty text if
     * sortKey is null.
     */
    var timeVisible:Boolean = false
    /**
     * When false, convert does not call setFooter at all.
     */
    var footerVisible:Boolean = true

    override fun convert(helper: BaseViewHolder, item: SearchData) {

        val mainTtv = helper.getView<TextView>(id.main_tv)
        // Selected rows of type 1 or 4 get a green title with the e2e icon at the start; every
        // other row is reset to black with no icon, so a reused holder loses earlier styling.
        if((item.type == 1 || item.type == 4) && item.selected ) {
            helper.setTextColor(id.main_tv,mContext.resources.getColor(color.greenDark))
            mainTtv.setCompoundDrawablesWithIntrinsicBounds(drawable.e2e_icon,0,0,0)
        }else {
            helper.setTextColor(id.main_tv,mContext.resources.getColor(color.black))
            mainTtv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        helper.setText(id.main_tv,Html.fromHtml(item.mainTitle))
        // The minor line is hidden when null or empty, otherwise rendered as HTML and shown.
        if(item.minor.isNullOrEmpty()) {
            helper.setGone(id.minor_tv,false)
        }else {
            helper.setText(id.minor_tv,Html.fromHtml(item.minor))
            helper.setGone(id.minor_tv,true)
        }
        val avatarIv = helper.getView<ImageView>(id.avatar)
        // Rows flagged enabled pass the person icon as the default image to loadSafely, others
        // pass the room icon.
        var defaultAvatar = drawable.default_room_icon
        if(item.enabled) {
            defaultAvatar = drawable.default_person_icon
        }
        GlideUtils.loadSafely(mContext,avatarIv,MxcUrlResolver.resolveMxc(item.avatar),defaultAvatar)
        helper.setGone(id.message_time_tv,timeVisible)
        if(timeVisible) {
            if(item.sortKey!=null) {
                helper.setText(id.message_time_tv, TimeFormatter.formatTime(item.sortKey!!))
            }else {
                helper.setText(id.message_time_tv,"")
            }
        }
        setTitle(helper,item)
        if(footerVisible) {
            setFooter(helper,item)
        }
        helper.getView<View>(id.content).setOnClickListener(SearchResultClickListener(this,item))
        // Every row but the last shows the bottom divider; the last row hides it.
        if(helper.adapterPosition != data.size-1) {
            helper.setVisible(id.bottom_div,true)
        }else {
            helper.setGone(id.bottom_div,false)
        }
    }

    fun setFooter(helper: BaseViewHolder, item: SearchData) {
        val moreTV = helper.getView<View>(id.search_more_tv)
        val position = helper.adapterPosition
        // The next row is null past the end, so the more link appears on the last row of a run:
        // with types [1,1,2] and hasMore on each, positions 1 and 2 show it and position 0 does
        // not.
        val nextItem = if(position+1 < data.size) {
            data[position+1]
        }else null
        // Show the "more" footer only on the last item of a group that has more results
        if(item.hasMore && (position == data.size-1 || nextItem == null || nextItem.type != item.type)) {
            moreTV.visibility = View.VISIBLE
        }else {
            moreTV.visibility = View.GONE
        }
        // Only types 1, 2 and 4 set footer text here.
        if(item.type == 1) {
            helper.setText(id.footer_tv, mContext.getString(string.more_group))
        }else if(item.type == 2) {
            helper.setText(id.footer_tv, mContext.getString(string.more_group_message))
        } else if(item.type == 4) {
            helper.setText(id.footer_tv, mContext.getString(string.more_contact))
        }
        helper.getView<View>(id.search_more_tv).setOnClickListener(SearchMoreClickListener(this,item))
    }

    fun setTitle(helper: BaseViewHolder, item: SearchData) {
        val titleTV = helper.getView<TextView>(id.title_tv)
        val position = helper.adapterPosition
        // A header appears when the row starts a run of its type: with types [1,1,2], positions 0
        // and 2 get one.
        val preItem = if(position -1 >= 0) {
            data[position-1]
        }else {
            null
        }
        if(position == 0 || preItem == null || preItem.type != item.type ) {
            titleTV.visibility = View.VISIBLE
            helper.setVisible(id.title_div,true)
            // The top divider shows on every header except the one at position 0.
            helper.setGone(id.top_div,position!=0)
            if(item.type == 2) {
                titleTV.setText(string.message_record_title)
            }else if(item.type == 1) {
                titleTV.setText(string.group_chat)
            }else if(item.type == 4) {
                titleTV.setText(string.contacts)
            }else if(item.type == 3) {
                // Type 3 titles need a room name, so the lookup runs on the IO dispatcher and the
                // text is set back on the main thread; a missing session, target id, room, summary
                // or hero yields an empty name.
                GlobalScope.launch(Dispatchers.Main) {
                    val name = withContext(Dispatchers.IO) {
                        val session = SessionManager.getOrCreate(mContext).getCurrentSession() ?: return@withContext ""
                        val roomId = item.targetId ?: return@withContext ""
                        val room = session.getRoom(roomId) ?: return@withContext ""
                        val roomSummary = room.roomSummary() ?: return@withContext ""
                        // Direct rooms use the first hero's display name through getContactName,
                        // with the hero id as the other argument; other rooms use the summary
                        // name.
                        val targetName = if (roomSummary.isDirect) {
                            if (roomSummary.heroes.isEmpty()) return@withContext ""
                            val targetUser = session.getUser(roomSummary.heroes[0])
                            getContactName(targetUser?.displayName, roomSummary.heroes[0])
                        } else {
                            roomSummary.name
                        }
                        return@withContext targetName
                    }
                    // Any Throwable from formatting or setting the title is discarded.
                    try {
                        titleTV.setText(AppGlobals.appContext.getString(string.contains_message_record, name))
                    } catch (e: Throwable) { }
                }
            }
        }else {
            // Rows that continue a run hide the header and both dividers.
            titleTV.visibility = View.GONE
            helper.setGone(id.top_div,false)
            helper.setGone(id.title_div,false)
        }
    }
}
