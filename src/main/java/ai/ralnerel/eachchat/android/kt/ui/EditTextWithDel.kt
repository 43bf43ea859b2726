/*
 * An EditTextWithEndIcon that uses a delete icon, with clicks handled by DeleteIconClickListener.
 * init sets the icon and the listener before initIconWatcher, so the first visibility check
 * already sees the icon.
 */
package ai.ralnerel.eachchat.android.kt.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.dialog.DeleteIconClickListener
import app.resources.MipmapIds

class EditTextWithDel constructor(
    context: Context,
    attr: AttributeSet?
) : EditTextWithEndIcon(context, attr) {
    constructor(context: Context) : this(context, null)

    init {
        icon = ContextCompat.getDrawable(context, MipmapIds.ic_delete)
        iconClickListener = DeleteIconClickListener(this)
        initIconWatcher()
    }
}
