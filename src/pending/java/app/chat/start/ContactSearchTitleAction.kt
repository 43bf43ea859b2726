package app.chat.start

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import android.view.View
import g.a.a.a.b.a_2

class ContactSearchTitleAction(iconRes: Int) : TitleBar.IconAction(iconRes) {
    override fun onAction(view: View) {
        // Opens the screen registered under this route path.
        a_2.b().a("/contact/search/select").navigation()
    }
}
