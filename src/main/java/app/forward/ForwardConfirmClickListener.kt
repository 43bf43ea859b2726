/*
 * On click, builds a ForwardDialog for the search activity. initView runs first, then the selected
 * room ids, a confirm callback and the view model's texts, attachments and selected events are set
 * before show.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ForwardConfirmClickListener(val activity: ForwardSearchActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = ForwardDialog(activity)
        dialog.initView()
        dialog.showRoomAvatars(activity.adapter.selectedIds)
        // The callback holds this listener so it can reach the activity on confirm.
        dialog.setCallback(ForwardConfirmDialogCallback(this))
        dialog.setForwardContent(activity.viewModel.texts, activity.viewModel.attachments, activity.viewModel.selectedEvents)
        dialog.show()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
