/*
 * Title bar icon action that opens an action sheet for the current page. Each tap builds a new
 * ActionSheetDialog with four items: forward, open in browser, copy link and refresh. Each item
 * gets a listener that keeps this action as its parent, and through it reaches the activity and
 * the web view binding.
 */
package app.webview

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.kt.web.WebViewActivity
import android.view.View
import app.resources.AppStrings

internal class MoreMenuAction(
        val activity: WebViewActivity,
        iconRes: Int,
) : TitleBar.IconAction(iconRes) {
    override fun onAction(view: View?) {
        val dialog = ActionSheetDialog(activity)
        // build has to come before addSheetItem, and items appear in the order they are added.
        dialog.build()
        dialog.addSheetItem(activity.getString(AppStrings.message_menu_forward), ActionSheetDialog.SheetItemColor.Black, ForwardMenuItemListener(this))
        dialog.addSheetItem(activity.getString(AppStrings.open_with_browser), ActionSheetDialog.SheetItemColor.Black, OpenInBrowserItemListener(this))
        dialog.addSheetItem(activity.getString(AppStrings.webView_copy_link), ActionSheetDialog.SheetItemColor.Black, CopyLinkItemListener(this))
        dialog.addSheetItem(activity.getString(AppStrings.webView_refresh), ActionSheetDialog.SheetItemColor.Black, RefreshItemListener(this))
        dialog.show()
    }
}
