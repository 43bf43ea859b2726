/*
 * Positive-button handler of the removal confirmation: it passes the parent's member to the
 * parent's callback, then passes the view to ASMProbeHelp's trackViewOnClick.
 */
package app.chat.room.member

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class RemoveConfirmClickListener(
        private val parent: RemoveMemberItemClickListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        parent.callback.onRemoveMember(parent.member)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // ignored
        }
    }
}
