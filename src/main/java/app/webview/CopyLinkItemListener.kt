/*
 * Action sheet item that copies the web view's current URL to the system clipboard as plain text,
 * then shows a success toast.
 */
package app.webview

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.filepicker.databinding.ErrorWebBinding
import app.resources.AppGlobals
import app.resources.AppStrings
import app.util.ToastUtils2

internal class CopyLinkItemListener(val parent: MoreMenuAction) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(which: Int) {
        // The cast expects the activity's binding to be an ErrorWebBinding; any other binding
        // throws ClassCastException before anything is copied.
        val binding = parent.activity.binding as ErrorWebBinding
        val clipData = ClipData.newPlainText("Label", binding.webView.url)
        val clipboard = AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
        ToastUtils2.show(AppGlobals.getAppContext(), AppStrings.copy_text_msg_success)
    }
}
