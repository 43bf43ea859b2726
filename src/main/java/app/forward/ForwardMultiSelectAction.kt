package app.forward

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import android.view.View
import app.attachment.StringRes
import app.ui.binding.UserSelectBinding

class ForwardMultiSelectAction(val activity: ForwardMatrixMessageActivity, hint: String): TitleBar.TextAction(hint) {
    override fun onAction(view: View?) {
        activity.adapter.selectMode = true
        // Every row is rebound for multi-select, then the bottom bar is shown and the title
        // actions are cleared.
        activity.adapter.notifyDataSetChanged()
        (activity.binding as UserSelectBinding).bottomLayout.visibility = View.VISIBLE
        (activity.binding as UserSelectBinding).titleBar.clearActions()
        (activity.binding as UserSelectBinding).titleBar.setCenterTitleRes(StringRes.forward_to_multiple)
    }
}
