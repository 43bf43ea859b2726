/*
 * A title-bar icon action that opens the contact search-and-select screen through an ARouter
 * route.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class ContactSearchTitleAction(iconRes: Int) : TitleBar.IconAction(iconRes) {
    override fun onAction(view: View) {
        ARouter.getInstance().build("/contact/search/select").navigation()
    }
}
