/*
 * Contract for menu entries: display fields, a main action, a close action and extra buttons, plus
 * a weak reference to the activity that shows them.
 */
package app.dialog

import android.app.Activity
import java.lang.ref.WeakReference

interface MenuItemSpec {
    val uid: String?
    val title: String?
    val description: String?
    val iconId: Int?
    val shouldBeDisplayedIn: ((Activity) -> Boolean)?
    val timestamp: Long?
    val count: Int?
    var action: Runnable?
    val buttons: List<Button>
    var closeAction: Runnable?
    var color: Int?

    data class Button(
        val title: String,
        val action: Runnable,
        val autoClose: Boolean
    )

    /**
     * Callers that omit autoClose get true.
     */
    fun addButton(
        title: String,
        action: Runnable,
        autoClose: Boolean = true
    )

    var activityRef: WeakReference<Activity>?
}
