/*
 * Title bar icon action that opens a ContactMorePopup anchored to the tapped view; when the view
 * is null, no popup is shown.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import android.view.View
import app.popup.ContactMorePopup

class TitleBackListener(type: Int, val activity: MyContactsActivity) :
    TitleBar.IconAction(type) {
    override fun onAction(view: View?) {
        view?.let {
            ContactMorePopup(activity, activity, it).show()
        }
    }

}
