/*
 * Title bar icon action for the my-contacts page that opens the contact search route when tapped.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import android.view.View
import app.router.Router

class TitleBarBackListener(backDrawable: Int, private val activity: MyContactsActivity)
    : TitleBar.IconAction(backDrawable) {
    override fun onAction(v: View) {
        // Navigation is skipped while the activity is finishing or already destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            // 打开联系人搜索页
            Router.navigateTo("/contact/my/contact/search")
        }
    }
}
