/*
 * Routes ForwardDialog clicks by view id. cancel_tv only dismisses, and confirm_tv dismisses and
 * hands the edit text's contents to the callback; other ids are only tracked.
 */
package app.forward

import android.view.View
import app.attachment.ViewIds
import com.analysys.allgro.plugin.ASMProbeHelp

class ForwardDialogClickListener(val dialog: ForwardDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        if (v?.id == ViewIds.cancel_tv) {
            dialog.dialog.dismiss()
        }
        else if (v?.id == ViewIds.confirm_tv) {
            dialog.dialog.dismiss()
            // With no callback set, confirm just closes the dialog.
            dialog.callback?.onSelect(dialog.editText.text.toString())
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
