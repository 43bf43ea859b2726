/*
 * This title bar icon action opens the add-contact home screen through ContactNavigator on every
 * tap.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import android.view.View
import app.router.ContactNavigator

class TitleBarClickListener(res: Int) : TitleBar.IconAction(res) {
    override fun onAction(view: View) {
        ContactNavigator.openAddContactHome()
    }
}
