package ai.ralnerel.eachchat.android.usercenter.settings.security

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.room.member.StickyHeaderAdapter
import app.security.privacy.DeviceComparator
import app.security.privacy.DeviceViewHolder
import app.security.privacy.model.DeviceInfoItem
import app.usercenter.R.layout as AppLayout
import app.usercenter.ColorRes
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import app.util.DensityUtils
import app.util.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SessionAdapter(
    val currentDeviceId: String,
    data: MutableList<DeviceInfoItem> = ArrayList(),
    layoutResId: Int = AppLayout.item_session
) : BaseQuickAdapter<DeviceInfoItem, BaseViewHolder>(layoutResId, data),
    StickyHeaderAdapter<DeviceViewHolder> {

    /**
     * Any exception while binding is swallowed, so a bad item leaves the row's views as they were
     * instead of crashing the list.
     */
    public override fun convert(helper: BaseViewHolder, item: DeviceInfoItem) {
        kotlin.runCatching {
            // A session with no timestamp shows the localized "unknown" text instead of a time.
            val dateDbl = if (item.deviceInfo.lastSeenTs == null) {
                mContext.getString(StringResources.unknown)
            } else {
                val lastLongTime: Long = item.deviceInfo.lastSeenTs!!
                // TimeFormatter takes the timestamp as a decimal string, e.g. 1700000000000
                // becomes "1700000000000".
                TimeFormatter.formatTime(lastLongTime)
            }
            helper.addOnClickListener(ResourceIds.item_root)
                .setText(
                    ResourceIds.tv_display_name,
                    item.deviceInfo.displayName?.takeIf { it.isNotEmpty() } ?: item.deviceInfo.deviceId
                )
                .setText(ResourceIds.tv_session_id, item.deviceInfo.deviceId)
                .setText(ResourceIds.tv_session_time, dateDbl)
        }
    }

    // Header 0 groups the current device, header 1 all other sessions.
    override fun getHeaderId(position: Int): Long {
       // A position with no item is grouped under header 1, like any non-current session.
       return if ( getItem(position) != null && getItem(position)!!.deviceInfo.deviceId == this.currentDeviceId ) {
            0
        } else {
            1
        }
    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): DeviceViewHolder {
        val headView = TextView(mContext)
        headView.textSize = 14F
        headView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        headView.setTextColor(ContextCompat.getColor(mContext, ColorRes.hint_text_color))
        val py = DensityUtils.dpToPx(mContext, 6F)
        val px = DensityUtils.dpToPx(mContext, 16F)
        headView.setPadding(px, py, px, py)
        headView.setBackgroundColor(Color.parseColor("#F3F4F7"))
        return DeviceViewHolder(headView)
    }

    override fun onBindHeaderViewHolder(holder: DeviceViewHolder, position: Int) {
        // getHeaderId only returns 0 or 1, so no other branch is needed.
        when (getHeaderId(position)) {
            0L -> {
                holder.textView.text = mContext.getString(StringResources.current_session)

            }
            1L -> {
                holder.textView.text = mContext.getString(StringResources.other_sessions)
            }
        }
    }

    override fun setNewData(data: MutableList<DeviceInfoItem>?) {
        // The caller's list is not kept; a sorted copy is passed on, and null stays null.
        super.setNewData(data?.sortedWith(DeviceComparator(this)))
    }
}
