/*
 * Opens the forward dialog for the rooms selected in the adapter, showing their avatars and the
 * pending texts, attachments and events; confirming forwards those events.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ShowForwardDialogClickListener(val activity: ForwardMatrixMessageActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        ForwardDialog(activity).apply {
            initView()
            showRoomAvatars(activity.adapter.selectedIds)
            // The callback gets this listener to reach the activity's view model and selection.
            setCallback(ForwardDialogCallback(outer = this@ShowForwardDialogClickListener))
            setForwardContent(
                activity.viewModel.texts,
                activity.viewModel.attachments,
                activity.viewModel.selectedEvents,
            )
        }.show()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
