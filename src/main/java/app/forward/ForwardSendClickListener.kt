/*
 * Send button handler for the forward screen. It gathers the selected room ids and passes them to
 * the forward search screen along with the activity's forward texts, attachments, outside flag,
 * select mode, event ids and source room. Afterwards it reports the click to analytics.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ForwardSendClickListener(private val activity: ForwardMatrixMessageActivity): View.OnClickListener {
    override fun onClick(it: View?) {
        // Copies the selection into a fresh ArrayList, which the navigation receives in place of
        // the adapter's own collection.
        val roomIds = arrayListOf<String>()
        roomIds.addAll(activity.adapter.selectedIds)
        // mergeEventIds, forwardEventIds and forwardFromRoomId must already be set when this
        // button is clicked.
        ForwardSearchActivity.navigate(
            activity.forwardTexts,
            activity.forwardAttachments,
            activity.forwardForOutside,
            activity.adapter.selectMode,
            roomIds,
            activity.mergeEventIds!!,
            activity.forwardEventIds!!,
            activity.forwardFromRoomId!!
        )
        // click tracking must never break the click itself
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }
}
