/*
 * Runs a one-field validation callback when the confirm button is tapped, shows any non-null
 * result as the error hint, then reports the click to analytics.
 */
package app.backup.prefs

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel

/**
 * 单个输入框按钮监听器，回调参数为第一个输入框
 */
class SingleInputClickListener(
    private val listener: (EditTextWithDel) -> String?,
    private val dialog: EditDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val result = listener.invoke(dialog.etMain)
        dialog.showErrorHint(result)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
