/*
 * A long press on a device row opens the fragment's more menu at the pressed view; items that are
 * not a DeviceInfoItem are ignored.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.ActiveSessionsFragment
import android.view.View
import app.security.privacy.model.DeviceInfoItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeviceLongClickListener(private val fragment: ActiveSessionsFragment) : BaseQuickAdapter.OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        (adapter.getItem(position) as? DeviceInfoItem)?.also { fragment.showMoreMenu(view, it) }
        // Returning true consumes the long press, even when no menu opened.
        return true
    }
}
