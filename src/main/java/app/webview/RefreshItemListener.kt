/*
 * Action sheet item that reloads the current page in the web view held by the activity's binding.
 */
package app.webview

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import app.filepicker.databinding.ErrorWebBinding

internal class RefreshItemListener(val parent: MoreMenuAction) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(which: Int) {
        val binding = parent.activity.binding as ErrorWebBinding
        binding.webView.reload()
    }
}
