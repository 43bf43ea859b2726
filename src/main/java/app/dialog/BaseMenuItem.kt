/*
 * Concrete MenuItemSpec with fixed text and icon, plus mutable actions, colour, count, timestamp
 * and buttons that callers set after construction.
 */
package app.dialog

import android.app.Activity
import java.lang.ref.WeakReference

open class BaseMenuItem(
    override val uid: String,
    override val title: String,
    override val description: String,
    override val iconId: Int?,
    override val shouldBeDisplayedIn: (Activity) -> Boolean = { true }
) : MenuItemSpec {
    // Held weakly so the item does not keep an activity from being garbage collected.
    override var activityRef: WeakReference<Activity>? = null
    override var action: Runnable? = null
    override var closeAction: Runnable? = null
    override val buttons = arrayListOf<MenuItemSpec.Button>()
    override var timestamp: Long? = null
    override var color: Int? = null
    override var count: Int? = null
    // Appends buttons in call order; when autoClose is omitted it takes the interface default of
    // true.
    override fun addButton(
        title: String,
        action: Runnable,
        autoClose: Boolean
    ) {
        buttons.add(MenuItemSpec.Button(title, action, autoClose))
    }
}
