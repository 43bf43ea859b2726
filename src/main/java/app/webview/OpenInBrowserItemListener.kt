/*
 * Action sheet item that opens the web view's current URL in an outside app, usually a browser.
 */
package app.webview

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import android.content.Intent
import android.net.Uri
import app.filepicker.databinding.ErrorWebBinding
import app.resources.AppStrings

internal class OpenInBrowserItemListener(val parent: MoreMenuAction) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(which: Int) {
        // A null URL or a missing matching app makes the parse or the start throw; the user then
        // sees a toast saying no app supports it.
        try {
            val binding = parent.activity.binding as ErrorWebBinding
            val uri: Uri = Uri.parse(binding.webView.url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            parent.activity.startActivity(intent)
        } catch (ex: Throwable) {
            parent.activity.showToast(parent.activity.getString(AppStrings.no_support_apps))
        }
    }
}
