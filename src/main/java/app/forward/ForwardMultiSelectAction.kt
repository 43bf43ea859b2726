/*
 * A title bar text action that switches the forward screen to multi-select. It sets the adapter's
 * select mode, redraws all rows, shows the bottom layout, clears title bar actions and retitles
 * the screen.
 */
package app.forward

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import android.view.View
import app.attachment.StringRes

class ForwardMultiSelectAction(val activity: ForwardMatrixMessageActivity, hint: String): TitleBar.TextAction(hint) {
    override fun onAction(view: View?) {
        activity.adapter.selectMode = true
        activity.adapter.notifyDataSetChanged()
        activity.binding.bottomLayout.visibility = View.VISIBLE
        activity.binding.titleBar.clearActions()
        activity.binding.titleBar.setCenterTitleRes(StringRes.forward_to_multiple)
    }
}
