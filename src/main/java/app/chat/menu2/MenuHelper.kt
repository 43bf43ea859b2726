/*
 * Builds and shows popup menus at a screen point, one for a chat message and one for a room in the
 * room list. For a message, the event's msgtype picks a MenuOperation from MessageMenuItems. That
 * operation both supplies the labels and later runs the clicked one through MenuItemClickListener.
 * For a room, the items come from the room's unread count and favourite state, and clicks go
 * through FloatMenuClickListener to the caller's MenuListener.
 */
package app.chat.menu2

import android.app.Activity
import android.graphics.Point
import app.attachment.StringRes
import app.popup2.FloatMenuItem
import app.popup2.PopupMenu
import app.resources.AppGlobals
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

object MenuHelper {

    // 创建 floatMenu
    fun showEventMenu(
        activity: Activity,
        timelineEvent: TimelineEvent,
        point: Point,
        hasDeletePermission: Boolean,
        text: String?,
    ) {
        // A finishing activity can no longer host a popup, so nothing is built.
        if (activity.isFinishing) {
            return
        }
        val event = timelineEvent.root
        // Events without decrypted content, or whose msgtype is missing or not a string, get no
        // menu.
        val content = event.getClearContent() ?: return
        val msgType = content["msgtype"] as? String ?: return
        val floatMenu: PopupMenu = PopupMenu(activity)
        val operation = MessageMenuItems.createMenu(msgType)
        val labels = operation.menusFor(event, hasDeletePermission)
        // An operation that offers no labels, such as EmptyMenuOperation, ends here without
        // showing an empty popup.
        if (labels.isEmpty()) {
            return
        }
        val items = ArrayList<FloatMenuItem>()
        for (i in labels.indices) {
            // Labels are matched against the localized delete string, so only the delete entry is
            // built with the extra true flag, the same flag the room menu's delete item gets.
            if (AppGlobals.getAppContext().getString(StringRes.message_menu_delete) == labels[i]) {
                items.add(FloatMenuItem(labels[i], true))
            } else {
                items.add(FloatMenuItem(labels[i]))
            }
        }
        floatMenu.items = items
        floatMenu.setOnItemClickListener(MenuItemClickListener(operation, activity, timelineEvent, items, text))
        floatMenu.showAtPoint(point)
    }

    fun showRoomMenu(
        activity: Activity?,
        point: Point?,
        roomSummary: RoomSummary?,
        listener: MenuListener?,
    ) {
        // Only rooms the user has joined get a menu; a null activity or summary also returns.
        if (activity == null || activity.isFinishing || roomSummary == null || roomSummary.membership !== Membership.JOIN) {
            return
        }
        val floatMenu: PopupMenu = PopupMenu(activity)
        val items: MutableList<FloatMenuItem> = ArrayList()
        // The list holds two or three items in this order: mark-read only when there are unread
        // notifications, then either cancel-top or set-top depending on the favourite state, then
        // delete.
        if (roomSummary.notificationCount > 0) {
            items.add(FloatMenuItem(activity.getString(StringRes.mark_read)))
        }
        if (roomSummary.isFavourite) {
            items.add(FloatMenuItem(activity.getString(StringRes.cancel_top)))
        } else {
            items.add(FloatMenuItem(activity.getString(StringRes.set_top_group)))
        }
        items.add(FloatMenuItem(activity.getString(StringRes.delete), true))
        floatMenu.items = items
        floatMenu.setOnItemClickListener(FloatMenuClickListener(listener, floatMenu, activity))
        floatMenu.showAtPoint(point)
    }
}
