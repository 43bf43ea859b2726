/*
 * Top back click handler: closes the picker activity, then reports the click to analytics.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 顶部返回
 */
class BackClickListener(private val activity: FilePickerActivity):View.OnClickListener{

    override fun onClick(v: View?) {
        activity.finish()
        // Any analytics failure is swallowed, so the finish already requested still goes ahead.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) { }
    }
}
