/*
 * Back button listener that closes the editing screen, then reports the click to ASMProbeHelp.
 */
package app.usercenter.name.edit

import ai.ralnerel.eachchat.android.usercenter.name.NameSetActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 返回 按钮
 */
class FinishClickListener(private val activity: NameSetActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.finish();

        // Any Throwable from the report is caught, so it never escapes onClick.
        try{
            ASMProbeHelp.getInstance().trackViewOnClick(it, false);
        } catch (t: Throwable) {
        }
    }

}
