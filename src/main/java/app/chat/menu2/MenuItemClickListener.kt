/*
 * Passes a popup menu tap to MenuOperation. It looks up the tapped item in its own menus list by
 * position and hands over that item's text along with the activity, the timeline event and the
 * optional text.
 */
package app.chat.menu2

import android.app.Activity
import android.view.View
import app.log.Logger
import app.popup2.FloatMenuItem
import app.popup2.PopupMenu
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

class MenuItemClickListener(
    private val menuOperation: MenuOperation,
    private val activity: Activity,
    private val message: TimelineEvent,
    private val menus: MutableList<FloatMenuItem>,
    private val text: String?
) : PopupMenu.OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // Any exception, including an out-of-range position in menus, is printed and swallowed, so
        // the tap has no effect and the exception does not leave onItemClick.
        try {
            Logger.d("floatMenu click", "pos : $position")
            val menuItem = menus[position]
            menuOperation.performOperation(activity, message, menuItem.text, text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
