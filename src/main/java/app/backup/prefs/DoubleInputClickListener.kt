/*
 * Runs a two-field validation callback when the confirm button is tapped, shows any non-null
 * result as the error hint, then reports the click to the analytics helper.
 */
package app.backup.prefs

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 两个输入框按钮监听器，回调参数为两个输入框
 */
class DoubleInputClickListener(
    private val listener: (EditTextWithDel, EditTextWithDel) -> String?,
    private val dialog: EditDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val result = listener.invoke(dialog.etMain, dialog.etSecond)
        dialog.showErrorHint(result)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
