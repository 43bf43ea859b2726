package ai.ralnerel.eachchat.android.base.ui.view

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithEndIcon
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.dialog.DeleteIconClickListener
import app.resources.MipmapIds

/**
 * The search field of the search title bars: while it holds text, a delete icon at its end clears it.
 */
class EditTextWithSearchAndDel constructor(context: Context, attr: AttributeSet?) : EditTextWithEndIcon(context, attr) {
    constructor(context: Context) : this(context, null)

    init {
        icon = ContextCompat.getDrawable(context, MipmapIds.ic_delete)
        iconClickListener = DeleteIconClickListener(this)
        initIconWatcher()
    }
}
