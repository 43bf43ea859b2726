/*
 * Adapts a lambda to ActionSheetDialog's item-click interface, passing each clicked position
 * straight through.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog

class ActionSheetItemListener(private val listener: (position: Int) -> Unit) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(it: Int) {
        listener.invoke(it)
    }
}
