/*
 * BaseMenuItem variant that also carries an optional MatrixItem in details; all its other
 * arguments go straight to BaseMenuItem.
 */
package app.dialog

import android.app.Activity
import org.matrix.android.sdk.api.util.MatrixItem

class MenuItem2 protected constructor(
    uid: String,
    title: String,
    override val description: String,
    override val iconId: Int?,
    val details: MatrixItem?,
    override val shouldBeDisplayedIn: (Activity) -> Boolean
) : BaseMenuItem(uid, title, description, iconId, shouldBeDisplayedIn)
