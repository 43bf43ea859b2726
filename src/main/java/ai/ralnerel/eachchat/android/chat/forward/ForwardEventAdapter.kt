/*
 * Binds each selectable room into one row of a forward-target list: avatar, name with search
 * highlighting, encryption styling, selection checkbox and divider. Group rooms are bound at once
 * from room data. Direct rooms start a main-thread coroutine that fetches the other member on the
 * IO dispatcher, then resolves a contact name. Resolved names are cached by room ID in nameMap, so
 * a recycled row can show the last known name before its lookup finishes. Each row holder keeps at
 * most one running job, and that job is cancelled whenever the holder is rebound.
 */
package ai.ralnerel.eachchat.android.chat.forward

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.BaseDrawableIds
import app.resources.AppGlobals
import app.util.AvatarPlaceholder
import app.glide.GlideUtils
import app.glide.MxcUrlResolver
import app.collection.ColorRes
import app.resources.MipmapIds
import app.attachment.LayoutRes
import app.attachment.ViewIds
import app.forward.SelectableRoom
import app.crypto.keyshare.SessionManager
import app.base.formatKeyword
import app.base.getContactName
import app.base.highlightKeyword
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForwardEventAdapter
constructor(layoutResId: Int = LayoutRes.item_forward_message, data: MutableList<SelectableRoom> = ArrayList())
    : BaseQuickAdapter<SelectableRoom, BaseViewHolder>(layoutResId, data)  {

    // May be null; then every direct-room user lookup yields null, and the name falls back to the
    // room's display name.
    private val userCache = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
    var searchKey: String? = null
    var selectMode = false
    val selectedIds = mutableListOf<String>()
    // Values are highlighted HTML built with the searchKey in force when they were stored, so a
    // cached name can show an older highlight until its lookup replaces it.
    val nameMap  = hashMapOf<String, String>()
    var moreVisible = false
    // Weak keys let entries go away together with their holders.
    private val rowJobs = java.util.WeakHashMap<BaseViewHolder, Job>()
    override fun convert(helper: BaseViewHolder, bean: SelectableRoom) {
        val item = bean.room
        // Cancelling the previous job stops an earlier room's lookup from writing its avatar or
        // name into this reused row.
        rowJobs.remove(helper)?.cancel()
        val imageView = helper.getView<ImageView>(ViewIds.avatar)
        val tvAvatar = helper.getView<TextView>(ViewIds.avatar_tv)
        tvAvatar.visibility = View.GONE

        // setGone shows the view when the flag is true, so the checkbox appears only in select
        // mode.
        helper.setGone(ViewIds.check_view, selectMode)
                .setGone(ViewIds.more_iv, moreVisible)
                .addOnClickListener(ViewIds.root)
                .addOnClickListener(ViewIds.more_iv)

        val nameTV = helper.getView<TextView>(ViewIds.group_name_tv)
        // Both branches set colour and icon, because recycled rows would otherwise keep the
        // previous room's styling.
        if (bean.room.isEncrypted) {
            helper.setTextColor(ViewIds.group_name_tv, mContext.resources.getColor(ColorRes.greenDark))
            nameTV.setCompoundDrawablesWithIntrinsicBounds(BaseDrawableIds.e2e_icon, 0, 0, 0)
        } else {
            helper.setTextColor(ViewIds.group_name_tv, mContext.resources.getColor(ColorRes.black))
            nameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        if (selectMode) {
            if (bean.selected)
                helper.setImageResource(ViewIds.check_view, MipmapIds.chat_item_checked)
            else
                helper.setImageResource(ViewIds.check_view, MipmapIds.chat_item_uncheck)
        }

        if (item.isDirect) {
            // Direct chat: the other member's avatar and name are looked up in the background
            rowJobs[helper] = GlobalScope.launch(Dispatchers.Main) {
                imageView.setImageResource(MipmapIds.default_person_icon)
                // Shows the cached name immediately while the fresh lookup runs.
                if (nameMap[item.roomId] != null) {
                    helper.setText(ViewIds.group_name_tv, Html.fromHtml(nameMap[item.roomId]))
                }
                val user = withContext(Dispatchers.IO) {
                    // Only the first element of item.otherMemberIds is looked up, and an empty list gives a
                    // null user.
                    if (item.otherMemberIds.isEmpty()) null else
                        userCache?.getUser(item.otherMemberIds[0])
                }
                if (user != null && !user.avatarUrl.isNullOrEmpty()) {
                    GlideUtils.loadSafely(mContext, imageView, MxcUrlResolver.resolveMxc(user.avatarUrl), MipmapIds.default_person_icon)
                }

                val contactName = withContext(Dispatchers.IO) {
                    if (item.otherMemberIds.isEmpty()) null else {
                        getContactName(user?.displayName, item.otherMemberIds[0])
                    }
                }
                // An empty or null contact name falls back to item.displayName; for example, a
                // contact name of "" shows the room's display name.
                nameMap[item.roomId] = highlightKeyword(if (!contactName.isNullOrEmpty()) contactName else item.displayName, searchKey)
                helper.setText(ViewIds.group_name_tv, Html.fromHtml(nameMap[item.roomId]))
            }
        } else {
            helper.setText(ViewIds.group_name_tv, formatKeyword(highlightKeyword(item.displayName, searchKey)))
            // With no avatar URL, a text placeholder is shown over the default room icon.
            if (item.avatarUrl.isNotEmpty()) {
                GlideUtils.loadSafely(mContext, imageView, MxcUrlResolver.resolveMxc(item.avatarUrl), MipmapIds.default_room_icon)
            } else {
                tvAvatar.visibility = View.VISIBLE
                AvatarPlaceholder.bindAvatar(tvAvatar, item.displayName, item.avatarUrl)
                imageView.setImageResource(MipmapIds.default_room_icon)
            }
        }

        // Hides the divider only on the last row, for example position 4 when data holds 5 rooms.
        if (helper.adapterPosition == data.size - 1) {
            helper.setVisible(ViewIds.item_forward_message_divider, false)
        } else {
            helper.setVisible(ViewIds.item_forward_message_divider, true)
        }
    }
}
