/*
 * Sends taps on a popup menu to a MenuListener by comparing the tapped item's text with localized
 * label strings from the activity's resources. The first branch that matches calls one callback
 * and returns.
 */
package app.chat.menu2

import android.app.Activity
import android.text.TextUtils
import android.view.View
import app.popup2.PopupMenu
import app.im.client.android.chat.R

class FloatMenuClickListener(
    private val callbacks: MenuListener?,
    private val floatMenu: PopupMenu,
    private val activity: Activity
) : PopupMenu.OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // With a null listener, every tap does nothing, and no label lookup happens.
        if (callbacks == null) {
            return
        }

        when {
            // TextUtils.equals compares text content and treats two nulls as equal. Text that
            // matches no branch falls out of the when and calls nothing. The position must be a
            // valid index into floatMenu.items.
            TextUtils.equals(
                floatMenu.items[position].text,
                activity.getString(R.string.mark_read)
            ) -> {
                callbacks.onSetTop()
                return
            }
            TextUtils.equals(floatMenu.items[position].text, activity.getString(R.string.set_top_group)) ||
                    TextUtils.equals(floatMenu.items[position].text, activity.getString(R.string.cancel_top)) -> {
                callbacks.onMarkRead()
                return
            }
            TextUtils.equals(floatMenu.items[position].text, activity.getString(R.string.set_low_priority)) ||
                    TextUtils.equals(floatMenu.items[position].text, activity.getString(R.string.cancel_low_priority)) -> {
                callbacks.onCancelTop()
                return
            }
            TextUtils.equals(floatMenu.items[position].text, activity.getString(R.string.delete)) -> {
                callbacks.onDelete()
                return
            }
        }
    }
}
