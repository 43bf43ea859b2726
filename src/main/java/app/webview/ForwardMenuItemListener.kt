/*
 * Action sheet item that asks the web activity to forward the current page to a chat room.
 */
package app.webview

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.kt.web.WebViewActivity

internal class ForwardMenuItemListener(val parent: MoreMenuAction) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(which: Int) {
        parent.activity.forwardToRoom()
    }
}
