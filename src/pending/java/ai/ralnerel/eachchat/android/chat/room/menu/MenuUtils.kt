/*
 * Shows a floating action menu for a chat event at a screen point, but only while the activity is
 * alive and the event is sent with a string msgtype. MenuManager picks an operation object from
 * that msgtype; the same object supplies the menu labels and handles the click, so each label
 * string is passed straight back to its onClick.
 */
package ai.ralnerel.eachchat.android.chat.room.menu

import ai.ralnerel.eachchat.android.base.log.LogUtil
import ai.ralnerel.eachchat.android.base.ui.view.menu.FloatMenu
import ai.ralnerel.eachchat.android.base.ui.view.menu.MenuItem
import android.app.Activity
import android.graphics.Point
import android.view.View
import org.matrix.android.sdk.api.session.events.model.Event

fun showMenu(activity: Activity, event: Event, point: Point) {
    if (activity.isFinishing) {
        return
    }
    if (!event.sendState.isSent) {
        return
    }
    val content = event.clearContent ?: return
    // Content must carry a string msgtype; otherwise no menu is shown.
    val msgType: String = content.get("msgtype") as? String ?: return
    val floatMenu = FloatMenu(activity)
    val operation = MenuManager.getOperation(msgType)
    val menus = operation.getMenus(event)
    // An empty list, such as from an event the operation rejects, shows no menu at all.
    if (menus.isEmpty()) {
        return
    }
    val menuItems = ArrayList<MenuItem>().apply {
        for (i in 0 until menus.size) {
            // Only the last item gets the true flag; with three menus, index 2 gets it.
            if (i == menus.size - 1) {
                add(MenuItem(menus[i], true))
            } else {
                add(MenuItem(menus[i]))
            }
        }
    }
    floatMenu.addMenus(menuItems)
    floatMenu.setOnItemClickListener(object : FloatMenu.OnItemClickListener {
        override fun onClick(view: View?, pos: Int) {
            try {
                LogUtil.e("floatMenu click", "pos : $pos")
                // pos indexes menuItems, and any exception is printed rather than allowed to crash
                // the click.
                operation.onClick(activity, event, menuItems[pos].item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })
    floatMenu.show(point)
}
