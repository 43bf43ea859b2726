package app.dialog

import android.app.Activity
import q.g.a.a.a.l.d_2

/**
 * Adds details to the base item. All other fields pass straight through.
 */
class MenuItem2 protected constructor(
    uid: String,
    title: String,
    override val description: String,
    override val iconId: Int?,
    val details: d_2?,
    override val shouldBeDisplayedIn: (Activity) -> Boolean
) : BaseMenuItem(uid, title, description, iconId, shouldBeDisplayedIn)
