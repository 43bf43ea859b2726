/*
 * Title bar icon action that opens user settings for the user held in the view model's userResult,
 * passing a null id when none is loaded.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity
import android.view.View
import app.router.ContactNavigator

class UserInfoTitleBarAction(
    private val activity: UserInfoActivity,
    key: Int
) : TitleBar.IconAction(key) {
    override fun onAction(view: View) {
        val user = activity.viewModel.userResult.value

        ContactNavigator
            .openUserSettings(activity, (user as User?)?.matrixId, 222)
    }
}
