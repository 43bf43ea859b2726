/*
 * Runs when the delete dialog is confirmed: it asks the view model to delete the number held by
 * the originating row listener, then logs the click.
 */
package app.account.binding

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class UnbindConfirmListener(private val parent: UnbindClickListener) : View.OnClickListener {

    override fun onClick(view: View?) {
        parent.owner.fragment.viewModel.deleteThreePid(parent.phone)

        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view,false)
        } catch (e: Throwable) {
        }
    }
}
