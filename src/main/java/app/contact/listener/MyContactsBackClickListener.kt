/*
 * Handles the back control on the my-contacts page by calling onBackPressed, then reports the
 * click to the analytics probe.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 适用于我的联系人页面，点击后返回
 * */
class MyContactsBackClickListener(private val activity: MyContactsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Back handling runs before tracking, so a probe failure cannot stop the page from going
        // back.
        activity.onBackPressed()
        // 上报点击埋点，失败时忽略
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
