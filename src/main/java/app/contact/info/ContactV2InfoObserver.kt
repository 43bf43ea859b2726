/*
 * Fills the V2 contact page from a display bean and places the name by whether the contact has a
 * matrixId. With one, the view model checks the matrix user and any direct message. Without one,
 * both flags are set to false directly, which their observers then receive.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer

/**
 * Observer that fills the contact page and checks the contact's matrix account
 */
class ContactV2InfoObserver(val activity: ContactInfoActivityV2) : Observer<ContactsDisplayBeanV2?> {
    override fun onChanged(it: ContactsDisplayBeanV2?) {
        // A null bean leaves the page untouched.
        it ?: return
        // No send button on the user's own profile
        val myUserId = ContactInfoActivityV2.getSessionHolder(activity).getCurrentSession()?.myUserId
        // If there is no session, myUserId is null, and the button is hidden only when the bean's
        // matrixId is null too. This branch never makes the button visible again.
        if (it.matrixId == myUserId) {
            activity.binding.btnSendMessage.visibility = View.GONE
        }

    ContactInfoActivityV2.resetInfoViews(activity)
    ContactInfoActivityV2.initBaseInfo(activity, it)
    ContactInfoActivityV2.showPhones(activity, it)
    ContactInfoActivityV2.showEmails(activity, it)
    ContactInfoActivityV2.showNickname(activity, it)
    if (!it.matrixId.isNullOrEmpty()) {
            activity.viewModel.checkMatrixUser(it.matrixId!!)
            activity.viewModel.checkDirectMessage(it.matrixId!!)
            // A 0 anchor removes CENTER_VERTICAL, and the name is then pinned to the top of its
            // parent.
            val params = activity.binding.tvUserName.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            activity.binding.tvUserName.layoutParams = params
        } else {
            activity.viewModel.matrixUser.value = false
            activity.viewModel.directMessageFound.value = false
            // The reverse case: clears ALIGN_PARENT_TOP and centres the name vertically.
            val params = activity.binding.tvUserName.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            activity.binding.tvUserName.layoutParams = params
        }
    }
}
